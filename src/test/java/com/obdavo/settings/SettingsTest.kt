/*
 * Checks the Settings tab through MainActivity on a 411dp-wide screen. Each test launches the
 * activity, reaches the tab with openSettings, changes a control, then reads the app's "Settings"
 * shared preferences to confirm the value was written. Two of the tests launch the activity again
 * to confirm that the new activity shows the saved value. Reset and guest sign-in run in the
 * constructor, so they happen once per test before any launch.
 */
package com.obdavo.settings

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Settings tab as a user reaches it: a guest already signed in, MainActivity started, the tab opened, on a
 * phone-sized screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    init {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Opened again on each call, so the value read is the one the app last wrote.
     */
    private fun settings() = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)

    /**
     * waitUntil throws after 20 seconds if no node has the description.
     */
    private fun waitFor(description: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
    }

    /** From the app's start to the Settings tab, with the tab's title in the app's language. */
    private fun openSettings(title: String) {
        // The tab's title is a content description on its icon; once it is there, the tabs are up.
        waitFor(title)
        // The VIP dialog shows for users without the AI plan; its close button hides it.
        val closeVipDialog = rule.onAllNodesWithContentDescription("Log - Tutorial")
        // The close button is tapped only if it is present, so this works whether or not the
        // dialog shows.
        if (closeVipDialog.fetchSemanticsNodes().isNotEmpty()) closeVipDialog.onFirst().performClick()
        // If several nodes have the title, onFirst takes the first of them.
        rule.onAllNodesWithContentDescription(title).onFirst().performClick()
        rule.waitForIdle()
    }

    @Test
    fun aSwitchIsKeptAcrossARestart() {
        // use closes the scenario at the end of the block, so the second launch is a new activity.
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings("Ajustes")
            // The first toggleable node is taken as the vibration switch, and it starts on.
            val vibration = rule.onAllNodes(isToggleable()).onFirst()
            vibration.assertIsOn()
            vibration.performClick()
            vibration.assertIsOff()
        }
        // The default is true, so false can only come from a stored value.
        assertEquals(false, settings().getBoolean("vibration", true))
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings("Ajustes")
            rule.onAllNodes(isToggleable()).onFirst().assertIsOff()
        }
    }

    @Test
    fun theMatchTimeStepperStaysBetween30And120() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings("Ajustes")
            // Both stepper buttons have this description; index 0 is used to go down and index 1
            // to go up.
            val minus = rule.onAllNodesWithContentDescription("Log - 30")[0]
            val plus = rule.onAllNodesWithContentDescription("Log - 30")[1]
            rule.onNodeWithText("60").assertExists()
            // With a step of 30 and bounds that hold, the taps go from 60 to 30 and stay at 30,
            // then from 30 to 60, 90 and 120 and stay at 120.
            minus.performClick()
            minus.performClick()
            rule.onNodeWithText("30").assertExists()
            // A default of 0 means 30 here must come from a stored value.
            assertEquals(30, settings().getInt("match_time", 0))
            repeat(4) { plus.performClick() }
            rule.onNodeWithText("120").assertExists()
            assertEquals(120, settings().getInt("match_time", 0))
        }
    }

    @Test
    fun aLanguageChangeShowsTheAppInThatLanguageAfterTheRestart() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings("Ajustes")
            // "Inglés" is how the Spanish screen names English.
            rule.onNodeWithText("Inglés").performScrollTo().performClick()
            // The dialog speaks the language it offers.
            rule.onNodeWithText("Change language").assertExists()
            rule.onNodeWithText("Change").performClick()
            rule.waitForIdle()
        }
        assertEquals("en", settings().getString("language", null))
        // restartActivity's intent is the last one started.
        val started = generateSequence { shadowOf(context as Application).nextStartedActivity }.toList()
        val restart = started.last()
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // Launching with that same intent reproduces the app's own restart.
        ActivityScenario.launch<MainActivity>(restart).use {
            // After the restart, the tab title and its labels are in English.
            openSettings("Settings")
            rule.onNodeWithText("Match time").assertExists()
        }
    }
}
