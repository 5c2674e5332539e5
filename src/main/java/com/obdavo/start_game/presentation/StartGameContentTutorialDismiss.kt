/*
 * Tutorial dismiss callback: stores the tutorial flag through the view model, then sets
 * alreadyShow so the content body recomposes past the tutorial.
 */
package com.obdavo.start_game.presentation

import android.content.Context
import androidx.compose.runtime.MutableState

class StartGameContentTutorialDismiss(
    private val viewModel: StartGameViewModel,
    private val context: Context,
    private val alreadyShow: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.setTutorialTraditionalCharadesSharedPreferences(context)
        alreadyShow.value = true
    }
}
