package com.obdavo.vip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import com.obdavo.utils.getVipAiSubscriptionValidate
import com.obdavo.utils.getVipCategoriesProSubscriptionValidate
import com.obdavo.utils.getVipNoAdsSubscriptionValidate
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** V1 The VIP tab, from the app's start as a guest. */
@RunWith(AndroidJUnit4::class)
class VipTest {
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = BillingStandIn.setPurchase(null)

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    // The activity's own strings, in the language the app shows.
    private fun text(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForToast(text: String) = rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == text }

    private fun openVipTab() {
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Log - Tutorial")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Log - Tutorial").performClick()
        rule.onNodeWithContentDescription(text(R.string.vip_title)).performClick()
        waitForText(text(R.string.vip_not_have_a_plan))
    }

    private fun checks() = listOf(
        getVipNoAdsSubscriptionValidate(context),
        getVipCategoriesProSubscriptionValidate(context),
        getVipAiSubscriptionValidate(context),
    )

    @Test
    fun thePlansAreShownAndABuyIsAnsweredUnpaid() {
        openVipTab()
        // The billing products' prices, with the Offers/vip-offers discounts (basic, pro yearly) and the pro
        // monthly plan's own first-month offer.
        waitForText("$79.99")
        listOf("$0.99", "-50%", "$1.98", "-30%", "$14.27", "-33%", "$2.99").forEach {
            rule.onNodeWithText(it).assertExists()
        }

        // Nothing held: restoring says so.
        rule.onNodeWithText(text(R.string.vip_reset_purchases_without_enter)).performSemanticsAction(SemanticsActions.OnClick)
        waitForToast(text(R.string.vip_not_have_a_plan))

        // (Click actions: on the small test screen the plan chosen in the VIP dialog covers the page's lower half.)
        // Choose the AI weekly plan and buy it: the billing stand-in answers unpaid.
        rule.onNodeWithText("$3.99").performSemanticsAction(SemanticsActions.OnClick)
        val buy = text(R.string.vip_ai_button_copy, "VIP IA semanal")
        waitForText(buy)
        rule.onNodeWithText(buy).performClick()
        waitForToast(text(R.string.vip_google_billing_response_code_user_canceled))
        assertEquals(listOf(false, false, false), checks())
    }

    @Test
    fun aHeldPlanIsRestoredAsTheActivePlanAndPassesTheChecks() {
        openVipTab()
        BillingStandIn.setPurchase("vip_pro_subscription")
        rule.onNodeWithText(text(R.string.vip_reset_purchases_without_enter)).performSemanticsAction(SemanticsActions.OnClick)
        waitForToast(text(R.string.vip_restore_purchase_successfully))
        waitForText(text(R.string.vip_plan_active))
        rule.onNodeWithText(text(R.string.vip_ai_contain_2)).assertExists()
        // No ads and the pro categories, not the AI plan.
        assertEquals(listOf(true, true, false), checks())

        // Manage opens the store's subscriptions page.
        rule.onNodeWithText(text(R.string.vip_manage_tour_subs)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(rule.activity).nextStartedActivity.dataString)

        // A pro category, locked before (CategoriesTest), now leads to the pre-play dialog.
        rule.onNodeWithContentDescription(text(R.string.categories_screen_title)).performClick()
        waitForText("En la oficina")
        rule.onNodeWithText("En la oficina").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitForText(text(R.string.pre_play_chose_mode))

        // From the next start on, the no-ads plan leaves out the banner ad.
        rule.activityRule.scenario.recreate()
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription(text(R.string.vip_title))).fetchSemanticsNodes().isNotEmpty() }
        fun View.hasAdView(): Boolean = this is AdView || (this is ViewGroup && children.any { it.hasAdView() })
        assertEquals(false, rule.activity.window.decorView.hasAdView())
    }
}
