/*
 * Checks the three VIP validators against the ActiveSubscription cached in shared preferences, and
 * VipViewModel's review of that cache. storePlan writes a plan with a chosen age, and checks reads
 * the three levels. startVipViewModel builds the view model as the app does, then pumps the main
 * looper until a condition holds or five seconds pass. Each test begins from TestSupport.reset()
 * and ends with BillingStandIn holding nothing, so a held purchase does not leak into the next
 * test.
 */
package com.obdavo.vip

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.obdavo.TestSupport
import com.obdavo.di.AppModule
import com.obdavo.utils.getVipAiSubscriptionValidate
import com.obdavo.utils.getVipCategoriesProSubscriptionValidate
import com.obdavo.utils.getVipNoAdsSubscriptionValidate
import com.obdavo.vip.data.repository.VipRepositoryImpl
import com.obdavo.vip.domain.model.ActiveSubscription
import com.obdavo.vip.presentation.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The VIP checks (no ads, pro categories, the AI plan) and the cached plan VipViewModel keeps for them. */
@RunWith(AndroidJUnit4::class)
class VipSubscriptionChecksTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = TestSupport.reset()

    /**
     * BillingStandIn is a process-wide object, so its purchase must be cleared here or it would
     * still be held in later tests.
     */
    @After
    fun tearDown() = BillingStandIn.setPurchase(null)

    private fun storePlan(productId: String, minutesAgo: Long) {
        // The timestamp is now minus minutesAgo minutes: minutesAgo = 6 gives a plan stamped
        // 360,000 ms ago, past the five-minute window the tests below rely on.
        val plan = ActiveSubscription(productId, System.currentTimeMillis() - minutesAgo * 60_000, isActive = true)
        // Uses the same file and key the validators read; commit writes at once, before the next
        // check runs.
        app.getSharedPreferences("ActiveSubscription", Context.MODE_PRIVATE).edit()
            .putString("ActiveSubscription", Gson().toJson(plan)).commit()
    }

    // no ads, pro categories, AI plan
    private fun checks() = listOf(
        getVipNoAdsSubscriptionValidate(app),
        getVipCategoriesProSubscriptionValidate(app),
        getVipAiSubscriptionValidate(app),
    )

    // The view model the VIP tab and dialog use, as the app builds it; it reviews the cached plan at once.
    private fun startVipViewModel(until: () -> Boolean) {
        // The instance is not kept: the test watches only what it writes to the cached plan.
        VipViewModel(AppModule.BillingClientProvider(app), VipRepositoryImpl(FirebaseFirestore.getInstance()), app)
        val end = System.currentTimeMillis() + 5_000
        // Idles the main looper every 20 ms so callbacks posted there run. The loop stops when
        // until() holds or after 5 s, with no failure of its own, so the assert that follows is
        // what fails.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun eachPlanUnlocksItsLevelAndNoneUnlocksNothing() {
        // Each stored plan replaces the one before, and the levels stack: basic gives no ads, pro
        // adds the categories, and AI gives all three.
        assertEquals(listOf(false, false, false), checks())
        storePlan("vip_basic_forever_base", minutesAgo = 0)
        assertEquals(listOf(true, false, false), checks())
        storePlan("vip_pro_subscription", minutesAgo = 0)
        assertEquals(listOf(true, true, false), checks())
        storePlan("vip_ai_subscription", minutesAgo = 0)
        assertEquals(listOf(true, true, true), checks())
    }

    @Test
    fun aCachedPlanIsTrustedForFiveMinutes() {
        storePlan("vip_pro_subscription", minutesAgo = 4)
        // Stops after one pass: a plan 4 minutes old is kept, even though BillingStandIn holds no
        // purchase.
        startVipViewModel { true }
        assertEquals(listOf(true, true, false), checks())
    }

    @Test
    fun anExpiredCachedPlanIsCheckedAgainWithBilling() {
        // Nothing held any more: the plan is dropped.
        storePlan("vip_ai_subscription", minutesAgo = 6)
        // Waits until the no-ads check turns false, meaning the 6-minute-old plan has been dropped
        // because billing holds nothing.
        startVipViewModel { !getVipNoAdsSubscriptionValidate(app) }
        assertEquals(listOf(false, false, false), checks())

        // The held plan replaces the cached one.
        storePlan("vip_basic_forever_base", minutesAgo = 6)
        BillingStandIn.setPurchase("vip_pro_subscription")
        // The wait ends once the pro check is true, which the cached basic plan alone would not
        // give.
        startVipViewModel { getVipCategoriesProSubscriptionValidate(app) }
        assertEquals(listOf(true, true, false), checks())
    }
}
