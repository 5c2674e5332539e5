/*
 * Handles a tap on a mode card: vibrate and click sound come first, then either mode selection or
 * the invitation dialog.
 */
package com.obdavo.utils.pre_play_component

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

class PrePlayCardModeClick(
    val context: Context,
    val isPossibleLock: Boolean,
    val viewModel: PrePlayDialogViewModel,
    val mode: String,
    val isEnable: State<Boolean>,
    val invitationDialog: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        vibrate(context)
        playClickSound(context)

        // Without a possible lock the mode is always set; otherwise it is set only while isEnable
        // is true, else the invitation dialog opens.
        if (!isPossibleLock) viewModel.setMode(mode)
        else if (isEnable.value) viewModel.setMode(mode)
        else invitationDialog.value = true
    }
}
