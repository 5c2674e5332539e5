/*
 * Builds StartGameFollowCluesViewModel over a repository whose two calls always throw IOException,
 * then checks the view states and the sound players. The first test starts both requests and
 * drains the main looper so their coroutines run to the end, while a collector keeps
 * EventBus.events consumed. The second test builds the view model through a ViewModelStore, so
 * clearing the store reaches its onCleared. It then checks the state of every MediaPlayer
 * Robolectric created.
 */
package com.obdavo.start_game_follow_clues

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesResponse
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerResponse
import com.obdavo.start_game_follow_clues.domain.repository.StartGameFollowCluesRepository
import com.obdavo.start_game_follow_clues.domain.usecase.GenerateCluesUseCase
import com.obdavo.start_game_follow_clues.domain.usecase.ValidateAnswerUseCase
import com.obdavo.start_game_follow_clues.presentation.StartGameFollowCluesViewModel
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesAnswerValidationViewState
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesViewState
import com.obdavo.utils.EventBus
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Mike's clues when the game server fails: the view states end with the error and neither clues nor a verdict.
 * The view model's sound players are released.
 */
@RunWith(AndroidJUnit4::class)
class StartGameFollowCluesViewModelTest {
    /**
     * Both calls throw IOException, so every request the use cases make fails; the asserts below
     * expect the view model to turn this into "Network Error".
     */
    private val unreachableServer = object : StartGameFollowCluesRepository {
        override suspend fun generateClues(requestBody: GenerateCluesRequest): GenerateCluesResponse =
            throw IOException("Failed to connect")

        override suspend fun validateAnswer(requestBody: ValidateAnswerRequest): ValidateAnswerResponse =
            throw IOException("Failed to connect")
    }

    @Test
    fun aFailedCallLeavesTheErrorAndNoResult() {
        val viewModel = StartGameFollowCluesViewModel(
            GenerateCluesUseCase(unreachableServer),
            ValidateAnswerUseCase(unreachableServer)
        )
        // Each failure is told in a toast; the view model goes on once the activity's collector (here, the test's)
        // has taken it.
        val collector = MainScope().launch { EventBus.events.collect { } }
        viewModel.getCluesGCP(listOf("Sol"), "Ciencia", "es")
        viewModel.validateAnswerWithAi("Sol", "sol", "Ciencia")
        // Runs everything queued on the main looper, so both launched coroutines finish before the
        // collector is cancelled and the states are read.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        // The expected state holds only the error, with every other field at its constructor
        // default, so no partial result is left behind.
        assertEquals(StartGameFollowCluesViewState(error = "Network Error"), viewModel.getWordsCluesState.value)
        assertEquals(
            StartGameFollowCluesAnswerValidationViewState(error = "Network Error"),
            viewModel.getAnswerValidationState.value
        )
    }

    @Test
    fun theSoundsAreReleasedWhenMadeAgainAndWhenTheScreenIsLeft() {
        // Gives every data source an empty MediaInfo, so preparing a sound under Robolectric does
        // not fail for want of media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records the shadow of each MediaPlayer as it is created, in creation order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, viewModelFactory {
            initializer { StartGameFollowCluesViewModel(GenerateCluesUseCase(unreachableServer), ValidateAnswerUseCase(unreachableServer)) }
        })[StartGameFollowCluesViewModel::class.java]
        val context = ApplicationProvider.getApplicationContext<Context>()
        viewModel.initializeMediaPlayers(context)
        // A second call, so the assert can show that the first set of players is released when the
        // second is made.
        viewModel.initializeMediaPlayers(context)
        store.clear()
        // Six players across the two calls, all in END, the state MediaPlayer.release() leaves:
        // none is left unreleased after the store clears.
        assertEquals(List(6) { ShadowMediaPlayer.State.END }, players.map { it.state })
    }
}
