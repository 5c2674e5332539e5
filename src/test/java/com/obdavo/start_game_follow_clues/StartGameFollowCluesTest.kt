package com.obdavo.start_game_follow_clues

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Mike's clues (job C4) from the app's start, signed in as a guest, with the game-server stand-in, on a phone-sized
 * screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class StartGameFollowCluesTest {
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any): String = rule.activity.getString(id, *args)

    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun textsOnScreen(): List<String> =
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The clues the game-server stand-in gives every word: its letters, first and last letter. */
    private fun lettersClues(word: String): List<String> {
        val letters = word.filter { it.isLetterOrDigit() }
        return listOf(
            "Tiene ${letters.length} letras",
            "Empieza por la letra ${letters.first().uppercaseChar()}",
            "Termina con la letra ${letters.last().uppercaseChar()}",
        )
    }

    /**
     * Waits a frame at a time for what shows only a moment after [action]: waiting for idle would play its
     * animation, and the moment, to the end.
     */
    private fun waitForBriefText(text: String, action: () -> Unit) {
        rule.mainClock.autoAdvance = false
        action()
        rule.waitUntil(20_000) {
            rule.mainClock.advanceTimeByFrame()
            rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
        rule.mainClock.autoAdvance = true
    }

    /** Types [answer], sends it and waits for the verdict's [feedback]. */
    private fun guess(answer: String, feedback: String) {
        rule.onNode(hasSetTextAction()).performTextInput(answer)
        waitForBriefText(feedback) { rule.onNode(hasSetTextAction()).performImeAction() }
    }

    @Test
    fun aMatchWithAWrongAndARightGuessAndAChangedWordEndsInTheResults() {
        val category = text(R.string.free_category_1_title)
        val words = (1..15).map {
            text(rule.activity.resources.getIdentifier("free_category_1_easy_word_$it", "string", rule.activity.packageName))
        }
        rule.waitUntil(20_000) {
            rule.onAllNodesWithContentDescription("Log - Tutorial").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription("Log - Tutorial").performClick()
        waitForText(category)
        rule.onAllNodesWithText(category).onFirst().performClick()
        rule.onNodeWithText(text(R.string.pre_play_mikes_clues)).performClick()
        rule.onNodeWithText(text(R.string.pre_play_easy_level)).performClick()
        rule.onNodeWithText(text(R.string.pre_play_play_game)).performClick()

        // The tutorial's seven steps, once.
        for (step in 1..7) {
            waitForText(text(R.string.start_game_follow_clues_tutorial_steps, " $step/7"))
            rule.onNodeWithText(text(R.string.start_game_follow_clues_tutorial_continue)).performClick()
        }
        assertTrue(
            rule.activity.getSharedPreferences("tutorial", Context.MODE_PRIVATE).getBoolean("tutorial-mikes-clues", false)
        )

        // After the countdown, a wrong guess costs a life.
        val guessCard = text(R.string.start_game_follow_clues_title_guess_word)
        waitForText(guessCard)
        guess("zzz", text(R.string.start_game_follow_clues_lose_lives))
        waitForText(guessCard)

        // A swipe passes the word. (A frame between the drag's start and its end, as a hand's swipe spans several.)
        val thumb = rule.onNodeWithContentDescription("Change word")
        thumb.performTouchInput { down(center); moveBy(Offset(-1000f, 0f)) }
        rule.waitForIdle()
        thumb.performTouchInput { up() }
        waitForText(text(R.string.start_game_follow_clues_word_text, 2))

        // The clues, one after another, tell the second word; guessed, it counts.
        val clues = mutableSetOf<String>()
        repeat(5) {
            clues += textsOnScreen()
            rule.onNodeWithContentDescription("Next clue").performClick()
        }
        val word = words.single { clues.containsAll(lettersClues(it)) }
        guess(word.lowercase(), text(R.string.start_game_correct_answer))
        waitForText(text(R.string.start_game_corrects, 1))

        // The time runs out: its message, then EndGame with the results.
        val seconds = textsOnScreen().single { it.matches(Regex("\\d+s")) }.removeSuffix("s").toLong()
        waitForBriefText(text(R.string.start_game_follow_clues_time_over)) { rule.mainClock.advanceTimeBy(seconds * 1000) }
        waitForText(text(R.string.end_game_top_bar_title))
        rule.onNodeWithText(word).assertExists()
        rule.onNodeWithText(text(R.string.start_game_corrects, 1), substring = true).assertExists()
    }
}
