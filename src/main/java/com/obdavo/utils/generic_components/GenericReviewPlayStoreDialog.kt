/*
 * Shows a modal review prompt whose title, Lottie animation, description and buttons all follow
 * one string status held by the top composable. The status starts at "first-question", where a
 * yes/no row is shown. Pressing no moves it to "review-message-in-mail", which offers a single
 * mail button. Pressing yes starts the review flow for the given activity. The helper composables
 * only read the status, and the yes/no row receives a setter lambda, so every change goes through
 * the state held in the root composable. onReviewOrEmailSent reports a finished review or mail,
 * while onDismiss is reached only through the dismiss button.
 */
package com.obdavo.utils.generic_components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.launchRedirectToMail
import com.obdavo.utils.launchReviewFlow
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Root of the dialog; the caller decides when to show or remove it, because the dialog never
 * closes itself and only invokes the two callbacks.
 */
@Composable
fun GenericReviewPlayStoreDialog(
    onDismiss: () -> Unit,
    onReviewOrEmailSent: () -> Unit,
    activity: Activity
) {
    // Status is remembered only while the dialog stays in composition, so removing and re-showing
    // it starts again at "first-question".
    var dialogStatus by remember {mutableStateOf("first-question")}

    // El dialogo solo se cierra con el boton de descartar
    Dialog(
        onDismissRequest = {}
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title, image and description each pick their content from the same status
                    // string, so a status change redraws all three together with the buttons
                    // below.
                    GenericReviewPlayStoreDialogTitle(dialogStatus)
                    GenericReviewPlayStoreDialogImage(dialogStatus)
                    GenericReviewPlayStoreDialogDescription(dialogStatus)
                    // The yes/no row appears only in the first step; any other status, including
                    // an unrecognised one, gets the single action button instead.
                    if (dialogStatus == "first-question") {
                        // Only this row is given a way to change the status; it passes the new
                        // status string back through the lambda.
                        GenericReviewPlayStoreYesOrNot(
                            onUpdateDialogStatus = { dialogStatus = it },
                            onReviewOrEmailSent = onReviewOrEmailSent,
                            activity = activity
                        )
                    } else {
                        GenericReviewPlayStoreDialogButton(
                            currentStatus = dialogStatus,
                            onReviewOrEmailSent = onReviewOrEmailSent,
                            activity = activity
                        )
                    }
                    // The dismiss button is shown in every status.
                    GenericReviewPlayStoreDialogDismissButton(onDismiss = onDismiss)
                }
            }
        }
    }
}

/**
 * Title text is chosen by exact string comparison; any status other than the two named ones,
 * including "first-question", falls to the generic title.
 */
@Composable
fun GenericReviewPlayStoreDialogTitle(
    currentStatus: String
){
    val title: String = if (currentStatus == "review-message-in-mail"){
        stringResource(R.string.end_game_review_dialog_title_not_like_app)
    } else if (currentStatus == "review-in-store"){
        stringResource(R.string.end_game_review_dialog_title_like_app)
    } else {
        stringResource(R.string.end_game_review_dialog_title)
    }

    // Full-width purple header strip behind the white title text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.purpleStrong),
        contentAlignment = Alignment.TopStart
    ){
        Text(
            text = title,
            fontSize = 24.sp,
            modifier = Modifier
                .padding(vertical = 15.dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
    }
}

@Composable
fun GenericReviewPlayStoreDialogImage(
    currentStatus: String
){
    // Stars for "review-in-store", a mail animation for "review-message-in-mail", and the generic
    // review animation for everything else.
    val animationRes = if (currentStatus == "review-in-store") {
        R.raw.animation_stars
    } else if (currentStatus == "review-message-in-mail"){
        R.raw.animation_send_mail
    } else {
        R.raw.animation_review
    }
    // The composition is loaded from the raw resource, and progress loops forever once it is
    // ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // Only the stars animation runs at half speed; the other two play at normal speed.
    val animationSpeed = if (currentStatus == "review-in-store") {
        0.5f
    } else {
        1f
    }

    val progress by animateLottieCompositionAsState(
        composition,
        speed = animationSpeed,
        iterations = LottieConstants.IterateForever,
    )
    // Progress is passed as a lambda, so the looping value is read when the animation is drawn
    // rather than captured once at this point.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth()
            .padding(horizontal = 25.dp)
    )
}

@Composable
fun GenericReviewPlayStoreDialogDescription(
    currentStatus: String
){
    // Same three-way choice as the title, so each status has its own title and description pair,
    // with unknown statuses getting the generic texts.
    val description: String = if (currentStatus == "review-in-store") {
        stringResource(R.string.end_game_review_dialog_description_like_app)
    } else if (currentStatus == "review-message-in-mail"){
        stringResource(R.string.end_game_review_dialog_description_not_like_app)
    } else {
        stringResource(R.string.end_game_review_dialog_description)
    }

    MyNormalText(
        text = description,
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(bottom = 5.dp),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        color = AppColors.darkGrey
    )
}
/**
 * First step of the flow, shown only while the status is "first-question".
 */
@Composable
fun GenericReviewPlayStoreYesOrNot(
    onUpdateDialogStatus: (String) -> Unit,
    onReviewOrEmailSent: () -> Unit,
    activity: Activity
) {
    // The context is captured here because the click lambdas run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        //Si no le gusta la app, se pasa al paso de enviar un mail
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                onUpdateDialogStatus("review-message-in-mail")
            },
            text = stringResource(R.string.charades_ai_confirm_generation_no_button),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.middleGray,
                contentColor = Color.White
            ),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        )
        //Si le gusta la App, se lanza el intent de revisar en la tienda
        MyButton(
            onClick = {
                vibrate(context)
                playClickSound(context)
                launchReviewFlow(
                    activity = activity,
                    onReviewDone = {
                        onReviewOrEmailSent()
                    }
                )
            },
            text = stringResource(R.string.charades_ai_confirm_generation_yes_button),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.purpleStrong,
                contentColor = Color.White
            ),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        )
    }
}

/**
 * Single action button for every status after the first question; its text and click behaviour are
 * both decided by the status.
 */
@Composable
fun GenericReviewPlayStoreDialogButton(
    currentStatus: String,
    onReviewOrEmailSent: () -> Unit,
    activity: Activity
) {
    val context = LocalContext.current
    // "review-in-store" and the default branch use the same button text; only the mail step gets
    // its own label.
    val buttonText: String = if (currentStatus == "review-in-store") {
        stringResource(R.string.end_game_review_dialog_button)
    } else if (currentStatus == "review-message-in-mail") {
        stringResource(R.string.end_game_review_dialog_button_send_mail)
    } else {
        stringResource(R.string.end_game_review_dialog_button)
    }

    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            if (currentStatus == "review-in-store") {
                // In the review-in-store case, onReviewOrEmailSent is passed as the onReviewDone
                // callback, so completion is reported only when launchReviewFlow calls it back.
                launchReviewFlow(
                    activity = activity,
                    onReviewDone = {
                        onReviewOrEmailSent()
                    }
                )
            } else {
                // In the mail step, and for any status other than "review-in-store", completion is
                // reported right after the mail redirect is launched, without waiting for any
                // result from it.
                launchRedirectToMail(activity)
                onReviewOrEmailSent()
            }
        },
        text = buttonText,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp)
    )
}

/**
 * Runs the same vibration and click sound as the other buttons and then hands control to
 * onDismiss; it is the only way out of the dialog.
 */
@Composable
fun GenericReviewPlayStoreDialogDismissButton(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The smaller button gets wider side padding (60dp) than the action buttons (20dp), so it is
    // drawn narrower below them.
    MyLittleButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            onDismiss()
        },
        text = stringResource(R.string.notification_button_dismiss),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp)
            .padding(top = 10.dp)
            .padding(bottom = 20.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun GenericReviewPlayStoreDialogPreview() {

}
