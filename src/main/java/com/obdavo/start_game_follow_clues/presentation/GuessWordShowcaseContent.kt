package com.obdavo.start_game_follow_clues.presentation

import android.content.Context
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.canopas.lib.showcase.IntroShowcaseScope
import com.canopas.lib.showcase.component.ShowcaseStyle
import com.obdavo.ui.theme.AppColors

/**
 * Showcase target at index 0: a flat, green floating action button.
 */
@Composable
internal fun IntroShowcaseScope.GuessWordShowcaseContent(
    context: Context,
    onStatusChange: (String) -> Unit
) {
    // Zero default elevation draws the button without a shadow.
    val fabElevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = 0.dp
    )
    // Index 0 makes this the first target in the showcase sequence; the overlay shows
    // GuessWordStepContent, which reports through onStatusChange, over a nearly opaque greenNew
    // background.
    val modifier = Modifier.introShowCaseTarget(
        index = 0,
        style = ShowcaseStyle.Default.copy(
            backgroundColor = AppColors.greenNew,
            backgroundAlpha = 0.98f,
            targetCircleColor = Color.White
        ),
        content = { GuessWordStepContent(context = context, onStatusChange = onStatusChange) }
    )
    // The container shares greenNew with the overlay background.
    FloatingActionButton(
        onClick = { /* No-op during tutorial overlay */ },
        modifier = modifier,
        containerColor = AppColors.greenNew,
        contentColor = Color.White,
        elevation = fabElevation
    ) {
        GuessWordFabContent()
    }
}
