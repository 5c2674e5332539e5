/*
 * Builds the login screen: on first composition the whole content slides up from below the screen,
 * then shows the app icon, a title, a guest button, a Google button and a terms checkbox. Each
 * button reads its own sign-in state flow from LoginViewModel and shows one of three things: a
 * spinner while loading, a one-time navigation to Splash once authentication is non-null, or the
 * button itself. The checkbox sends its value to the view model through setStatusCheckTerms, and
 * the buttons read it back through isActiveAcceptTerms. While terms are not accepted, a click
 * calls reviewTermsToast instead of signing in.
 */
package com.obdavo.login.presentation.login_screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.obdavo.R
import com.obdavo.navigation.Splash
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.CircleCheckbox
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.generic_components.openUrl
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import kotlin.math.roundToInt

@Composable
fun LoginScreen(
    navController: NavController,
    model: LoginViewModel = hiltViewModel()
) {
    // Back presses are intercepted so closeApp runs in place of the default back navigation.
    BackHandler {
        model.closeApp()
    }
    LoginContent(navController, model)
}

// LOGIN CONTENT
@Composable
fun LoginContent(
    navController: NavController,
    viewModel: LoginViewModel
) {
    val density = LocalDensity.current
    // Converts the screen height to pixels because both the Animatable and the offset work in
    // pixels; for example 800dp at density 2.75 gives 2200px, which puts the content fully below
    // the visible area.
    val screenHeight = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val columnOffsetY = remember { Animatable(initialValue = screenHeight) } // La columna empieza fuera de la pantalla

    // Keyed on Unit, so the slide runs once when the screen enters composition and not on later
    // recompositions; it takes 800 ms to go from screenHeight down to 0.
    LaunchedEffect(Unit) {
        columnOffsetY.animateTo(
            targetValue = 0f, // Mueve la columna a su posición original
            animationSpec = tween(
                durationMillis = 800,
                easing = FastOutSlowInEasing
            )
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        CharadesAiTheme(dynamicColor = false) {
            // The lambda form of offset reads the animated value during placement, so each frame
            // only moves the content and does not recompose it; roundToInt is needed because
            // IntOffset holds whole pixels.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, columnOffsetY.value.roundToInt()) },
                contentAlignment = Alignment.Center
            ) {
                // SpaceEvenly shares the free height equally around the image block and the button
                // block.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoginImage()
                    // Keeps the guest button, the Google button and the terms row stacked and
                    // centred as one group.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        GuestButton(viewModel, navController)
                        GoogleButton(viewModel, navController)
                        TermsAndConditions(viewModel)
                    }
                }
            }
        }
    }
}

@Composable
fun LoginImage() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A fixed 120dp square white card that frames the app icon.
        Card(
            colors = CardDefaults.cardColors(Color.White),
            shape = RoundedCornerShape(25.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp, pressedElevation = 25.dp
            ),
            modifier = Modifier
                .width(120.dp)
                .height(120.dp)
        ) {
            val contextLoginImage = LocalContext.current
            // Coil loads the local drawable resource; crossfade is off, so the icon appears at
            // once instead of fading in.
            AsyncImage(model = ImageRequest
                .Builder(contextLoginImage)
                .data(R.drawable.icon_app)
                .crossfade(false)
                .build(),
                contentDescription = "app icon",
                modifier = Modifier.fillMaxSize()
            )
        }
        // The two padding calls stack: 10dp above the title and 50dp on each side.
        MyTitleText(
            text = stringResource(id = R.string.login_app_message),
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 50.dp),
            fontSize = 24.sp,
            color = Color.White,
            maxFontSize = 28.sp
        )
    }
}

@Composable
fun TermsAndConditions(viewModel: LoginViewModel) {
    // The same context serves the vibration, the click sound and opening the terms page.
    val context = LocalContext.current
    // This local flag only drives the checkbox. The buttons read the accepted state from the view
    // model's isActiveAcceptTerms, so both must be kept in step, also across a recreation.
    var checkedState by rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The local flag flips first and the new value is then passed on, so the view model gets
        // the post-toggle value; for example false becomes true and setStatusCheckTerms(true) is
        // called.
        CircleCheckbox(
            selected = checkedState,
            onChecked = {
                vibrate(context = context)
                playClickSound(context = context)
                checkedState = !checkedState
                viewModel.setStatusCheckTerms(checkedState)
            })
        // Only the text column opens the terms page in an external browser, so tapping the text
        // never changes the acceptance state.
        Column(
            modifier = Modifier
                .clickable {
                    openUrl(
                        "https://terms.example/terms-and-conditions",
                        context
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            MyNormalText(
                text = stringResource(id = R.string.login_terms_and_conditions),
                color = AppColors.darkGrey
            )
            MyNormalText(
                text = stringResource(id = R.string.login_terms_and_conditions2),
                color = AppColors.deepBlueVariant,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun GuestButton(
    viewModel: LoginViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiStateAnonymous by viewModel.signInAnonymousState.collectAsStateWithLifecycle()
    val isActiveTermsAccept by viewModel.isActiveAcceptTerms.collectAsStateWithLifecycle()
    // Navigating from the composition body would repeat on every recomposition while
    // authentication stays non-null; this flag limits it to one call per composition of this
    // button.
    var hasNavigated by remember { mutableStateOf(false) }

    when {
        // Branches are checked in order, so loading wins over a present authentication; the
        // spinner replaces the button, which stops repeated taps during sign-in.
        uiStateAnonymous.isLoading -> {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            }
        }
        uiStateAnonymous.authentication != null -> {
            if (!hasNavigated) {
                // popUpTo(0) with inclusive clears the whole back stack, so back from Splash
                // cannot return to this login screen.
                navController.navigate(route = Splash) {
                    popUpTo(0) { inclusive = true }
                }
                hasNavigated = true
            }
        }
        else -> {
            // Haptic and sound feedback run on every click, even when terms are not accepted and
            // only the toast is requested.
            MyButton(
                onClick = {
                    vibrate(context = context)
                    playClickSound(context = context)
                    if (isActiveTermsAccept) viewModel.signInAnonymous()
                    else viewModel.reviewTermsToast()
                },
                text = stringResource(id = R.string.login_guest_button),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.purpleStrong,
                    contentColor = Color.White
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 50.dp)
            )
        }
    }
}

@Composable
fun FacebookButton(
    viewModel: LoginViewModel
) {
    val context = LocalContext.current
}

@Composable
fun GoogleButton(
    viewModel: LoginViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    // This button keeps its own state flow and navigation flag, separate from the guest button, so
    // each sign-in path navigates on its own result.
    val uiStateGoogle by viewModel.signInGoogleState.collectAsStateWithLifecycle()
    val isActiveTermsAccept by viewModel.isActiveAcceptTerms.collectAsStateWithLifecycle()
    // Same single-navigation guard as the guest button, held separately for the Google path.
    var hasNavigated by remember { mutableStateOf(false) }

    when {
        // Same priority as the guest button: loading is checked before authentication.
        uiStateGoogle.isLoading -> {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            }
        }
        uiStateGoogle.authentication != null -> {
            if (!hasNavigated) {
                // Clears the full back stack the same way as the guest path, so both sign-in paths
                // land on Splash with no login screen behind it.
                navController.navigate(route = Splash) {
                    popUpTo(0) { inclusive = true }
                }
                hasNavigated = true
            }
        }
        else -> {
            // The button colours come from the tertiary and primary roles of the enclosing
            // MaterialTheme, not from AppColors.
            MyButton(
                onClick = {
                    vibrate(context = context)
                    playClickSound(context = context)
                    if (isActiveTermsAccept) viewModel.signInGoogle(context)
                    else viewModel.reviewTermsToast()
                },
                text = stringResource(id = R.string.login_google),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.primary
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 50.dp),
                intRes = R.drawable.ic_google_30
            )
        }
    }
}

@Preview
@Composable
fun LoginContentPreview() {
    CharadesAiTheme(dynamicColor = false) {
    }
}

@Preview
@Composable
fun GuestButtonPreview() {
    CharadesAiTheme(dynamicColor = false) {
    }
}

@Preview
@Composable
fun FacebookButtonPreview() {
    CharadesAiTheme(dynamicColor = false) {
    }
}

@Preview
@Composable
fun GoogleButtonPreview() {
    CharadesAiTheme(dynamicColor = false) {
    }
}
