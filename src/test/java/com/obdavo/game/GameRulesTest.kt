/*
 * Checks StartGameViewModel's tilt rules through the Phone helper, which feeds roll and pitch
 * readings and lets time pass between them. It also checks how StartGameExecuteMatch orders words
 * after a pass, and PrePlayDialogViewModel's ten-minute wait stored in SharedPreferences. A plain
 * ComponentActivity hosts the compose content. Each tilt test starts sensor listening and stops it
 * at its end.
 */
package com.obdavo.game

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.core.content.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game.presentation.StartGameExecuteMatch
import com.obdavo.start_game.presentation.StartGameViewModel
import com.obdavo.start_game.presentation.StartGameViewModel.ResponseState
import com.obdavo.utils.pre_play_component.PrePlayDialogViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The rules the games rest on: the tilt ranges, the word order after a pass, Mike's clues' wait. */
@RunWith(AndroidJUnit4::class)
class GameRulesTest {
    /**
     * Registers ComponentActivity with a launcher filter in Robolectric's package manager so that
     * createComposeRule can start it.
     */
    init {
        // The compose rule's plain activity, which the app's manifest does not declare.
        val activity = ComponentName(context, ComponentActivity::class.java)
        shadowOf(context.packageManager).addActivityIfNotPresent(activity)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    @get:Rule
    val rule = createComposeRule()

    /**
     * Phone.install runs before every test, so each test begins from a fresh sensor setup.
     */
    @Before
    fun setUp() = Phone.install()

    /**
     * Requires a SensorManager, since !! throws without one. Listening starts right away, so
     * readings from Phone.roll reach the model.
     */
    private fun listeningModel() = StartGameViewModel(context.getSystemService(SensorManager::class.java)!!)
        .also { it.startSensorListening(context) }

    /**
     * Roll -80 is the start position, -150 counts as correct and -20 as incorrect. Before the
     * start position a -150 leaves the state null, and a pitch of 30 is ignored. After an answer,
     * the phone must return to -80 before the next tilt counts.
     */
    @Test
    fun theTiltDecidesCorrectPassOrTheStartPosition() {
        val model = listeningModel()
        Phone.roll(-150f)
        assertEquals("no answer before the start position", null, model.responseState.value)
        Phone.roll(-80f)
        assertTrue(model.initialPosition.value)
        assertEquals(ResponseState.Normal, model.responseState.value)
        Phone.pause()
        Phone.roll(-150f, pitch = 30f)
        assertEquals("a tilted phone is ignored", ResponseState.Normal, model.responseState.value)
        Phone.roll(-150f)
        assertEquals(ResponseState.Correct, model.responseState.value)
        Phone.roll(-80f)
        assertEquals("the answer shows half a second", ResponseState.Correct, model.responseState.value)
        Phone.pause()
        Phone.roll(-80f)
        Phone.pause()
        Phone.roll(-20f)
        assertEquals(ResponseState.Incorrect, model.responseState.value)
        Phone.pause()
        Phone.roll(-150f)
        assertEquals("an answer needs the start position first", ResponseState.Incorrect, model.responseState.value)
        model.stopSensorListening()
    }

    /**
     * Leaving range for 1000 ms, returning and leaving again restarts the wait. At 700 ms the
     * state is still Normal, although 1700 ms have passed since the first exit. At 700 + 900 =
     * 1600 ms, which is past 1500 ms, it becomes ReturnInitialPosition.
     */
    @Test
    fun outOfRangeForASecondAndAHalfAsksForTheStartPosition() {
        val model = listeningModel()
        Phone.roll(-80f)
        Phone.pause()
        // Out of range, back to the forehead within the second and a half, then out again: the wait starts anew.
        // Real time and the main looper's time both pass, whichever clock the wait runs on.
        fun wait(millis: Long) { Thread.sleep(millis); Phone.pause(millis) }
        Phone.roll(0f)
        wait(1_000)
        Phone.roll(-80f)
        Phone.roll(0f)
        wait(700)
        assertEquals(ResponseState.Normal, model.responseState.value)
        wait(900)
        assertEquals(ResponseState.ReturnInitialPosition, model.responseState.value)
        model.stopSensorListening()
    }

    /**
     * The words are "Uno" and "Dos" in a 60-second match. "Uno" is passed with -20, "Dos" is
     * answered correctly, and then "Uno" comes back and is answered. After that the empty-list end
     * message appears.
     */
    @Test
    fun aPassedWordComesBackAfterTheOthers() {
        val model = listeningModel()
        val play = CategoryPlay(Category(name = "Test", color = "#34495e", icon = R.drawable.ic_movies_50), "easy-level", "game-mode-traditional")
        rule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "match") {
                composable("match") { StartGameExecuteMatch(listOf("Uno", "Dos"), play, navController, 60, model) }
            }
        }
        // Each answer tilts the phone and then returns it to -80, waiting for the UI after each
        // step, because an answer needs the start position first.
        fun answer(roll: Float) {
            Phone.pause()
            Phone.roll(roll)
            rule.waitForIdle()
            Phone.pause()
            Phone.roll(-80f)
            rule.waitForIdle()
        }
        Phone.roll(-80f)
        rule.waitForText("Uno")
        answer(-20f)
        rule.waitForText("Dos")
        answer(-150f)
        rule.waitForText("Uno")
        answer(-150f)
        // Only the text before the formatted 5 is matched, so the check does not depend on how
        // that number is shown.
        rule.waitForText(context.getString(R.string.start_game_copy_end_game_list_empty, 5).substringBefore("5"), substring = true)
        model.stopSensorListening()
    }

    /**
     * A player who never played is enabled, and setting the timer disables them. A start stored 9
     * minutes ago keeps them disabled, while one stored 10 minutes ago enables them again. The
     * start time is an ISO local date-time under "mikes-clues-timer" in "timers".
     */
    @Test
    fun mikesCluesWaitsTenMinutesWithoutTheAiPlan() {
        val model = PrePlayDialogViewModel()
        val timers = context.getSharedPreferences("timers", 0)
        fun startedMinutesAgo(minutes: Long) = timers.edit {
            putString("mikes-clues-timer", LocalDateTime.now().minusMinutes(minutes).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        }
        model.validateFreeAttempt(context)
        assertTrue("never played", model.isEnable.value)
        model.setMikesCluesTimerPreferences(context)
        assertEquals(false, model.isEnable.value)
        startedMinutesAgo(9)
        model.validateFreeAttempt(context)
        assertEquals(false, model.isEnable.value)
        startedMinutesAgo(10)
        model.validateFreeAttempt(context)
        assertTrue(model.isEnable.value)
    }
}
