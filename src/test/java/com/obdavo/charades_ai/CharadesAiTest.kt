/*
 * Drives the Charades AI flow through the real MainActivity under Robolectric. Each test resets
 * shared state, signs in anonymously and opens the generator dialog. From there it either saves
 * and plays a suggested topic, declines an adult topic, or triggers the empty-topic and
 * server-error toasts. Texts come from the activity's resources, so the assertions follow the
 * app's strings.
 */
package com.obdavo.charades_ai

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import com.obdavo.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Charades AI tab (job A1) from the app's start, signed in as a guest, with the game-server stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class CharadesAiTest {
    /**
     * This init runs before the rule property is initialised, so the reset and the anonymous
     * sign-in start before MainActivity is launched.
     */
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Fills format arguments; for example, text(R.string.charades_ai_list_words, 10) puts 10 into
     * that string.
     */
    private fun text(id: Int, vararg args: Any): String = rule.activity.getString(id, *args)

    /**
     * Polls for up to 15 seconds until at least one node has exactly this text. If none appears in
     * time, the wait fails the test.
     */
    private fun waitForText(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** From the start to the Charades AI tab (closing the VIP dialog shown once) and its topic dialog. */
    private fun openGenerator() {
        rule.waitUntil(15_000) {
            rule.onAllNodesWithContentDescription("Log - Tutorial").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription("Log - Tutorial").performClick()
        // The first match is clicked because this title can match more than one node, and a
        // single-node lookup would fail on that.
        rule.onAllNodesWithText(text(R.string.charades_ai_top_bar_title))[0].performClick()
        waitForText(text(R.string.charades_ai_categories))
        // The button may be below the visible area, so it is scrolled into view before the click.
        rule.onNodeWithText(text(R.string.charades_ai_button_generated_ai)).performScrollTo().performClick()
    }

    private fun generateInDialog() {
        // The same button text also shows on the screen behind, so the dialog ancestor picks the
        // dialog's own button.
        rule.onNode(hasText(text(R.string.charades_ai_button_generated_ai)) and hasAnyAncestor(isDialog()))
            .performClick()
    }

    @Test
    fun aSuggestedTopicIsGeneratedShownSavedAndPlayed() {
        val topic = text(R.string.free_category_3_title)
        openGenerator()
        // Uses substring matching, so the click lands on a node whose text contains the topic
        // title.
        rule.onNodeWithText(topic, substring = true).performClick()
        generateInDialog()
        rule.onNodeWithText(text(R.string.charades_ai_confirm_generation_yes_button)).performClick()

        waitForText(text(R.string.charades_ai_category_generated_succesfully))
        rule.onNodeWithText(text(R.string.charades_ai_list_see_words_generated)).performScrollTo().performClick()
        // The generated list is expected to hold 10 words, with "Perro" among them.
        rule.onNodeWithText(text(R.string.charades_ai_list_words, 10)).assertExists()
        rule.onNodeWithText("Perro").assertExists()

        rule.onNodeWithText(text(R.string.charades_ai_save_category)).performScrollTo().performClick()
        // Saving finishes asynchronously, so the test waits up to 5 seconds for the confirmation
        // toast before reading the database.
        rule.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == text(R.string.charades_ai_category_has_been_saved) }
        // Reads the first emission of the saved-categories flow straight from Room. Exactly one
        // category, named after the topic, must exist, and its first AI word must be "Perro".
        val saved = runBlocking { AppDatabase.getDatabase(rule.activity).myCategoryDao().getMyCategories().first() }
        assertEquals(listOf(topic), saved.map { it.name })
        assertEquals("Perro", saved[0].aiLevel[0])

        rule.onNodeWithText(text(R.string.charades_ai_play_category)).performScrollTo().performClick()
        rule.onNodeWithText(text(R.string.pre_play_ai_level)).assertExists()
    }

    @Test
    fun anAdultTopicAsksFirstAndNoDiscardsIt() {
        openGenerator()
        // hasSetTextAction must match a single editable field, which here is the topic input.
        rule.onNode(hasSetTextAction()).performTextInput("Fiesta para adultos")
        generateInDialog()
        rule.onNodeWithText(text(R.string.charades_ai_confirm_generation_yes_button)).performClick()

        waitForText(text(R.string.charades_ai_adult_content))
        rule.onNodeWithText(text(R.string.charades_ai_adult_no_button)).performClick()
        // Answering no to the adult-content question must leave no success message behind.
        rule.onNodeWithText(text(R.string.charades_ai_category_generated_succesfully)).assertDoesNotExist()
    }

    @Test
    fun anEmptyTopicOrAFailedGenerationShowsTheMessage() {
        openGenerator()
        // Generating with the field still empty must show the prompt toast and must not open the
        // confirmation.
        generateInDialog()
        rule.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == text(R.string.charades_ai_promt) }
        rule.onNodeWithText(text(R.string.charades_ai_confirm_execution)).assertDoesNotExist()

        // The game server serves no words in German: it answers with an error status.
        rule.activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("language", "de").commit()
        // The German language setting is written synchronously just before this. That makes the
        // server request for this topic answer with the error toast instead of words.
        rule.onNode(hasSetTextAction()).performTextInput("Animales")
        generateInDialog()
        rule.onNodeWithText(text(R.string.charades_ai_confirm_generation_yes_button)).performClick()
        rule.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() == text(R.string.charades_ai_error_category_generated) }
        rule.onNodeWithText(text(R.string.charades_ai_category_generated_succesfully)).assertDoesNotExist()
    }
}
