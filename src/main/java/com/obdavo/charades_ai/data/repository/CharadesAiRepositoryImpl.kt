/*
 * Supplies charades categories and per-user attempt counts, and reports most failures as Either
 * values holding a NetworkError. The AI path sends the caller's prompt to a chat model and cuts
 * the first balanced brace block out of the reply. It parses that block with Gson and reads its
 * wordsAI array and forAdult flag into a Category, logging an analytics event with the title.
 * Attempts live in the Firestore collection attempts-ai, one document per signed-in user id. Reads
 * suspend on the task, while writes return at once and only log their outcome.
 */
package com.obdavo.charades_ai.data.repository

import android.os.Bundle
import android.util.Log

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.core.Role
import com.aallam.openai.api.http.Timeout
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.OpenAI
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.charades_ai.data.api.CharadesAiService
import com.obdavo.charades_ai.domain.model.GenerateCategoriesRequest
import com.obdavo.charades_ai.domain.model.GenerateCategoriesResponse
import com.obdavo.charades_ai.domain.repository.CharadesAiRepository
import com.obdavo.login.data.mapper.toNetworkError
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonObject

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.tasks.await

class CharadesAiRepositoryImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
    private val charadesAiService: CharadesAiService
) : CharadesAiRepository {

    /**
     * Returns a fixed movie category with fifteen titles per level and makes no network call;
     * Either.catch turns anything thrown while building it into a NetworkError.
     */
    override suspend fun generateCategoryWithAiTest(): Either<NetworkError, Category> = Either.catch {

        Category(
            name = "Peliculas",
            easyLevel = listOf(
                "Titanic",
                "Coco",
                "Frozen",
                "Shrek",
                "Toy Story",
                "Cars",
                "Matrix",
                "Gladiador",
                "Inception",
                "Aladdin", "Scream",
                "Up", "Joker", "Moana", "Gravity"
            ),
            mediumLevel = listOf("Interstellar", "Whiplash", "Memento", "Vertigo", "Psycho", "Casablanca", "Scarface","Amélie","Skyfall","Inglourious Basterds","Hereditary","Moonlight","Parasite","Oldboy","The Prestige"),
            hardLevel = listOf("Synecdoche New York", "Eraserhead", "Stalker", "Persona", "Mulholland Drive", "Metropolis", "Primer", "Pi","Rashomon","The Lobster","Dogtooth","Naked","Solaris","Brazil","Antichrist"),
            icon = R.drawable.ic_movies_50,
            color = "#34495e"
        )
    }.mapLeft { throwable -> throwable.toNetworkError() }

    /**
     * keyWord is the whole prompt sent to the model and title becomes the category name. Any
     * non-fatal exception ends in a generic NetworkError after an error event is logged.
     */
    override suspend fun generateCategoryWithAi(
        keyWord: String,
        title: String
    ): Either<NetworkError, Category> {
        return try {
            // A new client is built on every call, with a 60-second socket timeout.
            val openai = OpenAI(
                token = "YOUR_OPENAI_API_KEY",
                timeout = Timeout(socket = 60.toDuration(DurationUnit.SECONDS)),
            )
            val chatCompletionRequest = ChatCompletionRequest(
                model = ModelId("gpt-4o-mini"), // O el modelo que prefieras
                messages = listOf(
                    ChatMessage(
                        role = Role.User,
                        content = keyWord // Usamos keyWord como prompt para la API
                    )
                ),
                temperature = 0.0,

                )

            // The client is closed after its one request, also when the request fails.
            val completion = openai.use { it.chatCompletion(chatCompletionRequest) }
            // Only the first choice is read. A missing choice or null content leaves apiResponse
            // null, and the empty-words check below then fails the call.
            val responseContent = completion.choices.firstOrNull()?.message?.content

            // Parsear el contenido de la respuesta en un objeto JSON
            val apiResponse = responseContent?.let {
                // A reply with no balanced brace block is parsed as an empty string.
                val jsonString = extractJsonFromString(it)
                parseJsonWithGson(jsonString ?: "")
            }

            val bundle = Bundle().apply {
                putString("title", title)
            }

            println("JSON: $apiResponse")

            // The success event is logged before the words are checked, so a reply with no words
            // logs both this event and the error event.
            firebaseAnalytics.logEvent("generate_ai_category", bundle)

            // A missing or non-array wordsAI gives an empty list. Each element is converted with
            // asString, so an element that cannot be read as a string throws into the catch block.
            val wordsFromResponse = getListFromJson(apiResponse, "wordsAI")
            // A reply without words is a failure, not an empty category.
            if (wordsFromResponse.isEmpty()) throw IllegalStateException("No words in the reply")
            // A missing forAdult key counts as false.
            val isForAdult = apiResponse?.get("forAdult")?.asBoolean ?: false
            // Only aiLevel is filled; the easy, medium and hard lists are not passed.
            Category(
                name = title,
                aiLevel = wordsFromResponse,
                color = "#34495e",
                icon = R.drawable.ic_face_star_50,
                isForAdult = isForAdult,
            ).right()

        } catch (e: Exception) {
            // Cancellation is rethrown, not logged as an error.
            e.nonFatalOrThrow()
            val bundle = Bundle().apply {
                putString("title", title)
                putString("error", e.message)
            }

            // The error event carries the exception message next to the title.
            firebaseAnalytics.logEvent("error_generate_ai_category", bundle)

            println("Error al realizar la operación: ${e.message}")
            e.printStackTrace()
            // Every non-fatal failure collapses to the same ApiError.NetworkError, so callers
            // cannot tell a timeout from an unusable reply.
            NetworkError(ApiError.NetworkError).left()
        }

    }

    /**
     * A signed-in user is required. A missing user and the -1 result from fetchAttempts both
     * become an IllegalArgumentException, which is mapped to a NetworkError.
     */
    override suspend fun getAttempts(): Either<NetworkError, Int> = Either.catch {
        val token =
            auth.currentUser?.uid ?: throw IllegalArgumentException("Failed to fetch attempts")
        val attempts = fetchAttempts(token)
        if (attempts == -1) {
            throw IllegalArgumentException("Failed to fetch attempts")
        }
        attempts
    }.mapLeft { it.toNetworkError() }

    /**
     * Overwrites the user's whole document with the display name and count, and returns without
     * waiting for the write. Failures are only logged, and nothing is written when no user is
     * signed in.
     */
    override suspend fun setAttempts(
        attempts: Int
    ) {
        val auth = auth.currentUser
        if (auth != null) {
            val data = hashMapOf(
                "name" to auth.displayName,
                "attempts" to attempts
            )

            firestore.collection("attempts-ai").document(auth.uid)
                .set(data)
                .addOnSuccessListener {
                    Log.d("Firestore", "Document successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w("Firestore", "Error writing document", e)
                }
        }
    }

    /**
     * Forwards straight to the Retrofit service with no Either wrapping, so HTTP and network
     * exceptions reach the caller.
     */
    override suspend fun generateCategory(requestBody: GenerateCategoriesRequest): GenerateCategoriesResponse {
        return charadesAiService.generateCategories(requestBody)
    }

    /**
     * Returns the stored count, or 10 for a user who has no document yet. It returns -1 when the
     * read fails or the attempts field is absent.
     */
    private suspend fun fetchAttempts(token: String): Int {
        return try {
            val documentSnapshot = firestore.collection("attempts-ai").document(token).get().await()
            if (documentSnapshot.exists()) {
                documentSnapshot.getLong("attempts")?.toInt() ?: return -1
            } else {
                10
            }
        } catch (e: Exception) {
            -1
        }
    }

    private fun getListFromJson(jsonObject: JsonObject?, key: String): List<String> {
        val jsonArray = jsonObject?.get(key)
        return if (jsonArray != null && jsonArray.isJsonArray) {
            jsonArray.asJsonArray.map { it.asString }
        } else {
            emptyList()
        }
    }

    /**
     * Builds a new Gson on each call; malformed JSON throws into the catch block of
     * generateCategoryWithAi.
     */
    private fun parseJsonWithGson(jsonString: String): JsonObject {
        return Gson().fromJson(jsonString, JsonObject::class.java)
    }

    /**
     * Scans once, counting braces until the first top-level object closes, and returns that span.
     * Example: for Sure: {"a":{"b":1}} ok, the count goes 1, 2, 1, 0, and the text from the first
     * { to its matching } is returned. Braces inside JSON strings are counted too.
     */
    private fun extractJsonFromString(input: String): String? {
        val startIndex = input.indexOf('{')
        var endIndex = -1
        var currentIndex = 0
        var openBraces = 0

        for (i in input.indices) {
            if (input[i] == '{') {
                openBraces++
                if (openBraces == 1) {
                    currentIndex = i
                }
            } else if (input[i] == '}') {
                openBraces--
                if (openBraces == 0) {
                    endIndex = i
                    break
                }
            }
        }

        // startIndex only checks that a { exists at all. The returned span starts at currentIndex,
        // where the count last rose to one.
        return if (startIndex != -1 && endIndex != -1) {
            input.substring(currentIndex, endIndex + 1)
        } else {
            null
        }
    }

}
