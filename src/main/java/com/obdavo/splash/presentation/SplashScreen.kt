/*
 * Shows a splash screen and decides where the app goes next from two checks in SplashViewModel
 * plus the login state. SplashContent draws the splash UI and hosts GetMaintenanceState and
 * GetForceUpdateVersion. Each of those either navigates to its blocking screen or calls
 * plusValidation, which raises the view model's validation counter. A LaunchedEffect keyed on that
 * counter navigates to BottomNavigation or Auth once it is at least 3. SplashDisplay also requests
 * the Firebase Messaging token and logs it, separately from navigation.
 */
package com.obdavo.splash.presentation

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.navigation.Auth
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.ForceUpdate
import com.obdavo.navigation.Maintenance
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.MyTitleText
import com.google.firebase.messaging.FirebaseMessaging

/**
 * hiltViewModel supplies the view model scoped to the current navigation entry, so SplashContent
 * and both check composables share one instance and one counter.
 */
@Composable
fun SplashScreen(
    navController: NavController,
    model: SplashViewModel = hiltViewModel()
) {
    SplashContent(model,navController)


}

@Composable
fun SplashContent(
    viewModel: SplashViewModel,
    navController: NavController
) {

    val validationState by viewModel.myValidationState.collectAsStateWithLifecycle()
    // The login flag is read when the effect below fires but is not one of its keys, so a change
    // to login state alone does not re-run navigation.
    val isLoginInState by viewModel.isLoggedInState.collectAsStateWithLifecycle()
    var alreadyNavigated by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {

        CharadesAiTheme(dynamicColor = false) {

            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(13.dp),
                horizontalAlignment = Alignment.Start
            ) {

                SplashDisplay()

                // Both checks run in the same composition and do not wait for each other. Either
                // one may navigate away first while the other may still call plusValidation.
                GetMaintenanceState(viewModel, navController)

                GetForceUpdateVersion(viewModel,navController)

                // Keyed on the counter, this effect runs on first composition and again on every
                // change. While the value is below 3 it does nothing.
                LaunchedEffect(
                    validationState
                ) {
                    // Both checks (maintenance and force update) have passed
                    if (validationState >= 3 ) {

                        navController.navigate(
                            if(isLoginInState){
                                BottomNavigation
                            }else{
                                Auth
                            }
                        )

                        alreadyNavigated = true
                    }
                }

            }

        }



    }


}


@Composable
fun SplashDisplay() {

    /*Firebase Messaging*/
    var token by remember {
        // The token starts empty and changes only inside the callback below, and nothing else in
        // this file reads it.
        mutableStateOf("")
    }

    /*Lottie Animation*/
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.animation_loading
        )
    )
    // IterateForever keeps the loading animation looping for as long as this composable stays in
    // composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )


    /*Firebase Messaging*/
    LaunchedEffect(Unit) {
        // The effect keyed on Unit starts the request once per entry into composition, and the
        // listener fires asynchronously. On failure it logs a warning and returns, leaving the
        // token empty.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM", "Error al obtener el token", task.exception)
                return@addOnCompleteListener
            }

            // Obtén el token
            token = task.result
            Log.d("FCM", "Token de FCM: $token")
        }
    }

    // Children are drawn in order: the gradient fills the box, the logo card sits centered on it,
    // and the animation and text are drawn last at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

        // Ending the gradient at Offset.Infinite stretches it diagonally from the top-left corner
        // to the far bottom-right of the box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            AppColors.purpleStrong,
                            AppColors.greenNew
                        ),
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                )
        )

        Card(
            modifier = Modifier
                .align(Alignment.Center)
                .width(120.dp)
                .height(120.dp),
            shape = RoundedCornerShape(
                size = 25.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            ),
        ) {

            // The 100dp image with 13dp padding leaves the logo inset inside the 120dp card, so
            // the card's white shows around it.
            Image(
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp)
                    .padding(13.dp)
                ,
                painter = painterResource(
                    id = R.drawable.ic_logo_charadas
                ),
                contentDescription = ""
            )

        }


        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {

            // The animation is 150dp tall and sits 30dp above the bottom. The text sits 20dp above
            // the bottom, so it overlaps the animation's lower part and, being drawn later,
            // appears on top.
            Box(
                modifier = Modifier
                    .padding(bottom = 30.dp)
                    .align(Alignment.BottomCenter)
            ) {

                LottieAnimation(
                    composition = composition,
                    progress = { progress },// Tiene que ser una lambda para que sea reactivo y actualice internamente sin hacer recomposiciones
                    modifier = Modifier
                        .height(150.dp)
                )

            }



            MyTitleText(
                text = stringResource(R.string.splash_loading),
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 20.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )

        }

    }

}

@Composable
fun GetForceUpdateVersion(
    viewModel: SplashViewModel,
    navController: NavController
) {

    val state by viewModel.isForceUpdateState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The installed version name is read from the package manager on every recomposition and
    // compared against the discontinued value below.
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    var alreadyNavigated by remember { mutableStateOf(false) }


    // A null discontinuedVersion means no result yet, so nothing happens. Once it is set, a value
    // that contains versionName sends the user to ForceUpdate. For example, with versionName
    // "1.2.0", a value containing "1.2.0" triggers ForceUpdate; otherwise the check counts as
    // passed through plusValidation.
    LaunchedEffect(state.discontinuedVersion) {
        // The local flag limits the check to one outcome, either navigation or a single
        // plusValidation, even if discontinuedVersion changes again while this stays composed.
        if (!alreadyNavigated) {
            state.discontinuedVersion?.let {
                if (it.contains(versionName)) {
                    navController.navigate(ForceUpdate)
                    alreadyNavigated = true
                } else {
                    viewModel.plusValidation()
                    alreadyNavigated = true
                }
            }
        }
    }
}

@Composable
fun GetMaintenanceState(
    viewModel: SplashViewModel,
    navController: NavController
) {

    val state by viewModel.isMaintenanceState.collectAsStateWithLifecycle()
    var alreadyNavigated by remember { mutableStateOf(false) }

    // A null hoursMaintenance means the state has not arrived yet. A positive value such as 4
    // opens Maintenance(4), while 0 or a negative value counts as passed through plusValidation.
    LaunchedEffect(state.hoursMaintenance) {
        // The flag keeps a later change in hoursMaintenance from adding a second validation or a
        // second navigation.
        if (!alreadyNavigated) {
            state.hoursMaintenance?.let {
                if (it > 0) {
                    navController.navigate(Maintenance(it))
                    alreadyNavigated = true
                } else {
                    viewModel.plusValidation()
                    alreadyNavigated = true
                }
            }

        }
    }

}


@Preview( showSystemUi = true,showBackground = true)
@Composable
fun SplashDisplayPreview() {
    CharadesAiTheme {
    }
}
