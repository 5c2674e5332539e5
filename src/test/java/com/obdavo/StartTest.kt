/*
 * Launches MainActivity after TestSupport.reset and checks that the splash's loading text is on
 * screen.
 */
package com.obdavo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    init {
        TestSupport.reset()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheSplashScreen() {
        // Stopping the clock holds the app on the splash instead of letting it move past it.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText(rule.activity.getString(R.string.splash_loading)).assertExists()
    }
}
