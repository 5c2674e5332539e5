/*
 * Starts MainActivity with nobody signed in and checks the login screen. The guest button shows a
 * toast until the terms checkbox is ticked; once it is ticked, guest sign-in reaches the tabs with
 * an anonymous Firebase user. With the credential service turned off, Google sign-in ends in the
 * generic error toast. setUp launches the activity and waits for the guest button, so every test
 * begins on that screen.
 */
package com.obdavo.shell

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/** S5 Login. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        // Reset runs before launch, and no sign-in follows, so the app opens on the login screen.
        TestSupport.reset()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(string(R.string.login_guest_button))
    }

    // A running activity would take the next test's events.
    @After
    fun tearDown() = scenario.close()

    /**
     * Letting Compose idle inside the condition gives pending work the chance to post the toast
     * before the latest one is read.
     */
    private fun waitForToast(text: String) = rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theTermsMustBeAcceptedFirst() {
        rule.onNodeWithText(string(R.string.login_guest_button)).performClick()
        waitForToast(string(R.string.login_please_review_terms))
        // The refused tap left nobody signed in.
        assertTrue(FirebaseAuth.getInstance().currentUser == null)
        // Back minimises the app.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The move to the back is read through the activity's shadow, and the check is polled for
        // up to five seconds.
        rule.waitUntil(5_000) { var back = false; scenario.onActivity { back = shadowOf(it).isTaskMovedToBack }; back }
    }

    @Test
    fun aGuestReachesTheTabs() {
        // The terms checkbox carries this description.
        rule.onNodeWithContentDescription("checkbox").performClick()
        rule.onNodeWithText(string(R.string.login_guest_button)).performClick()
        rule.waitForDescription(string(R.string.categories_screen_title))
        // !! fails the test if sign-in left no user at all.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    // Without Google Play services there is no credential provider, so the app shows its error toast. (Robolectric's
    // own credential service is a stub that never answers; without it the library finds no provider at once.)
    @Test
    fun googleSignInEndsInTheErrorToastHere() {
        // This is turned off before the tap, so the sign-in request finds no credential service.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        rule.onNodeWithContentDescription("checkbox").performClick()
        rule.onNodeWithText(string(R.string.login_google)).performClick()
        waitForToast(string(R.string.error_generic_message))
    }
}
