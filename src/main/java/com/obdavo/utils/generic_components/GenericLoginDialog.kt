/*
 * Shows a modal sign-in dialog: a purple title bar above a looping animation, then a Google
 * sign-in area, then a dismiss button. The sign-in area follows the given LoginViewModel's
 * signInGoogleState. While it is loading, a spinner is shown. Once it holds an authentication, the
 * area draws nothing and onSuccess runs. Otherwise it shows a button that starts signInGoogle with
 * the current context. Both buttons vibrate and play a click sound before doing their action, and
 * it is the caller's callbacks that close the dialog or react to success.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.login.presentation.login_screen.LoginViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

/**
 * Generic login dialog.
 * @param onDismiss trigger when user rejects to signin.
 * @param onSuccess trigger when user signs in successfully.
 * @param model [LoginViewModel].
 */
@Composable
fun GenericLoginDialog(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    model: LoginViewModel = hiltViewModel()
) {
    // Dialog reports back presses and taps outside the card through onDismissRequest, so those
    // paths reach onDismiss without going through the dismiss button's vibration and click sound.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The card fills the dialog's width with a white background, so the purple title bar and
        // buttons stand out against it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ){
            // Children stack top to bottom. After authentication succeeds, the Google area draws
            // nothing, so the Column holds only the header, the animation and the dismiss button.
            Column {
                // Takes no parameters, so the header and animation do not change with sign-in
                // state.
                GenericLoginDialogLottie()
                // The same model given to the dialog is passed down. With the default
                // hiltViewModel(), it is the instance from the nearest ViewModelStoreOwner, so any
                // other screen using that owner sees the same sign-in state.
                GenericLoginDialogGoogleButton(model, onSuccess)
                // The dismiss button stays visible in every sign-in state, including while
                // loading, so the user can always leave the dialog.
                GenericLoginDialogDismissButton(onDismiss)
            }
        }
    }
}

/**
 * The Lottie animation.
 */
@Composable
fun GenericLoginDialogLottie() {
    //lottie
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_login_greeting))
    // With IterateForever, progress keeps cycling from 0 to 1 and never stops. Until the raw
    // resource has loaded, composition is null and the animation has nothing to draw.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // box around title
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.purpleStrong),
        contentAlignment = Alignment.TopStart
    ) {
        //title text
        Text(
            text = stringResource(id = R.string.login_dialog_title),
            modifier = Modifier
                .padding(vertical = 15.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

    }

    // Progress is passed as a lambda, so the changing value is read when the animation draws
    // rather than when this function composes. This avoids recomposing the whole function on every
    // frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .height(200.dp)
            .width(200.dp)
    )
}

/**
 * Sign in page, top down:
 * Google(signin)
 */
@Composable
fun GenericLoginDialogGoogleButton(
    loginViewModel: LoginViewModel,
    onSuccess: () -> Unit
) {
    // The context is captured during composition and later used inside the click lambda for
    // vibration, sound and signInGoogle.
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the app is in the background show up when it returns.
    val signInGoogleState by loginViewModel.signInGoogleState.collectAsStateWithLifecycle()

    // Loading is checked first: while isLoading is true, neither the button nor the onSuccess
    // effect runs, even if authentication is already set.
    if (signInGoogleState.isLoading) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .padding(bottom = 15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses the tertiary color, the same color as the Google button it
            // temporarily replaces.
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.tertiary,
                strokeWidth = 4.dp)
        }
    } else {
        // Once authentication is set, the Google button is no longer drawn and onSuccess is called
        // once for that authentication, not again on each recomposition.
        if (signInGoogleState.authentication != null) {
            // User is successfully authenticated
            LaunchedEffect(signInGoogleState.authentication) { onSuccess() }
        } else {
            //top space
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .padding(bottom = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                //button for login with google.
                MyButton(
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        //sign in with google.
                        loginViewModel.signInGoogle(context)
                    },
                    text = stringResource(id = R.string.login_google),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiary,
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 20.dp),
                    intRes = R.drawable.ic_google_30
                )
            } // end of box (google button)
        }
    }
}

/**
 * Login dialog dismiss button.
 */
@Composable
fun GenericLoginDialogDismissButton(
    onDismiss: () -> Unit,
) {
    // The context is read here so the click lambda below can use it after composition.
    val context = LocalContext.current
    //dismiss button
    MyButton(
        {
            // Feedback comes first, so the vibration and sound still play even if onDismiss
            // removes this dialog from composition straight away.
            vibrate(context)
            playClickSound(context)
            // Closing the dialog is up to the caller; this button only reports that the user asked
            // to dismiss it.
            onDismiss()
        }, //dismiss the dialog
        stringResource(id = R.string.categories_dialog_subscription_cancel),
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        ),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp)
            .padding(vertical = 15.dp)
    )
}

/**
 * Generic login dialog preview.
 */
@Composable
@Preview
fun GenericLoginDialogPreview() {
    // The preview applies CharadesAiTheme with dynamicColor set to false and passes an empty
    // content lambda.
    CharadesAiTheme(
        dynamicColor = false
    ) {
    }
}
