package com.obdavo.my_categories

import android.os.Looper
import android.os.Message
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.MainActivity
import com.obdavo.R
import com.obdavo.TestSupport
import org.junit.Rule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MyCategoriesDebugTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun debugBig() = debug()

    @Test
    fun debugSmall() = debug()

    fun debug() {
        TestSupport.reset()
        FirebaseAuth.getInstance().signInAnonymously()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        var act: MainActivity? = null
        scenario.onActivity { act = it }
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Log - Tutorial").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Log - Tutorial").performClick()
        rule.onNodeWithContentDescription(act!!.getString(R.string.my_categories_tittle)).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(act!!.getString(R.string.my_categories_copy)).fetchSemanticsNodes().isNotEmpty() }
        println("DEBUG before click")
        rule.onNodeWithText(act!!.getString(R.string.my_categories_add_button)).performClick()
        println("DEBUG clicked")
        rule.waitForIdle()
        println("DEBUG idle")
    }
}
