package com.obdavo.start_game_follow_clues

import android.os.Looper
import com.obdavo.R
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
import com.obdavo.utils.Event
import com.obdavo.utils.EventBus
import java.io.IOException
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Mike's clues when the game server fails: a toast, and the view states end with the error and neither clues nor a
 * verdict.
 */
@RunWith(AndroidJUnit4::class)
class StartGameFollowCluesViewModelTest {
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
        viewModel.getCluesGCP(listOf("Sol"), "Ciencia", "es")
        viewModel.validateAnswerWithAi("Sol", "sol", "Ciencia")
        shadowOf(Looper.getMainLooper()).idle()
        // Each failure is told in a toast; the view model goes on once it is taken.
        val events = runBlocking { EventBus.events.take(2).toList() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(List(2) { Event.Toast(R.string.charades_ai_error_category_generated) }, events)

        assertEquals(StartGameFollowCluesViewState(error = "Network Error"), viewModel.getWordsCluesState.value)
        assertEquals(
            StartGameFollowCluesAnswerValidationViewState(error = "Network Error"),
            viewModel.getAnswerValidationState.value
        )
    }
}
