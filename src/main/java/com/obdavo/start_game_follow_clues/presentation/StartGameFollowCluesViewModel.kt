/*
 * Runs the state for a clue-guessing game screen. It fetches a list of clues and checks a typed
 * answer through two use cases. Each result is exposed as a StateFlow that goes from loading to
 * either data or an error message, and each failure is also sent as a toast through EventBus. It
 * also holds three sound-effect players, which give no sound until initializeMediaPlayers has run
 * and are released when the ViewModel is cleared. Settings and a tutorial flag are read from and
 * written to SharedPreferences.
 */
package com.obdavo.start_game_follow_clues.presentation

import android.content.Context
import android.media.MediaPlayer
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.obdavo.R
import com.obdavo.start_game_follow_clues.domain.model.GenerateCluesRequest
import com.obdavo.start_game_follow_clues.domain.model.ValidateAnswerRequest
import com.obdavo.start_game_follow_clues.domain.usecase.GenerateCluesUseCase
import com.obdavo.start_game_follow_clues.domain.usecase.ValidateAnswerUseCase
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesAnswerValidationViewState
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesTextAnswer
import com.obdavo.start_game_follow_clues.presentation.states.StartGameFollowCluesViewState
import com.obdavo.utils.Event
import com.obdavo.utils.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StartGameFollowCluesViewModel @Inject constructor(
    private val generateCluesUseCase: GenerateCluesUseCase,
    private val validateAnswerUseCase: ValidateAnswerUseCase,
) : ViewModel() {
    /**
     * These stay null until initializeMediaPlayers runs, so the play methods do nothing before
     * that call.
     */
    private var mediaCorrectAnswer: MediaPlayer? = null
    private var mediaCountDown: MediaPlayer? = null
    private var mediaWrongAnswer: MediaPlayer? = null
    private var actualWord = ""

    private val _textAnswerState = MutableStateFlow(StartGameFollowCluesTextAnswer())
    val textAnswerState: StateFlow<StartGameFollowCluesTextAnswer> = _textAnswerState.asStateFlow()

    private val _getWordsCluesState = MutableStateFlow(
        StartGameFollowCluesViewState()
    )
    val getWordsCluesState = _getWordsCluesState.asStateFlow()

    private val _getAnswerValidationState = MutableStateFlow(
        StartGameFollowCluesAnswerValidationViewState()
    )
    val getAnswerValidationState = _getAnswerValidationState.asStateFlow()

    /**
     * Starts as null rather than Normal, so collectors can tell that no outcome has been set yet.
     */
    private val _responseState = MutableStateFlow<ResponseState?>(null)
    val responseState = _responseState.asStateFlow()

    /**
     * Each call runs in its own coroutine in viewModelScope, and the clue state belongs to
     * whichever call finishes last.
     */
    fun getCluesGCP(topics: List<String>, context: String, language: String) {
        viewModelScope.launch {
            // Set Loading to true and clean previous errors and data
            _getWordsCluesState.update { it.copy(isLoading = true, clueList = emptyList(), error = null) }
            // Call data
            generateCluesUseCase(GenerateCluesRequest(topics, context, language)).apply {
                // If right, update state/UI
                if (this is Either.Right) {
                    val data = value
                    _getWordsCluesState.update {
                        it.copy(
                            isLoading = false,
                            clueList = data,
                        )
                    }
                }
                // If left, update error/UI
                if (this is Either.Left) {
                    // On failure the clue list stays empty, because the first update already
                    // cleared it, and only the error message is filled in.
                    val error = value
                    EventBus.sendEvent(Event.Toast(R.string.charades_ai_error_category_generated))

                    _getWordsCluesState.update {
                        it.copy(
                            isLoading = false,
                            error = error.error.message,
                        )
                    }
                }
            }
        }
    }

    /**
     * isEqual is reset to null at the start, so the UI can tell a pending check apart from an
     * earlier true or false result.
     */
    fun validateAnswerWithAi(correct: String, answer: String, context: String) {
        viewModelScope.launch {
            // Set Loading to true and clean previous errors and data
            _getAnswerValidationState.update { it.copy(isLoading = true, isEqual = null, error = null) }
            // Call data; the language is always Spanish
            validateAnswerUseCase(ValidateAnswerRequest(correct, answer, context, "es")).apply {
                // If right, update state/UI
                if (this is Either.Right) {
                    val data = value
                    _getAnswerValidationState.update {
                        it.copy(
                            isLoading = false,
                            isEqual = data,
                        )
                    }
                }
                // If left, update error/UI
                if (this is Either.Left) {
                    val error = value
                    // This sends the same toast resource as a failed clue request.
                    EventBus.sendEvent(Event.Toast(R.string.charades_ai_error_category_generated))

                    _getAnswerValidationState.update {
                        it.copy(
                            isLoading = false,
                            error = error.error.message,
                        )
                    }
                }
            }
        }
    }

    fun initializeMediaPlayers(context: Context) {
        // A second call releases the players of the first.
        releaseMediaPlayers()
        // MediaPlayer.create returns null when it cannot create the player, and the safe calls in
        // the play methods then skip that sound.
        mediaWrongAnswer = MediaPlayer.create(context, R.raw.wrong_answer)
        mediaCorrectAnswer = MediaPlayer.create(context, R.raw.correct_answer)
        mediaCountDown = MediaPlayer.create(context, R.raw.countdown_to_start)
    }

    /**
     * The fields keep their references after release.
     */
    private fun releaseMediaPlayers() {
        mediaWrongAnswer?.release()
        mediaCorrectAnswer?.release()
        mediaCountDown?.release()
    }

    /**
     * Frees the native players when the ViewModel is destroyed with its screen.
     */
    override fun onCleared() {
        super.onCleared()
        releaseMediaPlayers()
    }

    fun getMatchTimeSharedPreferences(context: Context): Int {
        val sp = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        var matchTime = sp.getInt("match_time", 0)
        // Zero, a missing key or a negative value falls back to 60. For example, a stored 90
        // returns 90, while a stored 0 or -5 returns 60.
        matchTime = if (matchTime > 0) matchTime else 60
        return matchTime
    }

    fun setTutorialMikeCluesSharedPreferences(context: Context) {
        // Writes the same file and key that getTutorialMikeCluesSharedPreferences reads. edit
        // applies the change asynchronously.
        context.getSharedPreferences("tutorial", Context.MODE_PRIVATE).edit { putBoolean("tutorial-mikes-clues", true) }
    }

    fun getTutorialMikeCluesSharedPreferences(context: Context): Boolean {
        val sp = context.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        // This returns false until the setter has run at least once on this device.
        return sp.getBoolean("tutorial-mikes-clues", false)
    }

    fun setTextAnswer(text: String) {
        // Replaces the whole state object instead of copying it, so any other fields of the answer
        // state go back to their defaults.
        _textAnswerState.value = StartGameFollowCluesTextAnswer(text)
    }

    fun playCountDownSound() {
        mediaCountDown?.start()
    }

    fun playCorrectAnswerSound() {
        mediaCorrectAnswer?.start()
    }

    fun playWrongAnswerSound() {
        mediaWrongAnswer?.start()
    }

    /**
     * Normal, Correct and Skip are the outcomes of a round that collectors of responseState react
     * to.
     */
    enum class ResponseState { Normal, Correct, Skip }

    fun normalState() {
        // Each of these three setters overwrites the previous outcome. Setting the same value
        // twice in a row emits nothing new, because StateFlow ignores equal values.
        _responseState.update { ResponseState.Normal }
    }

    fun correctAnswer() {
        _responseState.update { ResponseState.Correct }
    }

    fun nextWord() {
        _responseState.update { ResponseState.Skip }
    }
}
