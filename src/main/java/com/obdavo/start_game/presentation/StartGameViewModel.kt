package com.obdavo.start_game.presentation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StartGameViewModel @Inject constructor(
    private val sensorManager: SensorManager
) : ViewModel(), SensorEventListener {

    private var mediaWrongAnswer: MediaPlayer? = null
    private var mediaCorrectAnswer: MediaPlayer? = null
    private var mediaCountDown: MediaPlayer? = null

    /**
     * MediaPlayer.create returns null on failure, and the play methods then do nothing.
     */
    fun initializeMediaPlayers(context: Context) {
        // A second call, as when the activity is recreated, releases the players of the first.
        mediaWrongAnswer?.release()
        mediaCorrectAnswer?.release()
        mediaCountDown?.release()
        mediaWrongAnswer = MediaPlayer.create(context, R.raw.wrong_answer)
        mediaCorrectAnswer = MediaPlayer.create(context, R.raw.correct_answer)
        mediaCountDown = MediaPlayer.create(context, R.raw.countdown_to_start)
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

    private var rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private var rotationMatrix = FloatArray(9)
    private var orientationAngles = FloatArray(3)

    enum class ResponseState {
        Normal,
        Correct,
        Incorrect,
        ReturnInitialPosition
    }

    private val _initialPosition = MutableStateFlow(false)
    val initialPosition: StateFlow<Boolean> = _initialPosition.asStateFlow()
    /**
     * This stays null until the first initial-position reading, so no answer can register before
     * then.
     */
    private val _responseState = MutableStateFlow<ResponseState?>(null)
    val responseState: StateFlow<ResponseState?> = _responseState.asStateFlow()
    private var context: Context? = null

    private var alreadyChangeFromReturnInitial: Boolean = true
    private var responseDelayJob: Job? = null
    private var returnInitialJob: Job? = null
    fun startSensorListening(context: Context) {
        this.context = context
        // Reset so the player must hold the phone in the initial range again after each start.
        _initialPosition.value = false
        sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_UI)
    }

    fun stopSensorListening() {
        sensorManager.unregisterListener(this)
    }

    /**
     * A stored value of 0 or less gives 60.
     */
    fun getMatchTimeSharedPreferences(context: Context): Int {
        val matchTimePref = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            .getInt("match_time", 0)
        // If timer isn't set, set 60s as default
        val matchTime = if (matchTimePref > 0) matchTimePref else 60
        return matchTime
    }


    fun setTutorialTraditionalCharadesSharedPreferences(context: Context) {
        val preferences = context.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Set tutorial as true
        editor.putBoolean("tutorial-traditional-charades", true)
        editor.apply()
    }

    fun getTutorialTraditionalCharadesSharedPreferences(context: Context): Boolean {
        val preferences = context.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        return preferences.getBoolean("tutorial-traditional-charades", false)
    }

    private fun setResponse(response: ResponseState) {
        // Cancel the current job, if any
        responseDelayJob?.cancel()

        // A changed state keeps this job active for 0.5 s, and onSensorChanged ignores new answers
        // and Normal while it runs. Repeating the current state ends the job at once.
        responseDelayJob = viewModelScope.launch {
            if (_responseState.value != response) {
                // If the states are different, change the state and keep the job active for a delay
                _responseState.value = response
                delay(500) // 0.5 seconds
            } else {
                // If the states are the same, update the state immediately
                _responseState.value = response
            }
        }
    }
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // Convert angles from radians to degrees
            val roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat() // Roll
            val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat() // Pitch

            // Print roll and pitch values into Logcat
            Log.d("Grados: " , "Roll: $roll, Pitch: $pitch")

            // Ignore if pitch is not between -10 and 10 degrees
            if (pitch > -10f && pitch < 10f) {
                // Roll is in degrees from getOrientation, in -180..180.
                if (roll in -45f..-5f) {
                    alreadyChangeFromReturnInitial = true
                    returnInitialJob?.cancel()
                    // Answers count only from Normal with no delay running, so after each answer
                    // the phone must pass through the initial range before another answer
                    // registers.
                    if ((responseDelayJob?.isActive != true) && _responseState.value == ResponseState.Normal)
                        setResponse(ResponseState.Incorrect)
                }
                else if (roll in -175f..-120.00001f) {
                    alreadyChangeFromReturnInitial = true
                    returnInitialJob?.cancel()
                    if ((responseDelayJob?.isActive != true) && _responseState.value == ResponseState.Normal)
                        setResponse(ResponseState.Correct)
                }
                // roll within -110 and -55 degrees indicates initial position
                else if (roll in -110f..-55f) {
                    _initialPosition.value = true
                    alreadyChangeFromReturnInitial = true
                    returnInitialJob?.cancel()
                    // Normal is held back while a delay runs, so a Correct or Incorrect state
                    // stays for at least 0.5 s.
                    if (responseDelayJob?.isActive != true) {
                        setResponse(ResponseState.Normal)
                    }
                }
                // Outside the answer and initial ranges, the player needs to return to the
                // initial position within 1.5 seconds.
                // If they do not return in time, show the Return Initial Position screen.
                else if (roll >= -4.99999f || roll <= -175.00002f) {
                    alreadyChangeFromReturnInitial = false
                    // One wait at a time. Any answer or initial reading within 1.5 s cancels it,
                    // so a later leave starts a full wait of its own.
                    if (responseDelayJob?.isActive != true && returnInitialJob?.isActive != true) {
                        returnInitialJob = viewModelScope.launch {
                            delay(1500) // wait 1.5 seconds
                            if (!alreadyChangeFromReturnInitial) {
                                setResponse(ResponseState.ReturnInitialPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
    }
    override fun onCleared() {
        super.onCleared()
        mediaWrongAnswer?.release()
        mediaCorrectAnswer?.release()
        mediaCountDown?.release()
    }
}
