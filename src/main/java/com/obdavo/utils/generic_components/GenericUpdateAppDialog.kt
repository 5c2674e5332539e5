/*
 * Shows a modal prompt asking the user to update the app. A fixed-size box holds a white rounded
 * card with a title, a looping Lottie animation and an action button, and a close icon sits on top
 * of the card's top-right corner. The close icon and the button both vibrate and play a click
 * sound before calling the caller's callback. A back press or outside tap goes straight to
 * onDismiss, with no vibration or sound. The dialog keeps no state of its own.
 */
package com.obdavo.utils.generic_components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

@Composable
fun GenericUpdateAppDialog(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    context: Context
) {
    // Compose's Dialog calls onDismissRequest on back press or a tap outside the window.
    Dialog(onDismissRequest = { onDismiss() }) {
        // Box stacks its children in declaration order, so the close icon declared after the card
        // is drawn over it.
        Box (
            modifier = Modifier
                .width(300.dp)
                .height(360.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The card fills the 300 dp width, and its height follows its content.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                GenericUpdateAppDialogTitle()
                GenericUpdateAppDialogLottie()
                // Only onSuccess is passed, because the button reads its own context from
                // LocalContext rather than the context parameter.
                GenericUpdateAppDialogButton(
                    onSuccess
                )
            }

            // Close button in the top-right corner
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .padding(top = 10.dp)
                    .size(45.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        onClick = {
                            vibrate(context)
                            playClickSound(context)
                            onDismiss()
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The icon keeps its painter's intrinsic size inside the 45 dp clickable box, so
                // the tap area does not depend on the drawable.
                Icon(
                    painter = painterResource(R.drawable.ic_cancel_circle_50),
                    contentDescription = "Log - Tutorial",
                    tint = AppColors.strongGray
                )
            }
        }
    }
}

@Composable
fun GenericUpdateAppDialogTitle(){
    // The arguments are positional, so their order must match MyTitleText's parameter list.
    MyTitleText(
        stringResource(R.string.dialog_update_version_app_title),
        Modifier.padding(horizontal = 25.dp)
            .padding(top = 10.dp),
        24.sp,
        AppColors.darkGrey,
        24.sp,
        FontWeight.Bold
    )
}

@Composable
fun GenericUpdateAppDialogLottie() {
    // Until the raw resource is loaded the composition is null, and LottieAnimation draws nothing
    // in the meantime.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.animation_update_app)
    )

    // IterateForever keeps progress cycling from 0 to 1 for as long as this composable stays in
    // the composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // Passing progress as a lambda lets the animation read each frame's value when drawing, rather
    // than when building the composable.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .width(300.dp)
            .height(300.dp)
    )
}

@Composable
fun GenericUpdateAppDialogButton(
    onSuccess: () -> Unit
){
    // The context is captured here so the onClick lambda can use it outside the composable scope.
    val context = LocalContext.current
    // Feedback runs before onSuccess, so the vibration and sound still happen even if onSuccess
    // closes the dialog.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onSuccess()
        },
        text = stringResource(R.string.dialog_update_version_app_button),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .padding(bottom = 15.dp)
            .width(160.dp)
    )
}
