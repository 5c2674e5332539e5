/*
 * Tap handler that vibrates, plays a click sound, then navigates the bottom graph to the charades
 * screen.
 */
package com.obdavo.categories.presentation

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavController
import com.obdavo.navigation.CharadesAi
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

internal class RedirectPressLambda(
    private val context: Context,
    private val navBottomController: NavController
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        vibrate(context)
        playClickSound(context)
        // Navigation comes last, so the feedback starts before the screen changes.
        navBottomController.navigate(CharadesAi(false))
    }
}
