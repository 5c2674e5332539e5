/*
 * Covers what MainActivity shows at start. It checks four cases: login when nobody is signed in,
 * the tabs and stored categories for a signed-in user, the maintenance screen when maintenance
 * hours are set, and the force-update screen when a discontinued-versions list is set. Tests that
 * change a Firestore field put the default back in a finally block, so later tests do not see the
 * change. Each test launches its own scenario, and tearDown closes it only if one was started.
 */
package com.obdavo.shell

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import com.obdavo.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** S2 Splash and its gates, S3 Maintenance, S4 Force update. */
@RunWith(AndroidJUnit4::class)
class SplashTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val firestore = FirebaseFirestore.getInstance()

    // A running activity would take the next test's events.
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun setUp() = TestSupport.reset()

    @After
    fun tearDown() { scenario?.close() }

    @Test
    fun nobodySignedInLeadsToLogin() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(string(R.string.login_guest_button))
    }

    @Test
    fun aSignedInUserGetsTheProCategoriesAndTheTabs() {
        // Sign-in comes before launch, so the splash sees a user.
        FirebaseAuth.getInstance().signInAnonymously()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForDescription(string(R.string.categories_screen_title))
        // The DAO call is a suspend function, so runBlocking waits for it; a non-empty table shows
        // the categories were saved.
        val saved = runBlocking { AppDatabase.getDatabase(app).categoryDao().getCategories() }
        assertTrue(saved.isNotEmpty())
    }

    @Test
    fun maintenanceHoursShowTheMaintenanceScreen() {
        // A non-zero hour count makes the maintenance screen show, with that number in its text.
        firestore.changeField("maintenance", "Maintenance", "hours", 3L)
        try {
            scenario = ActivityScenario.launch(MainActivity::class.java)
            // The format string takes the hour count, so 3 must appear as it was set.
            rule.waitForText(string(R.string.maintenance_estimated_time, 3))
            // The social links
            rule.onNodeWithContentDescription("https://www.instagram.com/example_studio/").assertExists()
        } finally {
            // Zero is put back even if the checks fail.
            firestore.changeField("maintenance", "Maintenance", "hours", 0L)
        }
    }

    @Test
    fun aDiscontinuedVersionShowsForceUpdateWhichOpensTheStore() {
        // This list differs from the one restored below only by "1.0".
        firestore.changeField("discontinued-versions", "Android", "versions", listOf("0.8", "0.9", "1.0"))
        try {
            scenario = ActivityScenario.launch(MainActivity::class.java)
            rule.waitForText(string(R.string.force_update_title))
            // The image, the title and the copy stand one under another.
            val title = rule.onNodeWithText(string(R.string.force_update_title)).getBoundsInRoot()
            // Top and bottom edges in the root's coordinates show that the image, the title and
            // the copy stack downwards without overlap.
            assertTrue(title.top >= rule.onNodeWithContentDescription("force update background image").getBoundsInRoot().bottom)
            assertTrue(rule.onNodeWithText(string(R.string.force_update_copy)).getBoundsInRoot().top >= title.bottom)
            rule.onNodeWithText(string(R.string.force_update_button_copy)).performClick()
            // The button's start of the store page is the next intent recorded by the
            // application's shadow.
            val intent = shadowOf(app as Application).nextStartedActivity
            assertEquals("https://play.google.com/store/apps/details?id=com.obdavo", intent.dataString)
        } finally {
            firestore.changeField("discontinued-versions", "Android", "versions", listOf("0.8", "0.9"))
        }
    }
}
