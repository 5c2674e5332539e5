package com.obdavo.categories.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.categories.domain.model.GetFreeCategories
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.GenericCategoriesCarouselComponent
import com.obdavo.utils.generic_components.GenericHorizontalBannerComponent
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.getVipCategoriesProSubscriptionValidate

/**
 * Main Composable function for the "Categories" screen.
 *
 * This composable is the entry point for the screen. It obtains the [CategoriesViewModel]
 * and handles the device's system back button press.
 *
 * When the user presses the back button on this screen, it triggers the `closeApp()` function
 * in the ViewModel instead of the default navigation behavior. It then delegates the rendering
 * of the actual UI to the private [CategoriesContent] composable.
 *
 * @param navController The main `NavController`.
 * @param navBottomController The `NavController` of the bottom navigation bar.
 * @param bottomNavigationPadding The padding values from the `Scaffold` to ensure content is not drawn behind the bottom navigation bar.
 * @param model The [CategoriesViewModel] for this screen, injected via Hilt. Defaults to `hiltViewModel()`.
 */
@Composable
fun CategoriesScreen(navController: NavController, navBottomController: NavController, bottomNavigationPadding: PaddingValues, model: CategoriesViewModel = hiltViewModel()) {
    //Disables default screen navigation and assigns same functionality as the close app button to screen's back navigation
    BackHandler(enabled = true) {
        // BackHandler is always enabled here, so system back never pops either NavController from
        // this screen; it only calls closeApp().
        model.closeApp()
    }
    CategoriesContent(navController, navBottomController, bottomNavigationPadding, model)
}

/**
 * The main content composable for the Categories screen, responsible for layout and orchestrating data requests.
 *
 * This function's primary roles are:
 * 1. To request the offers from the ViewModel.
 * 2. To define the screen's main structure using a `Scaffold`.
 * 3. To apply the app's theme to the screen's layout.
 * 4. To delegate the actual UI rendering to the [CategoriesContentBody] composable, passing
 * in the necessary navigation padding and ViewModel.
 *
 * @param navController The main `NavController`.
 * @param navBottomController The `NavController` of the bottom navigation bar.
 * @param bottomNavigationPadding The padding values from the `Scaffold` to ensure content is not drawn behind the bottom navigation bar.
 * @param model The [CategoriesViewModel] for this screen, used to fetch offers and pass data to the layout.
 */
@Composable
private fun CategoriesContent(navController: NavController, navBottomController: NavController, bottomNavigationPadding: PaddingValues, model: CategoriesViewModel) {
    // The offers lookup key comes from a string resource, so the field name can change without
    // touching this code.
    val tag = stringResource(R.string.offers_firestore_field)
    // This runs directly in the composition body, so getOffers is called again on every
    // recomposition of CategoriesContent, not once per screen visit.
    model.getOffers(tag)
    Scaffold(modifier = Modifier.fillMaxSize()) { topPadding ->
        CharadesAiTheme(dynamicColor = false) {
            // topPadding is this Scaffold's inner padding. It is passed separately from
            // bottomNavigationPadding, which comes from the outer bottom navigation Scaffold.
            CategoriesContentBody(topPadding, navController, model, navBottomController, bottomNavigationPadding)
        }
    }
}

/**
 * A composable that displays a horizontal carousel of advertising banners.
 *
 * This component observes the offers from the `CategoriesViewModel`. If they are available,
 * it renders the banners using a `GenericHorizontalBannerComponent`.
 *
 * @param navController The `NavController` passed to the banner component.
 * @param model The `CategoriesViewModel` that provides the list of advertising offers to be displayed.
 */
@Composable
internal fun CategoriesHorizontalBannerCarousel(navController: NavController, model: CategoriesViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes from the latest value afterwards.
    val offersState by model.offersState.collectAsStateWithLifecycle()

    // When offers is null, nothing is emitted, including the top padding, so the layout closes up
    // around the missing banner.
    offersState.offers?.let { offers ->
        Box(modifier = Modifier.padding(top = 10.dp)) {
            GenericHorizontalBannerComponent(offers, navController)
        }
    }
}

/**
 * A composable card that redirects the user from this app to the "Charades AI" app.
 *
 * The card is animated and tappable: while pressed it shrinks slightly and lowers its elevation
 * for visual feedback, and it includes a looping Lottie animation.
 *
 * @param navBottomController The `NavController` of the bottom navigation bar.
 */
@Composable
internal fun CategoriesRedirectToCharadesAI(navBottomController: NavController) {
    val context = LocalContext.current
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_loading_brain))
    // Progress is read inside the lambda passed to LottieAnimation, so each animation frame
    // redraws only the animation and does not recompose this whole card.
    val lottieAnimatable = animateLottieCompositionAsState(composition = composition, iterations = LottieConstants.IterateForever)

    // Height of the text column, used to constrain the height of the Lottie animation container.
    var columnHeight by remember { mutableStateOf(0) }

    // Whether the card is currently being pressed.
    val isPressed = remember { mutableStateOf(false) }

    // property for manging the elevation of the component when it is pressed
    val elevation by animateDpAsState(
        targetValue = if (isPressed.value) 10.dp else 20.dp,
        animationSpec = tween(durationMillis = 150)
    )

    // graphicsLayer scales only what is drawn, not the measured layout, so neighbouring items do
    // not move while the card shrinks. For example, a 300dp-wide card draws at 285dp while
    // pressed.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 150)
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp)
            .graphicsLayer(scaleX = scale, scaleY = scale)
            .pointerInput(Unit) {
                // The pointerInput key is Unit, so this gesture block is started once and is not
                // restarted when the card recomposes.
                detectTapGestures(
                    // Pressing the card marks it as pressed until it is released;
                    // tapping it redirects the user to the Charades AI app
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = RedirectPressLambda(context, navBottomController)
                )
            },
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        )
    ) {
        // The weights 4f and 3f split the row width so the text column gets 4/7 and the animation
        // gets 3/7.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The first column is to contain the title and body text
            Column(modifier = Modifier
                .weight(4f)
                .onGloballyPositioned { coordinates ->
                    //here the height of the first column which contains the title text is used
                    //to determine the height of the box which contains the lottie animation
                    columnHeight = coordinates.size.height
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MyTitleText(
                    text = stringResource(R.string.categories_title_component_to_ai),
                    modifier = Modifier.padding(start = 20.dp),
                    fontSize = 30.sp,
                    color = AppColors.greenNew
                )

                MyNormalText(
                    text = stringResource(R.string.categories_description_component_to_ai),
                    modifier = Modifier.padding(start = 20.dp),
                    fontSize = 18.sp,
                    color = AppColors.darkGrey
                )
            }

            // columnHeight is in pixels and starts at 0. On the first frame the animation box is
            // only 30dp tall; it grows after onGloballyPositioned reports the text height. For
            // example, 300px at density 2.5 becomes 120dp + 30dp = 150dp.
            val density = LocalDensity.current
            // The box for the lottie animation, its height is derived from the height of the texts column plus 30.dp
            Box(modifier = Modifier
                .weight(3f)
                .height(with(density) { columnHeight.toDp() } + 30.dp)
                .clipToBounds()
            ) {
                // Looping lottie animation
                LottieAnimation(
                    composition = composition,
                    progress = { lottieAnimatable.progress },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * A composable that displays a carousel of all free-to-play categories.
 *
 * The UI is rendered by the `GenericCategoriesCarouselComponent`, configured to display the content
 * in the unlocked state.
 *
 * @param model The `CategoriesViewModel` passed to the carousel component.
 * @param navController The main `NavController`.
 * @param navBottomController The `NavController` of the bottom navigation bar.
 */
@Composable
internal fun CategoriesFreeCarousel(model: CategoriesViewModel, navController: NavController, navBottomController: NavController) {
    Box(
        modifier = Modifier.padding(top = 20.dp)
    ) {
        // Load Free Categories Content
        val title = stringResource(R.string.categories_title_free)
        // The literal true puts the carousel in its unlocked state, so free categories are shown
        // as available whatever the subscription status.
        GenericCategoriesCarouselComponent(model, navController, navBottomController, title, true, GetFreeCategories())
    }
}

/**
 * A composable that displays a carousel of all VIP/Pro categories, checking whether the user's vip subscription is still active.
 *
 * The UI is rendered by the `GenericCategoriesCarouselComponent` with the pro categories collected
 * from the `CategoriesViewModel` and the result of the subscription check.
 *
 * @param model The `CategoriesViewModel` that provides the pro categories list.
 * @param navController The main `NavController`.
 * @param navBottomController The `NavController` of the bottom navigation bar.
 */
@Composable
internal fun CategoriesVipCarousel(model: CategoriesViewModel, navController: NavController, navBottomController: NavController) {
    val context = LocalContext.current
    // This keeps the State object rather than delegating with by, so the list is read through
    // .value where it is passed down.
    val proCategoriesState = model.proCategories.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier.padding(vertical = 10.dp)
    ) {
        // Load Vip/Pro Categories Content
        val title = stringResource(R.string.categories_title_vip_pro)
        // The subscription check runs on every recomposition of this Box, and its result is passed
        // in the same argument position as the unlocked flag above.
        GenericCategoriesCarouselComponent(model, navController, navBottomController, title, getVipCategoriesProSubscriptionValidate(context), proCategoriesState.value)
    }
}

/**
 * A preview function for the Categories screen.
 */
@Preview(showSystemUi = true, device = "id:pixel_8a")
@Composable
private fun CategoriesScreenPreview() {
    val navController = rememberNavController()
    val bottomNavController = rememberNavController()
    CharadesAiTheme(dynamicColor = false) {
        CategoriesScreen(navController, bottomNavController, PaddingValues(0.dp))
    }
}
