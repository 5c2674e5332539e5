// Stands in for the game's backend server behind Retrofit (POST getCategories, generateCategories, generateClues,
// validateAnswer): a plain HTTP server on 127.0.0.1 that computes its answers from the request and the data files
// /gameserver/categories.json, topics.json and clues.json on the class path.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class GameServer {

    /** The port the app's base-URL setting points at: http://127.0.0.1:8787/ */
    public static final int DEFAULT_PORT = 8787;

    private static final int MAX_CLUES = 5;
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static JsonObject categories;
    private static JsonObject topics;
    private static JsonObject clues;

    private GameServer() {
    }

    /** Starts the server once per JVM (class loader) on 127.0.0.1:port and returns the bound port. */
    public static synchronized int start(int port) {
        if (server == null) {
            categories = load("categories.json");
            topics = load("topics.json");
            clues = load("clues.json");
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException("Game server stand-in cannot listen on 127.0.0.1:" + port, e);
            }
            server.createContext("/", GameServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Game server stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static JsonObject load(String name) {
        InputStream in = GameServer.class.getResourceAsStream("/gameserver/" + name);
        if (in == null) {
            throw new IllegalStateException("/gameserver/" + name + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            // The app's paths end with "\n"; take the last path segment without slashes or whitespace.
            String path = exchange.getRequestURI().getPath().strip();
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1).strip();
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, status("error"));
                return;
            }
            JsonObject request = readBody(exchange);
            if (request == null) {
                reply(exchange, 400, status("error"));
                return;
            }
            switch (name) {
                case "getCategories":
                    reply(exchange, 200, getCategories(request));
                    break;
                case "generateCategories":
                    reply(exchange, 200, generateCategories(request));
                    break;
                case "generateClues":
                    reply(exchange, 200, generateClues(request));
                    break;
                case "validateAnswer":
                    reply(exchange, 200, validateAnswer(request));
                    break;
                default:
                    reply(exchange, 404, status("error"));
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void reply(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // GetCategoriesRequest(language, type) -> GetCategoriesResponse(status, categories: List<Category>)
    private static JsonObject getCategories(JsonObject request) {
        JsonObject answer = status("error");
        JsonArray list = new JsonArray();
        answer.add("categories", list);
        JsonObject byLanguage = object(categories, string(request, "type").strip());
        JsonElement source = byLanguage == null ? null : byLanguage.get(language(request));
        if (source == null || !source.isJsonArray()) {
            return answer;
        }
        JsonObject icons = categories.getAsJsonObject("icons");
        for (JsonElement element : source.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("name", string(entry, "name"));
            category.addProperty("color", string(entry, "color"));
            category.addProperty("icon", icons.get(string(entry, "icon")).getAsInt());
            category.add("iconUrl", JsonNull.INSTANCE);
            for (String level : new String[] {"easyLevel", "mediumLevel", "hardLevel", "aiLevel"}) {
                category.add(level, entry.has(level) ? entry.get(level).deepCopy() : new JsonArray());
            }
            category.addProperty("isForAdult", entry.has("isForAdult") && entry.get("isForAdult").getAsBoolean());
            list.add(category);
        }
        answer.addProperty("status", "success");
        return answer;
    }

    // GenerateCategoriesRequest(topic, language) -> GenerateCategoriesResponse(status, wordsAI, forAdult)
    private static JsonObject generateCategories(JsonObject request) {
        JsonObject answer = status("error");
        answer.add("wordsAI", new JsonArray());
        answer.addProperty("forAdult", false);
        String topic = string(request, "topic").strip();
        JsonObject data = object(topics, language(request));
        if (topic.isEmpty() || data == null) {
            return answer;
        }
        List<String> tokens = tokens(topic);
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement element : data.getAsJsonArray("topics")) {
            JsonObject entry = element.getAsJsonObject();
            if (matches(tokens, entry.getAsJsonArray("keywords"))) {
                entry.getAsJsonArray("words").forEach(word -> words.add(word.getAsString()));
            }
        }
        if (words.isEmpty()) {
            data.getAsJsonArray("generic").forEach(template -> words.add(template.getAsString().replace("{topic}", topic)));
        }
        Set<String> adult = new LinkedHashSet<>();
        topics.getAsJsonArray("adult").forEach(word -> adult.add(simplify(word.getAsString())));
        JsonArray wordsAI = answer.getAsJsonArray("wordsAI");
        words.forEach(wordsAI::add);
        answer.addProperty("forAdult", tokens.stream().anyMatch(adult::contains));
        answer.addProperty("status", "success");
        return answer;
    }

    // GenerateCluesRequest(topics, context, language) -> GenerateCluesResponse(status, wordsClues: List<WordClues>)
    private static JsonObject generateClues(JsonObject request) {
        JsonObject answer = status("error");
        JsonArray wordsClues = new JsonArray();
        answer.add("wordsClues", wordsClues);
        JsonObject data = object(clues, language(request));
        JsonElement requested = request.get("topics");
        if (data == null || requested == null || !requested.isJsonArray() || requested.getAsJsonArray().isEmpty()) {
            return answer;
        }
        Map<String, JsonArray> known = new HashMap<>();
        data.getAsJsonObject("words").entrySet()
                .forEach(entry -> known.put(simplify(entry.getKey()), entry.getValue().getAsJsonArray()));
        String context = string(request, "context").strip();
        for (JsonElement element : requested.getAsJsonArray()) {
            String topic = element.isJsonNull() ? "" : element.getAsString().strip();
            JsonArray list = new JsonArray();
            JsonArray fromTable = known.get(simplify(topic));
            if (fromTable != null) {
                fromTable.forEach(clue -> {
                    if (list.size() < MAX_CLUES) {
                        list.add(clue.getAsString());
                    }
                });
            }
            Map<String, String> values = describe(topic, context);
            for (JsonElement template : data.getAsJsonArray("generic")) {
                String clue = fill(template.getAsString(), values);
                if (list.size() < MAX_CLUES && clue != null) {
                    list.add(clue);
                }
            }
            JsonObject wordClues = new JsonObject();
            wordClues.addProperty("topic", topic);
            wordClues.add("clues", list);
            wordsClues.add(wordClues);
        }
        answer.addProperty("status", "success");
        return answer;
    }

    // ValidateAnswerRequest(correct, answer, context, language) -> ValidateAnswerResponse(status, isEqual)
    private static JsonObject validateAnswer(JsonObject request) {
        String correct = simplify(string(request, "correct"));
        JsonObject answer = status(correct.isEmpty() ? "error" : "success");
        answer.addProperty("isEqual", !correct.isEmpty() && correct.equals(simplify(string(request, "answer"))));
        return answer;
    }

    /** The values a generic clue may name; a value is null where its clue says nothing. */
    private static Map<String, String> describe(String word, String context) {
        StringBuilder letters = new StringBuilder();
        word.codePoints().filter(Character::isLetterOrDigit).forEach(letters::appendCodePoint);
        String[] parts = word.split("\\s+");
        Map<String, String> values = new HashMap<>();
        if (letters.length() > 0) {
            values.put("letters", String.valueOf(letters.codePointCount(0, letters.length())));
            values.put("first", new String(Character.toChars(letters.codePointAt(0))).toUpperCase(Locale.ROOT));
            values.put("last", new String(Character.toChars(letters.codePointBefore(letters.length())))
                    .toUpperCase(Locale.ROOT));
        }
        values.put("words", parts.length > 1 ? String.valueOf(parts.length) : null);
        values.put("context", context.isEmpty() || simplify(context).equals(simplify(word)) ? null : context);
        return values;
    }

    /** The template with its {placeholders} filled, or null when one of them has no value. */
    private static String fill(String template, Map<String, String> values) {
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String value = values.get(matcher.group(1));
            if (value == null) {
                return null;
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static boolean matches(List<String> tokens, JsonArray keywords) {
        for (JsonElement keyword : keywords) {
            String stem = simplify(keyword.getAsString());
            if (tokens.stream().anyMatch(token -> token.startsWith(stem))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> tokens(String text) {
        List<String> tokens = new ArrayList<>();
        for (String token : simplify(text).split("[^\\p{L}\\p{N}]+")) {
            if (!token.isEmpty()) {
                tokens.add(token);
            }
        }
        return tokens;
    }

    /** Lower case, no surrounding spaces, no accents. */
    private static String simplify(String text) {
        return Normalizer.normalize(text.strip(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** "es-ES", "es_ES" and "ES" all read as "es". */
    private static String language(JsonObject request) {
        return string(request, "language").strip().toLowerCase(Locale.ROOT).split("[-_]")[0];
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static JsonObject object(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }
}
