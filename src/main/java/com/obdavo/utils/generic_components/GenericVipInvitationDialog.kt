/*
 * Shows a modal that invites the user to the VIP subscription, built from four composables that
 * the Card stacks top to bottom: a purple title bar, a looping Lottie animation with a bold
 * description, a subscribe button and a cancel button. The caller owns the dialog's visibility
 * through onDismiss and supplies the NavController that the subscribe button navigates with. Both
 * buttons vibrate and play a click sound before they act.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.navigation.CharadesVip
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

@Composable
fun GenericVipInvitationDialog(onDismiss: () -> Unit, navBottomController: NavController) {

    // onDismissRequest fires on a back press or a tap outside the dialog, so the caller's
    // onDismiss runs from these gestures as well as from the cancel button.
    Dialog(onDismissRequest = onDismiss) {
        // Card lays out its content as a column, so the order of the four calls below is the order
        // they appear on screen.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            GenericVipInvitationDialogTitle()
            GenericVipInvitationDialogDescription()
            GenericVipInvitationDialogSubscriptionButton(navBottomController)
            GenericVipInvitationDialogDismissButton(onDismiss)
        }
    }
}

@Composable
fun GenericVipInvitationDialogTitle() {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.purpleStrong),
        contentAlignment = Alignment.TopStart
    ) {

        // Padding is applied before fillMaxWidth, so the text is inset 15dp vertically and 10dp
        // horizontally inside the full-width purple box, and the box grows to fit it.
        Text(
            text = stringResource(R.string.categories_dialog_subscription_title),
            modifier = Modifier
                .padding(vertical = 15.dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun GenericVipInvitationDialogDescription(){

    // Lottie animation
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_premium))
    // IterateForever makes the progress loop from 0 to 1 for as long as the composable stays in
    // composition; while the composition is still loading, the animation has nothing to draw.
    val preloaderProgress by animateLottieCompositionAsState(
        lottieComposition,
        iterations = LottieConstants.IterateForever
    )

    // Passing the progress as a lambda lets each frame be read at draw time instead of recomposing
    // this function. The 10dp vertical padding sits inside the 165dp height, which leaves 145dp
    // for the animation.
    LottieAnimation(
        composition = lottieComposition,
        progress = { preloaderProgress },
        modifier = Modifier
            .height(165.dp)
            .padding(vertical = 10.dp)
    )

    //Description
    MyNormalText(
        stringResource(R.string.categories_dialog_subscription_description_finish),
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(bottom = 15.dp),
        textAlign = TextAlign.Center,
        fontSize = 18.sp,
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun GenericVipInvitationDialogSubscriptionButton(navController: NavController){

    val context = LocalContext.current

    // The subscribe button navigates to CharadesVip(false) and does not call onDismiss. The 80dp
    // horizontal padding is applied inside the full width, so on a 360dp-wide dialog the button is
    // 200dp wide and 60dp tall.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            navController.navigate(CharadesVip(false))
        },
        text = stringResource(id = R.string.categories_dialog_subscription_accept),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 80.dp)
    )
}

@Composable
fun GenericVipInvitationDialogDismissButton(onDismiss: () -> Unit) {

    val context = LocalContext.current

    // The vertical padding comes last, so the cancel button gets 15dp of space above and below it,
    // which separates it from the subscribe button and the card's bottom edge.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onDismiss()
        },
        text = stringResource(id = R.string.categories_dialog_subscription_cancel),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp)
            .padding(vertical = 15.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun GenericVipInvitationDialogPreview(){

    // The preview uses a fresh NavController and disables dynamic color, so the theme's fixed
    // palette is shown.
    val navController = rememberNavController()

    CharadesAiTheme(dynamicColor = false) {

        GenericVipInvitationDialog(
            onDismiss = {},
            navBottomController = navController
        )
    }
}
