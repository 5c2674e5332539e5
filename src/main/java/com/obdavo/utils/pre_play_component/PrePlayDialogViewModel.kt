/*
 * Exposes the pre-play dialog's selected level, selected mode and an enabled flag as read-only
 * state flows. validateFreeAttempt enables the flag at once when the subscription check returns
 * true. Otherwise it reads a timestamp from the "timers" shared preferences and enables the flag
 * only after 10 minutes have passed. setMikesCluesTimerPreferences clears the flag and stores the
 * current time. Only a later call to validateFreeAttempt turns the flag back on.
 */
package com.obdavo.utils.pre_play_component

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import com.obdavo.utils.getVipAiSubscriptionValidate

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PrePlayDialogViewModel @Inject constructor(): ViewModel()
{
    private val _levelSelectedState = MutableStateFlow(PrePlayDialogLevelSelectedState())
    val levelSelectedState: StateFlow<PrePlayDialogLevelSelectedState> = _levelSelectedState.asStateFlow()

    private val _modeSelectedState = MutableStateFlow(PrePlayDialogModeSelectedState())
    val modeSelectedState: StateFlow<PrePlayDialogModeSelectedState> = _modeSelectedState.asStateFlow()

    /**
     * The flag starts enabled and stays so until the timer setter or validateFreeAttempt changes
     * it.
     */
    private val _isEnable = MutableStateFlow(true)
    val isEnable: StateFlow<Boolean> = _isEnable.asStateFlow()

    fun setIsEnable(value: Boolean) {
        _isEnable.value = value
    }

    /**
     * Each setter emits a new instance. Changing the var field on the current object would not
     * emit a new value, so collectors would not be notified.
     */
    fun setMode(mode: String) {
        _modeSelectedState.value = PrePlayDialogModeSelectedState(mode = mode)
    }

    fun setLevel(level: String) {
        _levelSelectedState.value = PrePlayDialogLevelSelectedState(level = level)
    }


    // Timer function
    // --------------
    fun validateFreeAttempt(context: Context) {

        val isVipAiSubs = getVipAiSubscriptionValidate(
            context = context
        )
        if(isVipAiSubs) {
            setIsEnable(true)
        } else {

            val current = LocalDateTime.now()
            val timer = getMikesCluesTimerPreferences(
                context = context
            )
            // No saved timestamp means the timer has never been set, so the flag is enabled.
            if (timer != null) {

                // Enabled again once at least 10 minutes have passed since the timer was set
                val isAllow = ChronoUnit.MINUTES.between(timer, current) >= 10
                // MINUTES.between counts only whole minutes. For a timer set at 12:00:30, the flag
                // stays off at 12:10:29 (9 minutes) and turns on at 12:10:30.
                setIsEnable(isAllow)
            } else {
                setIsEnable(true)
            }
        }
    }

    fun getMikesCluesTimerPreferences(context: Context): LocalDateTime? {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val preferences = context.getSharedPreferences(
            "timers", MODE_PRIVATE
        )

        val dateString = preferences.getString(
            "mikes-clues-timer", null
        )

        return if (dateString != null) {
            // Parsing uses the same ISO local date-time format that the setter writes. A stored
            // string in any other format makes parse throw DateTimeParseException.
            LocalDateTime.parse(
                dateString,
                formatter
            )
        } else {
            null
        }

    }

    fun setMikesCluesTimerPreferences(context: Context) {
        // The flag is cleared before the write, so it is already off while the edit block's change
        // is being applied.
        setIsEnable(false)
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val preferences = context.getSharedPreferences(
            "timers", MODE_PRIVATE
        )
        preferences.edit {
            putString(
                "mikes-clues-timer",
                LocalDateTime.now().format(formatter)
            )
        }
    }

}
