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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MyCategoriesDebugTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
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
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText(act!!.getString(R.string.my_categories_add_button)).performClick()
        val field = android.os.MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        repeat(40) { i ->
            rule.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            val infos = androidx.compose.runtime.Recomposer.runningRecomposers.value
            var m = field.get(Looper.getMainLooper().queue) as Message?
            val sb = StringBuilder()
            while (m != null) { sb.append(" [" + m.callback?.javaClass?.name + " when=" + m.`when` + "]"); m = next.get(m) as Message? }
            println("DEBUG $i " + infos.joinToString { runBlocking { it.state.first() }.toString() + " changes=" + it.changeCount } + " now=" + android.os.SystemClock.uptimeMillis() + " queue:" + sb)
        }
        val roots = rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes()
        roots.forEach { println("DEBUG root " + it.boundsInRoot + " " + it.size) }
    }
}
