package com.obdavo.game

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * C2, C3 and C5 as a user plays them: a free category, the pre-play dialog, a traditional match
 * driven by the rotation sensor, and the end of the game.
 */
@RunWith(AndroidJUnit4::class)
class GameTest {
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
        Phone.install()
        context.getSharedPreferences("Settings", 0).edit { putInt("match_time", 20) }
        // Two games finished before: this one brings the review dialog.
        context.getSharedPreferences("review", 0).edit { putInt("finished-games", 2) }
        context.getSharedPreferences("tutorial", 0).edit { clear() }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val words = (1..15).map {
        text(context.resources.getIdentifier("free_category_1_medium_word_$it", "string", context.packageName))
    }

    private fun wordOnScreen(): String = words.single { rule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() }

    private fun advance(millis: Long) {
        rule.mainClock.advanceTimeBy(millis)
        Phone.pause(millis)
    }

    /** Tilts the phone for an answer, then back to the forehead. */
    private fun answer(roll: Float, shown: Int) {
        Phone.pause()
        Phone.roll(roll)
        rule.waitForText(text(shown))
        Phone.pause()
        Phone.roll(-80f)
        rule.waitForIdle()
    }

    @Test
    fun aFreeCategoryIsPlayedToTheEndGame() {
        rule.openCategoriesTab()
        // C2: the category, the level, the mode and Play.
        // The card may lie under the bottom bar, which the list scrolls behind: its click action is used.
        rule.onNodeWithText(text(R.string.free_category_1_title)).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(text(R.string.pre_play_chose_level))
        rule.onNodeWithText(text(R.string.pre_play_medium_level)).performScrollTo().performClick()
        rule.onNodeWithText(text(R.string.pre_play_traditional_charades)).performScrollTo().performClick()
        rule.onNodeWithText(text(R.string.pre_play_play_game)).performScrollTo().performClick()

        // C3: landscape and the tutorial's three steps.
        rule.waitForText(text(R.string.start_game_traditional_charades_tutorial_step_1))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, rule.activity.requestedOrientation)
        rule.onNodeWithText(text(R.string.start_game_follow_clues_tutorial_continue)).performClick()
        rule.onNodeWithText(text(R.string.start_game_follow_clues_tutorial_continue)).performClick()
        rule.onNodeWithText(text(R.string.start_game_traditional_charades_start_match)).performClick()

        // The phone on the forehead starts the countdown, then the match. The countdown makes one sound player.
        rule.waitForText(text(R.string.start_game_put_the_cellphone_in_forehead))
        var players = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        Phone.roll(-80f)
        advance(6_000)
        rule.waitForText(text(R.string.start_game_corrects, 0))
        assertEquals(1, players)
        val first = wordOnScreen()
        answer(-150f, R.string.start_game_correct_answer)
        val second = wordOnScreen()
        answer(-20f, R.string.start_game_incorrect_answer)
        val third = wordOnScreen()
        rule.onNodeWithText(text(R.string.start_game_corrects, 1)).assertExists()
        rule.onNodeWithText(text(R.string.start_game_incorrects, 1)).assertExists()

        // The match time runs out; the results follow five seconds later.
        advance(20_000)
        rule.waitForText(text(R.string.start_game_copy_end_game, 5).substringBefore("5"), substring = true)
        advance(5_000)

        // C5: the review dialog (dislike → e-mail), the results, portrait again. The game is counted once, also
        // when the portrait request recreates the activity, as on a phone.
        rule.waitForText(text(R.string.end_game_review_dialog_title))
        rule.activityRule.scenario.recreate()
        rule.waitForText(text(R.string.end_game_review_dialog_title))
        assertEquals(3, context.getSharedPreferences("review", 0).getInt("finished-games", 0))
        rule.onNode(hasText(text(R.string.charades_ai_confirm_generation_no_button)) and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText(text(R.string.end_game_review_dialog_button_send_mail)).performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(rule.activity).nextStartedActivity.action)
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text(R.string.end_game_review_dialog_title))).fetchSemanticsNodes().isEmpty() }

        rule.waitForText(text(R.string.end_game_result))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rule.activity.requestedOrientation)
        rule.onNodeWithText(first).assertExists()
        rule.onNodeWithText(second).assertExists()
        rule.onNodeWithText(third).assertExists()
        assertEquals(1, rule.onAllNodesWithContentDescription("correct-answer").fetchSemanticsNodes().size)
        assertEquals(2, rule.onAllNodesWithContentDescription("incorrect-answer").fetchSemanticsNodes().size)

        // Play again: the same category, the tutorial not shown again.
        rule.onNodeWithText(text(R.string.end_game_play_again)).performClick()
        rule.waitForText(text(R.string.start_game_put_the_cellphone_in_forehead))
        rule.onNodeWithText(text(R.string.start_game_traditional_charades_tutorial_step_1)).assertDoesNotExist()
    }
}
