/*
 * Builds fixed sample data for end-game screens: two lists of results and one category play. Each
 * call builds new lists, so the functions share no state and a caller can never change what a
 * later call returns.
 */
package com.obdavo.vip.presentation

import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.domain.model.EndGameResult

/**
 * Returns five results, three marked correct-answer and two incorrect-answer. These are the same
 * entries, in the same order, that getEndGameResultsTest returns.
 */
fun getEndGameResultTitleTest(): List<EndGameResult> {
    // Each status is a plain string, so "correct-answer" and "incorrect-answer" must be spelt
    // exactly as any code that reads them expects.
    return listOf(
        EndGameResult("Elefante", "correct-answer"),
        EndGameResult("Conejo", "correct-answer"),
        EndGameResult("Topo", "incorrect-answer"),
        EndGameResult("Perro", "correct-answer"),
        EndGameResult("Gato", "incorrect-answer"),
    )
}

/**
 * Sample category with fifteen titles at each difficulty and no iconUrl.
 */
fun getEndGameSeparatorResultTest(): CategoryPlay {
    // The category is built first so that CategoryPlay gets a complete Category. Its icon comes
    // only from the local drawable, and its color is a six-digit hex string.
    val category = Category(
        name = "Peliculas",
        color = "#34495e",
        icon = R.drawable.ic_movies_50,
        iconUrl = null,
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
            "Aladdin",
            "Scream",
            "Up",
            "Joker",
            "Moana",
            "Gravity",
        ),
        mediumLevel = listOf(
            "Interstellar",
            "Whiplash",
            "Memento",
            "Vertigo",
            "Psycho",
            "Casablanca",
            "Scarface",
            "Amélie",
            "Skyfall",
            "Inglourious Basterds",
            "Hereditary",
            "Moonlight",
            "Parasite",
            "Oldboy",
            "The Prestige",
        ),
        hardLevel = listOf(
            "Synecdoche New York",
            "Eraserhead",
            "Stalker",
            "Persona",
            "Mulholland Drive",
            "Metropolis",
            "Primer",
            "Pi",
            "Rashomon",
            "The Lobster",
            "Dogtooth",
            "Naked",
            "Solaris",
            "Brazil",
            "Antichrist",
        ),
    )
    // level and mode are plain strings, so a misspelt value still compiles but will not
    // match.
    return CategoryPlay(
        category = category,
        level = "easy-level",
        mode = "dark-theme",
    )
}

/**
 * Holds the same five entries as getEndGameResultTitleTest, but each function builds its own list,
 * so editing one leaves the other unchanged.
 */
fun getEndGameResultsTest(): List<EndGameResult> {
    return listOf(
        EndGameResult("Elefante", "correct-answer"),
        EndGameResult("Conejo", "correct-answer"),
        EndGameResult("Topo", "incorrect-answer"),
        EndGameResult("Perro", "correct-answer"),
        EndGameResult("Gato", "incorrect-answer"),
    )
}
