/*
 * Walks MainActivity's bottom tab bar for a guest. After launch it checks that a banner AdView is
 * in the view tree, closes the VIP dialog, then selects each tab in turn and checks both the text
 * on its screen and the 50dp width of the selected icon. It then sets a purchase on
 * BillingStandIn, restores purchases from the VIP tab and recreates the activity to check that the
 * Charades AI tab opens. Strings come from string(), in Spanish, and the scenario field lets
 * tearDown close the activity.
 */
package com.obdavo.shell

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** S6 Bottom navigation. */
@RunWith(AndroidJUnit4::class)
class BottomNavigationTest {
    /**
     * An empty rule lets the test launch MainActivity itself and still find its nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    // The VIP dialog's close button
    private val closeVipDialog = "Log - Tutorial"

    @Before
    fun setUp() {
        // Reset comes before sign-in, so each test starts from the same signed-in guest.
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    // A running activity would take the next test's events.
    @After
    fun tearDown() = scenario.close()

    /**
     * The Categories tab's description appearing means the tab bar is up.
     */
    private fun launchToTheTabs(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also {
            scenario = it
            rule.waitForDescription(string(R.string.categories_screen_title))
        }

    /**
     * onActivity runs the block on the main thread before returning, so found holds the result;
     * the walk checks the whole decor view tree recursively for any AdView.
     */
    private fun ActivityScenario<MainActivity>.hasBanner(): Boolean {
        fun View.hasAdView(): Boolean = this is AdView || (this is ViewGroup && children.any { it.hasAdView() })
        var found = false
        onActivity { found = it.window.decorView.hasAdView() }
        return found
    }

    private fun selectTab(title: Int) = rule.onNodeWithContentDescription(string(title)).performClick()

    @Test
    fun eachTabShowsItsScreenAndStaysSelected() {
        val scenario = launchToTheTabs()
        // The banner ad, as no no-ads plan is active
        assertEquals(true, scenario.hasBanner())
        rule.onNodeWithContentDescription(closeVipDialog).performClick()
        // Each tab is paired with a text from its own screen; Settings is recognised by its
        // match-time label and Categories by another of its strings.
        listOf(
            R.string.my_categories_tittle to R.string.my_categories_tittle,
            R.string.charades_ai_top_bar_title to R.string.charades_ai_top_bar_title,
            R.string.vip_title to R.string.vip_title,
            R.string.settings_title to R.string.settings_match_time,
            R.string.categories_screen_title to R.string.categories_title_component_to_ai,
        ).forEach { (tab, shown) ->
            selectTab(tab)
            rule.waitForText(string(shown))
            // The selected tab's icon grows from 40 to 50 dp (the VIP icon fills its circle instead).
            if (tab != R.string.vip_title) {
                // The icon's description sits inside the tab's merged node, so the width is read
                // from the unmerged tree.
                rule.onNodeWithContentDescription(string(tab), useUnmergedTree = true).assertWidthIsEqualTo(50.dp)
            }
        }
        // The VIP dialog shows only once.
        assertEquals(0, rule.onAllNodesWithContentDescription(closeVipDialog).fetchSemanticsNodes().size)

        // A holder of the AI plan (restored on the VIP tab) opens the Charades AI tab too, from the next start on.
        BillingStandIn.setPurchase("vip_ai_subscription")
        selectTab(R.string.vip_title)
        // The semantics click action is invoked directly instead of a touch at the node's
        // position.
        rule.onNodeWithText(string(R.string.vip_reset_purchases_without_enter)).performSemanticsAction(SemanticsActions.OnClick)
        // The plan shows as active once the restore has read the purchase.
        rule.waitForText(string(R.string.vip_plan_active))
        // Recreating keeps the same scenario, so tearDown still closes it.
        scenario.recreate()
        // The Charades AI tab is waited for in the tab bar of the new activity.
        rule.waitForDescription(string(R.string.charades_ai_top_bar_title))
        selectTab(R.string.charades_ai_top_bar_title)
        rule.waitForText(string(R.string.charades_ai_top_bar_title))
    }
}
