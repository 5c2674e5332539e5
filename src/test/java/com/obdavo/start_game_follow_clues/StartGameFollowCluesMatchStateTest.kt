/*
 * Drives StartGameFollowCluesMatchState directly with a two-word list and checks its lives, clue
 * index, timer and results after each call. Each test builds a fresh match, so no state carries
 * over from one test to the next. The calls run in the order a player would make them. The results
 * list is read as the record of each finished word, in order, marked "incorrect-answer" or
 * "correct-answer".
 */
package com.obdavo.start_game_follow_clues

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obdavo.start_game.domain.model.EndGameResult
import com.obdavo.start_game_follow_clues.domain.model.WordClues
import com.obdavo.start_game_follow_clues.presentation.StartGameFollowCluesMatchState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The rules of a Mike's clues match (job C4): lives, the end of the match, changing clue and word.
 */
@RunWith(AndroidJUnit4::class)
class StartGameFollowCluesMatchStateTest {
    /**
     * "Sol" has two clues, so nextClue can be seen wrapping from index 1 back to 0. "Luna" has one
     * clue and is the last word in the list.
     */
    private val words = listOf(
        WordClues("Sol", listOf("Sale por la mañana", "Da luz y calor")),
        WordClues("Luna", listOf("Se ve de noche en el cielo")),
    )

    @Test
    fun aWrongGuessCostsALifeAndTheLastLifeEndsTheMatch() {
        val match = StartGameFollowCluesMatchState(words, matchTime = 60)
        match.loseLife()
        // The match starts with three lives: one wrong guess leaves 2, and the same word stays on
        // screen.
        assertEquals(2, match.lives)
        assertEquals("Sol", match.currentWord?.topic)
        assertFalse(match.isOver)

        match.loseLife()
        match.loseLife()
        assertTrue(match.isOver)
        // Three lives are lost but only one result is recorded: the word on screen is marked
        // missed once, when the match ends.
        assertEquals(listOf(EndGameResult("Sol", "incorrect-answer")), match.results)
        // Nothing counts once the match is over.
        match.correct()
        assertEquals(1, match.results.size)
    }

    @Test
    fun theMatchEndsWhenTheTimeRunsOutAndTheWordOnScreenIsMissed() {
        // With matchTime = 2 and one second per tick, the second tick ends the match.
        val match = StartGameFollowCluesMatchState(words, matchTime = 2)
        match.tick()
        assertFalse(match.isOver)
        match.tick()
        assertTrue(match.isOver)
        match.tick()
        // A tick after the end leaves the time at 0, not -1.
        assertEquals(0, match.timeRemaining)
        assertEquals(listOf(EndGameResult("Sol", "incorrect-answer")), match.results)
    }

    @Test
    fun changingTheWordPassesItAndTheNextStartsFromItsFirstClue() {
        val match = StartGameFollowCluesMatchState(words, matchTime = 60)
        match.nextClue()
        // Two clues, so the index goes 0 → 1, then wraps to 0.
        assertEquals(1, match.clueIndex)
        match.nextClue()
        assertEquals(0, match.clueIndex)
        match.nextClue()

        // Changing the word records "Sol" as missed, starts "Luna" at clue 0 and costs no life.
        match.changeWord()
        assertEquals("Luna", match.currentWord?.topic)
        assertEquals(0, match.clueIndex)
        assertEquals(3, match.lives)

        // A right guess on the last word leaves no word: the match is over.
        match.correct()
        assertTrue(match.isOver)
        assertEquals(1, match.corrects)
        assertEquals(
            listOf(EndGameResult("Sol", "incorrect-answer"), EndGameResult("Luna", "correct-answer")),
            match.results
        )
    }
}
