/*
 * Shows a full-width paywall dialog in which the user picks a subscription plan and starts a
 * purchase. VipDialog stacks a title band, a looping animation, a feature list, the plan options,
 * a purchase message and a start button in one scrolling card, with a close icon laid over it.
 * Every section reads from the same VipViewModel. The options card writes the user's choice
 * through setSubscription, and the feature list, message and button recompose from
 * selectedSubscriptionState. The options card also selects the first monthly plan on its first
 * composition; until some plan is selected, the feature list, message and button render nothing.
 */
package com.obdavo.utils.vip_dialog

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyStrikeThroughText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.vip.domain.model.Product
import com.obdavo.vip.domain.model.Subscription
import com.obdavo.vip.domain.model.VipOffer
import com.obdavo.vip.presentation.VipViewModel
import kotlinx.coroutines.launch

/**
 * setVipDialogValue runs on a dismiss request and on the close icon, and the start button also
 * calls it. The single model instance is passed down explicitly, so every section observes and
 * changes the same selection state.
 */
@Composable
fun VipDialog(
    setVipDialogValue: () -> Unit,
    model: VipViewModel = hiltViewModel(),
    context: Context
) {
    // Hoisted here and shared with the option cards, so tapping a plan can scroll the whole dialog
    // back to the top.
    val scrollState = rememberScrollState()
    // Measured once and passed down; option cards hide their discount badge when this is 370dp or
    // less.
    val screenWidthInDp = getScreenWidthInDp()
    // Turning off the platform default width lets the content fill the window, less the 15dp
    // padding of the Box below, instead of the narrower standard dialog width.
    Dialog(onDismissRequest = setVipDialogValue, properties = DialogProperties(usePlatformDefaultWidth = false)) {

        Box(
            Modifier
                .fillMaxWidth()
                .padding(15.dp)

        ) {
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.White),
                modifier = Modifier.padding(vertical = 15.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VipDialogTitle()
                    VipDialogLottie()
                    VipDialogContainer(model = model)
                    VipDialogComponentOptions(
                        model = model,
                        scrollState = scrollState,
                        context = context,
                        screenWidthInDp = screenWidthInDp
                    )
                    VipDialogMessageAboutPurchase(model = model)
                    VipDialogStartButton(
                        model = model,
                        context = context,
                        onDismiss = setVipDialogValue
                    )
                }
            }

            // Declared after the Card in the same Box, so it draws on top. Its 10dp start padding
            // plus 40dp size ends 50dp from the card's edge, which the title's 50dp horizontal
            // padding keeps clear.
            Box(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .padding(top = 25.dp)
                    .size(40.dp)
                    .align(Alignment.TopStart)
                    .clickable {
                        // Feedback fires before the callback, so it still plays while the dialog
                        // is being removed.
                        vibrate(context); playClickSound(context); setVipDialogValue()
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cancel_circle_50),
                    contentDescription = "Log - Tutorial",
                    tint = Color.White
                )
            }

        }
    }
}


/**
 * Purple header band; the white close icon sits over it.
 */
@Composable
internal fun VipDialogTitle() {
    Box(
        Modifier
            .fillMaxWidth()
            .background(AppColors.purpleStrong)
    ) {
        MyTitleText(
            text = stringResource(R.string.vip_ai_title_dialog),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 50.dp)
                .padding(vertical = 20.dp),
            fontSize = 24.sp,
            color = Color.White,
            24.sp,
            textAlign = TextAlign.Center
        )

    }
}

/**
 * Lists the perks of the selected plan by its numeric type: type 2 or higher adds the no-ads and
 * unlimited-categories rows, and type 3 or higher also adds unlimited AI. For example, type 2
 * shows two rows and type 3 shows three. A lower type, or no selection, leaves only the padded
 * purple band.
 */
@Composable
internal fun VipDialogContainer(model: VipViewModel) {

    // Lifecycle-aware collection stops reading the flow while the owner is below STARTED, and
    // resumes with the latest value.
    val selectedSubscriptionState = model.selectedSubscriptionState.collectAsStateWithLifecycle()
    val selectedSubscription = selectedSubscriptionState.value.subscription
    Box(Modifier
        .fillMaxWidth()
        .background(AppColors.purpleStrong.copy(alpha = 0.95f))) {
        Column(
            modifier = Modifier.padding(vertical = 15.dp)
        ) {
            if (selectedSubscription != null) {
                if (selectedSubscription.type >= 2) {
                    VipDialogContainOption(
                        intRes = R.drawable.ic_no_ads_50,
                        des = stringResource(R.string.vip_ai_contain_no_ads)
                    )
                    VipDialogContainOption(
                        intRes = R.drawable.ic_all_categories_pro_50,
                        des = stringResource(R.string.vip_ai_contain_unlimited_categories)
                    )
                }
                if (selectedSubscription.type >= 3) {
                    VipDialogContainOption(
                        intRes = R.drawable.ic_unlimited_ai_50,
                        des = stringResource(R.string.vip_ai_contain_unlimited_ai)
                    )
                }
            }
        }
    }
}

/**
 * One centered row of a 30dp icon and a white label, used for each perk.
 */
@Composable
private fun VipDialogContainOption(@DrawableRes intRes: Int, des: String) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = intRes), contentDescription = "Log - 30",
                modifier = Modifier.size(30.dp)
            )
            MyNormalText(
                text = des,
                Modifier
                    .padding(start = 5.dp),
                color = Color.White
            )
        }
    }
}

/**
 * Header animation; loops forever at normal speed from the raw resource.
 */
@Composable
internal fun VipDialogLottie() {

    val compositionAnimationGlass by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.animation_premium
        )
    )
    val progressGlass by animateLottieCompositionAsState(
        compositionAnimationGlass,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        speed = 1.0f
    )

    Box(
    ) {
        LottieAnimation(
            composition = compositionAnimationGlass,
            progress = { progressGlass },
            modifier = Modifier
                .height(150.dp)
                .padding(top = 15.dp)
        )

    }

}
/**
 * Same pattern as the header animation, but with the confetti resource, at half speed and 600dp
 * tall.
 */
@Composable
internal fun VipDialogLottieConfetti() {

    val compositionAnimationGlass by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.animation_confetti
        )
    )
    val progressGlass by animateLottieCompositionAsState(
        compositionAnimationGlass,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        speed = 0.5f
    )

    Box(
    ) {
        LottieAnimation(
            composition = compositionAnimationGlass,
            progress = { progressGlass },
            modifier = Modifier
                .height(600.dp)

        )

    }

}

/**
 * Renders the selectable plans. At most two products are taken from the subscription list: the
 * vip_ai_subscription product first, then vip_pro_subscription, each only if present. Of their
 * subscriptions, only the monthly ones become option cards. Each card is paired with the VipOffer
 * whose id equals its basePlanId.
 */
@Composable
internal fun VipDialogComponentOptions(
    model: VipViewModel,
    scrollState: ScrollState,
    context: Context,
    screenWidthInDp: Float
) {
    val selectedSubscriptionState = model.selectedSubscriptionState.collectAsStateWithLifecycle()
    val subscriptionListState = model.subscriptionList.collectAsStateWithLifecycle()
    val vipOffersListState = model.vipOffersList.collectAsStateWithLifecycle()
    // Remembered so the default selection happens once for this composable's lifetime. Without it,
    // every recomposition would reset the user's choice to the first monthly plan.
    val firstOptionIsSelected = remember { mutableStateOf(false) }
    // Not remembered, so it is rebuilt from the latest subscription list on every recomposition.
    val filteredSubscriptionList = mutableListOf<Product>()

    Card(
        colors = CardDefaults.cardColors(
            containerColor = AppColors.purpleStrong.copy(
                alpha = 0.2f
            )
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        shape = RoundedCornerShape(20.dp)
    ) {
        // Filter ProComplete and VipAi products
        if (filteredSubscriptionList.size == 0) {
            // A null list or a missing id adds nothing, so the list can hold zero, one or two
            // products.
            subscriptionListState.value.subscriptionsList?.firstOrNull { it.id == "vip_ai_subscription" }?.let {
                filteredSubscriptionList.add(
                    it
                )
            }
            // Added after the AI product, so its monthly plan comes second and is never the
            // default while an AI monthly plan exists.
            subscriptionListState.value.subscriptionsList?.firstOrNull { it.id == "vip_pro_subscription" }
                ?.let {
                    filteredSubscriptionList.add(
                        it
                    )
                }
        }

        Column(
            modifier = Modifier.padding(vertical = 10.dp)
        ) {
            filteredSubscriptionList.forEach { product ->
                product.subscriptions.forEach {
                    // Weekly, yearly and 3-day plans are skipped here, although VipDialogOption
                    // can title them.
                    if (it.period == "monthly") {

                        // Set first option selected by default
                        if (!firstOptionIsSelected.value) {
                            // Runs during composition. The flag flips in the same pass, so later
                            // monthly plans in the loop do not override it. With AI monthly and
                            // Pro monthly present, the AI plan is selected.
                            model.setSubscription(it)
                            firstOptionIsSelected.value = true
                        }


                        val selectedSub = selectedSubscriptionState.value.subscription
                        // Matches on name and period rather than object identity, so an equal
                        // subscription from a refreshed list still shows as selected.
                        val isSelected = selectedSub?.name == it.name && selectedSub?.period == it.period

                        // A null offers list, or no offer with this basePlanId, gives a null
                        // offer, and the card then falls back to the subscription's own discount
                        // fields.
                        val subVipOffers = vipOffersListState.value.vipOffersList
                        // Look for a vipOffer that corresponds to current subscription
                        val currentVipOffer =
                            subVipOffers?.firstOrNull { offerForSelectedSub -> offerForSelectedSub.id == it.basePlanId }

                        Box(Modifier.padding(5.dp)) {
                            VipDialogOption(
                                subscription = it,
                                isSelected = isSelected,
                                vipOffer = currentVipOffer,
                                onSelect = { sub -> model.setSubscription(sub) },
                                scrollState = scrollState,
                                context = context,
                                screenWidthInDp = screenWidthInDp
                            )
                        }

                    }
                }
            }
        }


    }
}

/**
 * One tappable plan card. A press scales it to 95% and drops its elevation from 20dp to 10dp over
 * 150ms. A tap gives feedback, reports the selection and scrolls the dialog to the top. Price and
 * badge text come from the offer when present, otherwise from the subscription's discount fields.
 */
@Composable
private fun VipDialogOption(
    subscription: Subscription,
    isSelected: Boolean,
    vipOffer: VipOffer?,
    onSelect: (Subscription) -> Unit,
    scrollState: ScrollState,
    context: Context,
    screenWidthInDp: Float
) {

    val compositionAnimation by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.animation_premium
        )
    )
    // With default arguments this plays the composition once rather than looping like the header
    // animation.
    val progressAnimation by animateLottieCompositionAsState(
        compositionAnimation
    )

    val coroutineScope = rememberCoroutineScope()
    // Written from the gesture coroutine and read by both animations, so a press and its release
    // each drive one animated transition.
    var isPressed = remember { mutableStateOf(false) }
    val elevation by animateDpAsState(if (isPressed.value) 10.dp else 20.dp, tween(150))
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f, tween(150))

    // Maps the period to a localized suffix; an unknown period yields an empty suffix, so the
    // title is just the name.
    val optionTitle = when (subscription.period) {
        "monthly" -> stringResource(R.string.vip_period_monthly)
        "weekly" -> stringResource(R.string.vip_period_weekly)
        "yearly" -> stringResource(R.string.vip_period_yearly)
        "3days" -> stringResource(R.string.vip_period_3_days)
        else -> ""
    }
    // Joined with no separator, so any space must come from the name or the string resource.
    val title = subscription.name + optionTitle
    // Type 2 gets green and every other type orange, the same rule the start button uses.
    val selectedColor =
        if (subscription.type == 2) AppColors.greenPro else AppColors.orangeNew

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .graphicsLayer(scaleX = scale, scaleY = scale)
            .pointerInput(Unit) {
                // onPress keeps the pressed state until the finger lifts or the gesture is
                // cancelled; tryAwaitRelease returns in both cases, so the state is always
                // cleared.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = {
                        vibrate(context); playClickSound(context)
                        onSelect(subscription)
                        coroutineScope.launch {
                            // Brings the perks list and message, which change with the selection,
                            // back into view.
                            scrollState.animateScrollTo(
                                0
                            )
                        }
                    }
                )
            },
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSelected) selectedColor else Color.White,),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        Box(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {

            LottieAnimation(
                composition = compositionAnimation,
                progress = { progressAnimation },
                modifier = Modifier
                    .width(80.dp)
                    .height(42.dp)
                    .align(Alignment.CenterStart)
            )

            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 67.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MyTitleText(
                    text = title, fontSize = 20.sp,
                    color = if (isSelected) Color.White else AppColors.greenNew,
                    modifier = Modifier.padding(end = 5.dp),
                    textAlign = TextAlign.Start
                )
                // The badge needs a discount source and a screen wider than 370dp. The offer's
                // percentage wins over the subscription's, so an offer discount of 30 shows "-30%"
                // whatever the subscription's own discount is.
                if ((subscription.discount != null || vipOffer != null) && screenWidthInDp > 370f) {
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .width(70.dp)
                            .background(AppColors.offerRed, CircleShape), contentAlignment = Alignment.Center
                    ) {
                        MyTitleText(
                            text =
                            if (vipOffer != null)
                                "-" + vipOffer.discount + "%"
                            else "-" + subscription.discount + "%",
                            fontSize = 20.sp,
                            color = Color.White, fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            Column(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 15.dp),

                horizontalAlignment = Alignment.CenterHorizontally) {
                // The struck-through price is the offer's originalPrice when an offer exists, and
                // otherwise the subscription's regular price.
                if (subscription.discount != null || vipOffer != null) {
                        MyStrikeThroughText(
                        text = vipOffer?.originalPrice ?: subscription.price,
                        fontWeight = FontWeight.Bold, fontSize = 12.sp,
                        color = if (isSelected) AppColors.lowGray else AppColors.middleGray)
                }
                // Parsed as: with an offer, show price; without one, show priceDiscount, or price
                // if that is null. For example, with no offer, priceDiscount "2.99" and price
                // "4.99", the card shows 4.99 struck through above a bold 2.99.
                MyTitleText(
                    text = if (vipOffer != null) subscription.price else subscription.priceDiscount
                        ?: subscription.price,
                    fontSize = 20.sp,
                    color = if (isSelected) Color.White else AppColors.greenNew,
                    fontWeight = FontWeight.Bold,

                )
            }
        }
    }
}

/**
 * Converts the display width from pixels to dp. For example, 1080px at density 3.0 gives 360dp,
 * which is under 370 and hides the discount badges.
 */
@Composable
fun getScreenWidthInDp(): Float {
    val context = LocalContext.current
    val density = LocalDensity.current.density
    return context.resources.displayMetrics.widthPixels / density
}

@Composable
internal fun VipDialogMessageAboutPurchase(model: VipViewModel) {
    val selectedSubscriptionState = model.selectedSubscriptionState.collectAsStateWithLifecycle()
    val selectedSubscription = selectedSubscriptionState.value.subscription
    // Nothing is shown until a plan is selected.
    if (selectedSubscription != null) {
        var subscriptionMessage =
            if (selectedSubscription.typeOfPurchase == "purchase-prepaid")
                stringResource(R.string.vip_prepaid_generic_message)
            else
                stringResource(R.string.vip_subscription_generic_message)

        if (selectedSubscription.priceDiscount != null) {
            // A missing periodOffer is treated as a single period, which selects the one-month
            // wording.
            val periodLimit: Int = selectedSubscription.periodOffer ?: 1
            if (periodLimit == 1) {
                // The one-period form takes the discounted price, then the regular price.
                subscriptionMessage += " " + stringResource(
                    R.string.vip_subscription_offer_one_month,
                    selectedSubscription.priceDiscount,
                    selectedSubscription.price
                )
            } else {
                // The multi-period form takes four arguments, with the period count twice. A
                // periodOffer of 3 passes (3, priceDiscount, 3, price).
                subscriptionMessage += " " + stringResource(
                    R.string.vip_subscription_offer,
                    periodLimit,
                    selectedSubscription.priceDiscount,
                    periodLimit,
                    selectedSubscription.price
                )
            }
        }
        MyTitleText(
            text = subscriptionMessage,
            fontSize = 16.sp,
            color = AppColors.darkGrey,
            textAlign = TextAlign.Center, fontWeight = FontWeight.Medium,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(bottom = 5.dp)
        )
    }
}

/**
 * Shows the purchase button for the current selection and closes the dialog when the active
 * subscription is the AI product.
 */
@Composable
internal fun VipDialogStartButton(
    model: VipViewModel,
    context: Context,
    onDismiss: () -> Unit
) {
    val selectedSubscriptionState = model.selectedSubscriptionState.collectAsStateWithLifecycle()

    val activeSub = model.activeSubscription.collectAsStateWithLifecycle()
    val activeSubscription = activeSub.value.activeSubscription

    // Exit current dialog if user is VipAiFull
    if (activeSubscription != null) {
        // Checked on every composition, so onDismiss runs each time this composes while that
        // subscription is active. Other active products leave the dialog open.
        if (activeSubscription.productId == "vip_ai_subscription") {
            onDismiss()
        }
    }
    val selectedSub = selectedSubscriptionState.value.subscription
    if (selectedSub != null) {
        // Not shown at all when there is no selection, so the billing flow always receives a
        // non-null subscription.
        ElevatedButton(
            colors = ButtonDefaults.buttonColors(
                containerColor =
                    if (selectedSub.type == 2)
                        AppColors.greenPro
                    else AppColors.orangeNew,
                contentColor = Color.White
            ),
            onClick = {
                vibrate(context); playClickSound(context)
                model.startBillingFlow(context, selectedSub.productId, selectedSub)
            },
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp,

                ),
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
                .padding(horizontal = 50.dp)
                .padding(vertical = 15.dp)
        ) {
            MyTitleText(
                text = stringResource(R.string.vip_dialog_button_label),
                fontSize = 20.sp,
                color = Color.White,
                textAlign = TextAlign.Center, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
