package com.obdavo.game

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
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

/** C1 The Categories tab, from the app's start as a guest. */
@RunWith(AndroidJUnit4::class)
class CategoriesTest {
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theTabShowsOffersFreeAndLockedProCategories() {
        rule.openCategoriesTab()
        // The banners of Offers/Banners (the row composes those in view).
        rule.waitForDescription("Log - offer banner")
        rule.onNodeWithText(text(R.string.categories_title_free) + " (10)").assertExists()
        rule.onNodeWithText(text(R.string.free_category_1_title)).assertExists()

        // The pro categories come from the local database, filled by the splash's sync from the game server;
        // without the pro plan they lead to the VIP invitation.
        rule.waitForText("En la oficina")
        // The card may lie under the bottom bar, which the list scrolls behind: its click action is used.
        rule.onNodeWithText("En la oficina").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(text(R.string.categories_dialog_subscription_title))
        // The invitation leads to the VIP tab.
        rule.onNodeWithText(text(R.string.categories_dialog_subscription_accept)).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText(text(R.string.vip_not_have_a_plan))
    }

    @Test
    fun theAiCardOpensCharadesAiAndBackMinimises() {
        rule.openCategoriesTab()
        // The card, in the tab's scrolling column (the bottom bar's tab has the same title).
        rule.onNode(hasText(text(R.string.categories_title_component_to_ai)) and hasAnyAncestor(hasScrollAction())).performClick()
        rule.waitForText(text(R.string.charades_ai_categories))

        rule.onNodeWithContentDescription(text(R.string.categories_screen_title)).performClick()
        rule.waitForText(text(R.string.categories_title_free), substring = true)
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitUntil(5_000) { shadowOf(rule.activity).isTaskMovedToBack }
        assertEquals(true, shadowOf(rule.activity).isTaskMovedToBack)
    }
}
