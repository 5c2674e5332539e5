/*
 * Returns a click handler that vibrates, plays a click sound, then calls onDismiss.
 */
package com.obdavo.utils.pre_play_component

import android.content.Context
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

fun createDismissAction(
    context: Context,
    onDismiss: () -> Unit
) = {
    vibrate(context = context)
    playClickSound(context)
    onDismiss()
}
