/*
 * Builds a click handler that vibrates and plays a click sound, then packs category, level and
 * mode into a CategoryPlay. It serializes that to JSON, navigates to StartGame with the string,
 * then dismisses. AI play always sends "ai-level" instead of the selected level.
 */
package com.obdavo.utils.pre_play_component

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.navigation.StartGame
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.google.gson.Gson

fun createPlayAction(
    context: Context,
    category: Category,
    isFromAi: Boolean,
    viewModel: PrePlayDialogViewModel,
    navController: NavController,
    onDismiss: () -> Unit,
    stateLevel: State<PrePlayDialogLevelSelectedState>,
    stateMode: State<PrePlayDialogModeSelectedState>
) = {
    vibrate(context = context)
    playClickSound(context)
    val gson = Gson()
    val play = CategoryPlay(
        category = category,
        level = if (isFromAi) "ai-level" else stateLevel.value.level,
        mode = stateMode.value.mode
    )
    if (stateMode.value.mode == "game-mode-mikes-clues") {
        // Only this mode sets timer preferences, and it does so before navigating away.
        viewModel.setMikesCluesTimerPreferences(context)
    }
    val playJson = gson.toJson(play)
    navController.navigate(StartGame(playJson))
    onDismiss()
}
