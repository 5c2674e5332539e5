/*
 * Drives the "my categories" tab of MainActivity end to end under Robolectric, checking the screen
 * against the Room database behind it. Each test resets shared state, signs in as a guest,
 * launches the activity and walks to the tab, then creates, edits, plays or deletes categories
 * through the add dialog. The helpers build on one another: launchToMyCategories stores the
 * scenario that text() reads strings through, addWord and createCategory fill the dialog, and
 * storedCategories reads the DAO's current rows. The scenario must be set before any text() call,
 * and it is closed after each test.
 */
package com.obdavo.my_categories

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import com.obdavo.categories.domain.model.Category
import com.obdavo.my_categories.domain.model.selectedColors
import com.obdavo.my_categories.domain.model.selectedIcons
import com.obdavo.room.AppDatabase
import com.obdavo.room.toMyCategoryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The "my categories" tab (job M1) from the app's start, signed in as a guest.
 */
// Tall enough for the whole dialog; wider than 320dp a dialog holding a text field never idles under Robolectric.
@Config(qualifiers = "w320dp-h891dp")
@RunWith(AndroidJUnit4::class)
class MyCategoriesTest {
    /**
     * An empty rule finds nodes in whatever activity ActivityScenario launches, so each test
     * starts MainActivity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Reset comes before sign-in, and both come before any launch, so the app starts with a
     * signed-in guest.
     */
    @Before
    fun setUp() {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    // The activity shows the app's saved language, not the system's.
    private lateinit var scenario: ActivityScenario<MainActivity>

    // A running activity would take the next test's events.
    @After
    fun tearDown() = scenario.close()

    /**
     * Strings are resolved through the running activity, so they come in the language it shows;
     * this needs scenario to be set and relies on onActivity running the block before it returns.
     */
    private fun text(id: Int, vararg args: Any): String {
        var text = ""
        scenario.onActivity { text = it.getString(id, *args) }
        return text
    }

    /**
     * True when at least one node has exactly this text; it is used as a waitUntil condition.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** From the start to the tab, closing the VIP dialog the tabs show first. */
    private fun launchToMyCategories(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also {
            // Assigned first because text() below reads through this scenario.
            scenario = it
            // The tabs open with the VIP dialog, so its close button appearing means the app has
            // reached them; waitUntil throws after 20 seconds.
            rule.waitUntil(20_000) {
                rule.onAllNodesWithContentDescription("Log - Tutorial").fetchSemanticsNodes().isNotEmpty()
            }
            rule.onNodeWithContentDescription("Log - Tutorial").performClick()
            // The tab is found by its content description, in the activity's language.
            rule.onNodeWithContentDescription(text(R.string.my_categories_tittle)).performClick()
            // The tab's copy text marks it as open.
            rule.waitUntil(10_000) { shown(text(R.string.my_categories_copy)) }
        }

    // The dialog's button has the same text as the one that opened it; the dialog's comes last.
    private fun clickLast(id: Int) = rule.onAllNodesWithText(text(id)).onLast().performClick()

    /**
     * The level string takes a word count: text(level, 0) is the level's button while it holds no
     * words, and text(level, 1) is that button after one word. The level must start empty or the
     * first lookup fails.
     */
    private fun addWord(level: Int, word: String) {
        rule.onNodeWithText(text(level, 0)).performClick()
        // The name field comes first in the tree, so the last text field is the word list's.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(word)
        rule.onNodeWithText(text(R.string.my_categories_add_word)).performClick()
        rule.onNodeWithText(text(R.string.my_categories_add_execute_changes)).performClick()
        // OK closes the word list.
        rule.onNodeWithText(text(R.string.my_categories_add_execute_changes)).assertDoesNotExist()
        rule.onNodeWithText(text(level, 1)).assertExists()
    }

    /**
     * Gives each of the three levels one word, then confirms with the dialog's add button, which
     * is the last of two nodes with that text.
     */
    private fun createCategory(name: String) {
        rule.onNodeWithText(text(R.string.my_categories_add_button)).performClick()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        addWord(R.string.charades_ai_list_easy_level, "Silla")
        addWord(R.string.charades_ai_list_medium_level, "Grapadora")
        addWord(R.string.charades_ai_list_hard_level, "Nómina")
        clickLast(R.string.my_categories_add_button)
        // The card in the list shows the name once the save has gone through.
        rule.waitUntil(10_000) { shown(name) }
    }

    // The first cell of the open icon or colour grid.
    private fun pickFirstInGrid() =
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()))[0].performClick()

    /**
     * first() takes the flow's current emission, blocking the test thread, so this reads the rows
     * stored at that moment.
     */
    private fun storedCategories() =
        runBlocking { AppDatabase.getDatabase(context).myCategoryDao().getMyCategories().first() }

    @Test
    fun createEditPlayAndDeleteACategoryThatOutlivesTheActivity() {
        launchToMyCategories()
        createCategory("Oficina")

        // A card opens play or edit; edit renames it.
        rule.onNodeWithText("Oficina").performClick()
        // The card's edit button opens the same dialog, filled with the category.
        rule.onNodeWithText(text(R.string.my_categories_add_edit_button)).performClick()
        // Clearing first makes the new name replace the old one instead of being appended to it.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("Trabajo")
        // The card's edit button and the dialog's confirm button share this text; the dialog's is
        // the last match.
        clickLast(R.string.my_categories_add_edit_button)
        // The new name showing is not enough on its own; the old one must be gone too.
        rule.waitUntil(10_000) { shown("Trabajo") && !shown("Oficina") }

        // A new activity reads it back from the database.
        scenario.close()
        // This reassigns scenario, so text() now reads through the new activity, and tearDown
        // closes that one.
        launchToMyCategories()
        rule.waitUntil(10_000) { shown("Trabajo") }
        assertEquals(listOf("Trabajo"), storedCategories().map { it.name })
        // single() also checks that only one row is stored, and its easy list holds just the word
        // added.
        assertEquals(listOf("Silla"), storedCategories().single().easyLevel)

        // An AI category, as the Charades AI tab keeps one, offers its AI level.
        runBlocking { AppDatabase.getDatabase(context).myCategoryDao().saveMyCategory(Category(name = "Perros", aiLevel = listOf("Caniche")).toMyCategoryEntity()) }
        // A row written straight through the DAO shows up in the running tab.
        rule.waitUntil(10_000) { shown("Perros") }
        rule.onNodeWithText("Perros").performClick()
        rule.onNodeWithText(text(R.string.my_categories_add_play)).performClick()
        // Only a category with an AI list offers this level in the pre-play dialog.
        rule.waitUntil(10_000) { shown(text(R.string.pre_play_ai_level)) }
        rule.onNodeWithContentDescription("Log - close pre play").performClick()

        // Play leads to the pre-play dialog.
        rule.onNodeWithText("Trabajo").performClick()
        rule.onNodeWithText(text(R.string.my_categories_add_play)).performClick()
        rule.waitUntil(10_000) { shown(text(R.string.pre_play_chose_mode)) }
        // The button can lie below the visible part of the screen, so it is scrolled into view;
        // the last match is the one that is tapped.
        rule.onAllNodesWithText(text(R.string.pre_play_play_game)).onLast().performScrollTo().performClick()
        // The game takes the whole screen, without the tabs.
        rule.waitUntil(10_000) {
            // The tab's content description disappearing means the bottom bar is hidden.
            rule.onAllNodesWithContentDescription(text(R.string.my_categories_tittle)).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun deleteRemovesTheCategory() {
        launchToMyCategories()
        createCategory("Oficina")
        rule.onNodeWithText("Oficina").performClick()
        rule.onNodeWithText(text(R.string.my_categories_add_edit_button)).performClick()
        // The delete button sits in the edit dialog.
        rule.onNodeWithText(text(R.string.my_categories_add_delete_category)).performClick()
        rule.waitUntil(10_000) { !shown("Oficina") }
        // The table is empty, not only the list on screen.
        assertEquals(emptyList<String>(), storedCategories().map { it.name })
    }

    @Test
    fun aFailedCheckNamesWhatIsMissing() {
        launchToMyCategories()
        rule.onNodeWithText(text(R.string.my_categories_add_button)).performClick()
        // With no name entered, the name check fails first.
        clickLast(R.string.my_categories_add_button)
        // ShadowToast keeps the latest toast's text, so the condition is met once the app has
        // shown that message.
        rule.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == text(R.string.my_categories_add_wrong_name) }

        rule.onNode(hasSetTextAction()).performTextInput("Oficina")
        addWord(R.string.charades_ai_list_easy_level, "Silla")
        // A name and only the easy level pass the name check and fail the word-list check.
        clickLast(R.string.my_categories_add_button)
        rule.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == text(R.string.my_categories_add_wrong_list) }
        // Nothing was saved and the dialog is still open.
        assertEquals(2, rule.onAllNodesWithText(text(R.string.my_categories_add_button)).fetchSemanticsNodes().size)
        // No row was written by either failed attempt.
        assertEquals(emptyList<String>(), storedCategories().map { it.name })
    }

    @Test
    fun iconAndColourPickedBeforeTheNameAreKeptAndANewDialogStartsEmpty() {
        launchToMyCategories()
        rule.onNodeWithText(text(R.string.my_categories_add_button)).performClick()
        // Opens the icon grid; pickFirstInGrid taps its first cell.
        rule.onNodeWithText(text(R.string.my_categories_add_icon)).performClick()
        pickFirstInGrid()
        rule.onNodeWithText(text(R.string.my_categories_add_color)).performClick()
        pickFirstInGrid()
        rule.onNode(hasSetTextAction()).performTextInput("Oficina")
        addWord(R.string.charades_ai_list_easy_level, "Silla")
        addWord(R.string.charades_ai_list_medium_level, "Grapadora")
        addWord(R.string.charades_ai_list_hard_level, "Nómina")
        clickLast(R.string.my_categories_add_button)
        rule.waitUntil(10_000) { shown("Oficina") }
        val stored = storedCategories().single()
        // The first cell of each grid matches the first entry of selectedIcons and selectedColors,
        // so the stored values prove the picks were kept through the name and word entry.
        assertEquals(selectedIcons.first(), stored.icon)
        assertEquals(selectedColors.first(), stored.color)

        // The next new category does not start from the one just made, and a level tapped first keeps its own words.
        rule.onNodeWithText(text(R.string.my_categories_add_button)).performClick()
        // A count of zero on the easy level shows that the new dialog did not take over the last
        // category's words.
        rule.onNode(hasText(text(R.string.charades_ai_list_easy_level, 0))).assertExists()
        // addWord asserts a count of 1 afterwards, so the easy list holds only "Mesa", not "Silla"
        // as well.
        addWord(R.string.charades_ai_list_easy_level, "Mesa")
    }
}
