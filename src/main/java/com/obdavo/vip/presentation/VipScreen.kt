/*
 * Renders the VIP purchase page: a scaffold whose scrolling column holds three level chips, the
 * active-plan card and one card per tier (types 1 to 3), with a purchase summary laid over the
 * bottom once a plan is picked. Selection flows through VipViewModel: tapping a subscription card
 * calls setSubscription, selectedSubscriptionState emits again, and both the card borders and
 * CharadesVipBottom read it to highlight the card and build the button that calls
 * startBillingFlow. The entry composable also selects the VIP bottom tab and, on Android 13 or
 * later, may show a notification permission dialog three seconds after opening. Restore and manage
 * actions go through small top-level click helpers that vibrate and play a click sound first.
 */
package com.obdavo.vip.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.obdavo.R
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.BottomNavigationViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.GenericNotificationPermissionDialog
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyButtonVipBottom
import com.obdavo.utils.generic_components.MyChipSeparator
import com.obdavo.utils.generic_components.MyLittleButton
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.MyStrikeThroughText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.vip.domain.model.Subscription
import com.obdavo.vip.domain.model.VipOffer
import com.obdavo.vip.domain.model.getSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable function for the CHARADES VIP screen.
 *
 * This screen shows VIP subscription options (from [VipViewModel]), scrolls, and integrates 
 * with navigation and a notification permission dialog.
 *
 * @param navController The navigation controller for app-wide navigation.
 * @param innerPadding Padding values to be used for bottom navigation bar.
 * @param viewModel The [VipViewModel] for managing VIP subscription, notifications, etc. 
 * @param navBottomviewModel The [BottomNavigationViewModel] holding the selected bottom tab.
 * @param fromBottomNavigation Whether the screen was opened from the bottom navigation bar.
 *
 */
@Composable
fun CharadesVipScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    viewModel: VipViewModel = hiltViewModel(),
    navBottomviewModel: BottomNavigationViewModel = hiltViewModel(),
    fromBottomNavigation: Boolean
) {

    // Intercept back navigation and go to the bottom navigation route
    BackHandler {
        // Popping up to the graph's start destination removes the screens stacked above it, so
        // repeated back presses do not pile up entries; launchSingleTop reuses a BottomNavigation
        // entry already on top instead of pushing a second one.
        navController.navigate(route = BottomNavigation) {
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }

    // One context serves the permission check, the preference read and write, and the dialog
    // callback below.
    val context: Context = LocalContext.current

    // Notification Dialog
    var alertWindowState: Boolean by remember { mutableStateOf(value = false) }
    // Select the VIP tab once when the screen was not opened from the bottom navigation bar
    var isFirstTime: Boolean by remember { mutableStateOf(value = !fromBottomNavigation) }
    // The remembered initial value is read only on first composition, so later changes to
    // fromBottomNavigation never select the tab again; index 3 is the VIP tab.
    if (isFirstTime) {
        navBottomviewModel.setNavBottomControllerIndex(index = 3)
        isFirstTime = false // Avoid selecting the tab again on recomposition
    }

    // 3-second delay to show dialog
    LaunchedEffect(key1 = Unit) {
        // The effect is keyed on Unit, so it starts once each time this screen enters composition;
        // if the screen leaves before three seconds pass, the coroutine is cancelled and the flag
        // stays false.
        delay(timeMillis = 3000L)

        // No need to show popup alert if Android version below 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Writing the state recomposes this function, which then re-evaluates the dialog block
            // below with the flag set.
            alertWindowState = true
        }
    } // Notification Dialog

    // No need to show popup alert if the user has already seen it
    if (!viewModel.getNotificationPermissionPreferences(context = context)) {

        // No need to show popup alert if Android version below 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Until the delay ends the flag is false, so nothing shows in the first three seconds.
            // The checks run in this order: the stored preference, the SDK level, the flag, and
            // finally the live permission.
            if (alertWindowState) {

                // Notification permission already granted by the user
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The preference is not written on this path, so a later visit runs the delay
                    // again, finds the permission granted and hides the dialog the same way.
                    alertWindowState = false // Hide the popup alert
                } else { // Show pop-up alert if user did not allow notification yet
                    // The dialog stays composed while the flag is true and the permission is still
                    // missing. onDismiss both clears the flag and stores alreadyShow = true
                    // through the view model, which the preference guard above reads on later
                    // compositions.
                    GenericNotificationPermissionDialog(
                        onDismiss = {
                            alertWindowState = false

                            // Store that the user has seen the alert once
                            viewModel.setNotificationPermissionPreferences(
                                context = context,
                                alreadyShow = true
                            )
                        },
                        title = stringResource(id = R.string.notification_title_vip)
                    )
                }
            }
        }
    }

    // The same view model instance goes to the content, so the dialog logic, the cards and the
    // purchase panel share one selection and billing state; innerPadding is passed on as the
    // bottom padding.
    CharadesVipContent(
        navController = navController,
        bottomNavigationPadding = innerPadding,
        viewModel = viewModel
    )
}

/**
 * Main content composable for the VIP screen.
 *
 * Renders the scaffolded page, manages scroll state, and displays the VIP content.
 *
 * @param navController The navigation controller for app-wide navigation.
 * @param bottomNavigationPadding Padding values to be used for bottom navigation bar.
 * @param viewModel The [VipViewModel] for managing VIP subscription, notifications, etc. 
 *
 */
@Composable
fun CharadesVipContent(
    navController: NavController,
    bottomNavigationPadding: PaddingValues,
    viewModel: VipViewModel
) {

    // The Scaffold's content padding carries the top bar height. CharadesVipContentBody takes only
    // the top of scaffoldPadding and only the bottom of bottomNavigationPadding.
    Scaffold (
        modifier = Modifier.fillMaxSize(),
        topBar = { CharadesVipScreenTopBar() },
        content = { scaffoldPadding: PaddingValues -> // 'scaffoldPadding' is for Scaffold

            val vipScrollState: ScrollState = rememberScrollState() // Scroll state for the page
            val selectedSubscription = viewModel.selectedSubscriptionState.collectAsStateWithLifecycle() // Selected Subscription
            // Only when no subscription is selected
            if (selectedSubscription.value.subscription == null) {
                // The scope is remembered inside this branch, so it is cancelled together with the
                // effect when a selection appears and the branch leaves composition.
                val scope: CoroutineScope = rememberCoroutineScope()
                // The effect enters composition each time the selection becomes null, including on
                // first display, and scrolls the page back to the top. While a plan is selected
                // the branch is absent and no scroll is triggered.
                LaunchedEffect(selectedSubscription.value.subscription) {
                    // The effect itself is already a coroutine; launching from the remembered
                    // scope starts the animation as a separate child job.
                    scope.launch {
                        vipScrollState.animateScrollTo(value = 0)
                    }
                }
            }

            CharadesAiTheme (
                dynamicColor = false
            ) {
                // The body is wrapped in a theme with dynamicColor = false, so
                // MaterialTheme.colorScheme.onSecondary, used for the basic tier cards and chips,
                // comes from the fixed scheme rather than from wallpaper colours.
                CharadesVipContentBody(
                    scaffoldPadding = scaffoldPadding,
                    vipScrollState = vipScrollState,
                    selectedSubscription = selectedSubscription,
                    viewModel = viewModel,
                    bottomNavigationPadding = bottomNavigationPadding
                )
            }
        }
    ) // Scaffold
}

/**
 * Light preview of the body alone. It feeds fixed paddings and a non-null sample selection, so the
 * purchase summary panel is drawn over the bottom.
 */
@Composable
@Preview(showBackground = true)
private fun CharadesVipScreenLightPreview() {
    CharadesAiTheme(darkTheme = false) { // Force light mode
        val scaffoldPadding = PaddingValues(
            start = 40.dp,
            end = 40.dp,
            top = 70.dp,
            bottom = 120.dp
        )

        val vipScrollState = rememberScrollState() // Scroll state for the page
        // CurrentSubscription returns a state whose subscription is set, which makes the body's
        // summary branch true.
        val selectedSubscriptionData = CurrentSubscription()

        // With the same PaddingValues passed twice, the body uses its top 70 dp as scaffold
        // padding and its bottom 120 dp as navigation padding. viewModel() obtains the view model
        // without Hilt, unlike the screen's hiltViewModel default.
        CharadesVipContentBody (
            scaffoldPadding = scaffoldPadding,
            vipScrollState = vipScrollState,
            selectedSubscription = remember(key1 = null) { mutableStateOf(value = selectedSubscriptionData) },
            viewModel = viewModel(),
            bottomNavigationPadding = scaffoldPadding
        )
    }
}

/**
 * Mirrors the light preview under darkTheme = true. Colours fixed in this file, such as the white
 * cards, do not follow the theme.
 */
@Composable
@Preview(showBackground = true)
private fun CharadesVipScreenDarkPreview() {
    CharadesAiTheme(darkTheme = true) {
        val scaffoldPadding = PaddingValues(
            start = 40.dp,
            end = 40.dp,
            top = 70.dp,
            bottom = 120.dp
        )

        val vipScrollState = rememberScrollState() // Scroll state for the page
        val selectedSubscriptionData = CurrentSubscription()

        CharadesVipContentBody (
            scaffoldPadding = scaffoldPadding,
            vipScrollState = vipScrollState,
            selectedSubscription = remember(key1 = null) { mutableStateOf(value = selectedSubscriptionData) },
            viewModel = viewModel(),
            bottomNavigationPadding = scaffoldPadding
        )
    }
}

// Card with the active plan chip, the contained-plan texts and the manage and
// restore purchase buttons; without a plan it offers to restore purchases.
@Composable
private fun CharadesVipActiveSubscription(model: VipViewModel) {
    val context = LocalContext.current
    // The collected value wraps a nullable activeSubscription; null selects the branch that offers
    // to restore purchases.
    val subscriptionState = model.activeSubscription.collectAsStateWithLifecycle()
    // A true value replaces the restore button with a progress indicator, so the button cannot be
    // tapped again while a restore is running.
    val restorePurchasesState = model.restorePurchasesState.collectAsStateWithLifecycle()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 20.dp, pressedElevation = 25.dp)
    ) {
        val subscription = subscriptionState.value.activeSubscription

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (subscription != null) {

                // Only the two listed product ids get the AI or pro chip; any other id, including
                // the forever basic product, falls through to the basic label.
                val containTitle =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> stringResource(id = R.string.vip_ai_level_chip)
                        "vip_pro_subscription" -> stringResource(id = R.string.vip_pro_level_chip)
                        else -> stringResource(id = R.string.vip_basic_level_chip)
                    }
                // Same three-way mapping as the label. The basic branch uses the theme's
                // onSecondary with white text, while the pro and AI branches use dark grey text on
                // their tier colours.
                val containTitleColor =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> ButtonDefaults.buttonColors(
                            containerColor = AppColors.orangeNew,
                            contentColor = AppColors.darkGrey
                        )
                        "vip_pro_subscription" -> ButtonDefaults.buttonColors(
                            containerColor = AppColors.greenPro,
                            contentColor = AppColors.darkGrey
                        )
                        else -> ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.onSecondary,
                            contentColor = Color.White,
                        )
                    }
                // The basic tier has no icon, so MyChipSeparator receives intRes = null for it.
                val icon =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> R.drawable.ic_face_star_50
                        "vip_pro_subscription" -> R.drawable.ic_diamond_50
                        else -> null
                    }
                // Each tier maps to its own contained-benefits string; unknown product ids get the
                // basic one.
                val containText =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> R.string.vip_ai_contain_3
                        "vip_pro_subscription" -> R.string.vip_ai_contain_2
                        else -> R.string.vip_ai_contain_1
                    }

                // The row splits its width between the two columns by weight: 3F and 2F give the
                // text column 3/5 and the button column 2/5 of the space.
                Row(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .padding(bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(3F),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        MyNormalText(
                            text = stringResource(R.string.vip_plan_active),
                            color = AppColors.darkGrey,
                            fontWeight = Bold,
                        )

                        MyChipSeparator(
                            text = containTitle,
                            colors = containTitleColor,
                            intRes = icon,
                            modifier = Modifier.height(40.dp),
                            textSize = 16.sp
                        )

                        MyLittleText(
                            text = stringResource(R.string.vip_ai_contain_total),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            color = AppColors.darkGrey,
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = Bold
                        )

                        MyLittleText(
                            text = stringResource(containText),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 10.dp),
                            color = AppColors.darkGrey,
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = Bold
                        )

                    }

                    Column(
                        modifier = Modifier.weight(2F),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // manageSubsClick leaves the app for the store's subscription page;
                        // nothing here waits for a result.
                        MyLittleButton(
                            onClick = { manageSubsClick(context) },
                            text = stringResource(R.string.vip_manage_tour_subs),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.lowGray,
                                contentColor = AppColors.darkGrey
                            ),
                            modifier = Modifier
                                .padding(bottom = 15.dp)
                                .height(50.dp)
                        )

                        // This button and the spinner occupy the same slot, so the column keeps
                        // its place while a restore runs.
                        if (!restorePurchasesState.value) {

                            MyLittleButton(
                                onClick = { resetPurchasesClick(context, model) },
                                text = stringResource(R.string.vip_reset_purchases),
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .height(50.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = AppColors.purpleStrong,
                                    contentColor = Color.White
                                )
                            )

                        } else {

                            CircularProgressIndicator(
                                modifier = Modifier.padding(bottom = 10.dp),
                                color = Color.White,
                                strokeWidth = 4.dp
                            )

                        }

                    }
                }
            } else {
                // Shown when no active plan is known: a message and one restore button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    MyNormalText(
                        text = stringResource(R.string.vip_not_have_a_plan),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        color = AppColors.darkGrey,
                        textAlign = TextAlign.Center,
                        fontWeight = Bold
                    )

                    // This helper delegates to resetPurchasesClick, so both restore buttons end in
                    // obtainPurchases(isManual = true). This branch does not read
                    // restorePurchasesState, so it shows no spinner.
                    MyButton(
                        onClick = { resetPurchasesWithoutEnterClick(context, model) },
                        text = stringResource(R.string.vip_reset_purchases_without_enter),
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .width(180.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.purpleStrong,
                            contentColor = Color.White
                        )
                    )

                }
            }
        }
    }
}

/**
 * One tier card: the benefits list followed by the carousel of that tier's plans. Types 1 to 3
 * choose the tint; any other value is tinted like type 1.
 */
@Composable
internal fun CharadesVipCardComponent(
    type: Int,
    model: VipViewModel
) {
    // The chosen colour is copied at alpha 0.5 and drawn over the card's white container, so each
    // tier shows a lightened tint of its colour.
    val colorCard = when (type) {
        1 -> AppColors.lowGray
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> AppColors.lowGray
    }.copy(alpha = 0.5f)

    val elevation = CardDefaults.cardElevation(
        defaultElevation = 20.dp,
        pressedElevation = 25.dp
    )

    val colors = CardDefaults.cardColors(
        containerColor = Color.White
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(vertical = 10.dp),
        shape = RoundedCornerShape(25.dp),
        colors = colors,
        elevation = elevation,
        border = null
    ) {
        // The tint is painted by this Box rather than by the card colours, so it covers the whole
        // card body inside the rounded shape.
        Box(
            modifier = Modifier
                .background(colorCard)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp)
            ) {
                // Both children receive the same type, so the benefits shown always belong to the
                // same tier as the plans in the carousel.
                CharadesVipContainer(type)
                CharadesVipCarouselSubscription(type, model)
            }
        }
    }
}

// Higher VIP tiers list more of the included benefits.
@Composable
private fun CharadesVipContainer(type: Int) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(vertical = 10.dp)
        ) {
            // The checks are cumulative: type 1 shows one row, type 2 two and type 3 all three. A
            // type of 0 or less shows none, and any type above 3 shows all three.
            if (type > 0) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_no_ads_50,
                    text = stringResource(id = R.string.vip_ai_contain_no_ads)
                )
            }
            if (type > 1) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_all_categories_pro_50,
                    text = stringResource(id = R.string.vip_ai_contain_unlimited_categories)
                )
            }

            if (type > 2) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_unlimited_ai_50,
                    text = stringResource(id = R.string.vip_ai_contain_unlimited_ai)
                )
            }
        }
    }
}

// Lays out the subscription cards of the chosen product in a horizontally scrolling row.
// Type 1 takes the first in-app product; types 2 and 3 pick the pro or AI subscription.
@Composable
private fun CharadesVipCarouselSubscription(type: Int, viewModel: VipViewModel) {
    // Four flows are collected; a change in any of them, including a new selection, recomposes the
    // carousel.
    val selectedSubscriptionState by viewModel.selectedSubscriptionState.collectAsStateWithLifecycle()
    val inAppList by viewModel.inAppList.collectAsStateWithLifecycle()
    val subscriptionList by viewModel.subscriptionList.collectAsStateWithLifecycle()
    val vipOffersList by viewModel.vipOffersList.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    // Type 1 takes the first in-app product whatever its id, while the other types look up a
    // subscription product by id. If the list is null or nothing matches, the result is null and
    // the row renders no cards.
    val selectedSubscription = if (type == 1) {
        inAppList.subscriptionsList?.firstOrNull()
    } else {
        subscriptionList.subscriptionsList?.find {
            it.id == when (type) {
                2 -> "vip_pro_subscription"
                3 -> "vip_ai_subscription"
                else -> "no_subscription"
            }
        }
    }
    // The row scrolls horizontally with its own state, independent of the page's vertical scroll.
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)// Handles horizontal swiping
            .padding(horizontal = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every plan in the chosen product's subscriptions list becomes one card, in list order.
        selectedSubscription?.subscriptions?.forEach { subscription ->
            Box(
                modifier = Modifier.padding(5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                val selected = selectedSubscriptionState.subscription
                // A card counts as selected when both name and period equal those of the selected
                // plan, so a plan rebuilt by a new emission still shows as selected.
                val isSelected = (selected?.name == subscription.name &&
                        selected?.period == subscription.period)

                // Offers are matched by the plan's basePlanId; when there is no match, or no offer
                // list yet, offer is null and the card may fall back to the plain layout.
                val offer = vipOffersList.vipOffersList?.find { offerItem ->
                    offerItem.id == subscription.basePlanId
                }
                // The onSelect lambda only forwards the tapped plan to setSubscription; the border
                // and the bottom panel change when the view model emits the new selection.
                CustomCardSubscription(
                    subscription,
                    isSelected,
                    offer,
                    { subscriptionSelected ->
                        viewModel.setSubscription(subscriptionSelected)
                    }
                )
            }
        }
    }
}

@Composable
private fun VipCardWithoutOffer(subscription: Subscription) {
    // The forever basic product gets a fixed title. Every other plan gets its name followed by a
    // period string; for example, period "weekly" appends the weekly string, and an unknown period
    // appends nothing.
    val isForever = subscription.productId == "vip_basic_forever_base"

    val period = when {
        isForever -> stringResource(R.string.vip_basic_level_title_card)
        else -> subscription.name + when (subscription.period) {
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }

    // Background by tier type: 2 and 3 get their tier colours, while 1 and any other value use the
    // theme's onSecondary.
    val bgColor = when (subscription.type) {
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }

    // White text is used only for type 1, on the onSecondary background; every other type uses
    // dark grey.
    val textColor = if (subscription.type == 1) Color.White else AppColors.darkGrey

    // An unrecognised typeOfPurchase yields an empty label rather than failing.
    val purchaseTypeText = when (subscription.typeOfPurchase) {
        "purchase-subs" -> stringResource(R.string.vip_ai_purchase_type_subscription)
        "purchase-prepaid" -> stringResource(R.string.vip_ai_purchase_type_prepaid)
        "purchase-singlepayment" -> stringResource(R.string.vip_ai_purchase_type_single_payment)
        else -> ""
    }

    // Longer price strings get a smaller font so they fit the card
    val priceTextSize = when (subscription.price.length) {
        in 1..9 -> 19.sp
        in 10..12 -> 17.sp
        in 13..15 -> 15.sp
        in 16..17 -> 13.sp
        else -> 12.sp
    }

    // One Box holds two overlapping columns: the title at the top left and the price strip pinned
    // to the bottom.
    Box(
        Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 15.dp)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTitleText(
                text = period,
                color = textColor,
                fontSize = 22.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Start
            )

            MyLittleText(
                text = purchaseTypeText,
                color = textColor,
                lineHeight = 14.sp,
                textAlign = TextAlign.Start
            )
        }

        // A white strip spanning the card's full width at the bottom, so the price reads the same
        // whatever the tier colour.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White)
                .padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MyLittleText(
                stringResource(R.string.vip_price),
                fontSize = 12.sp,
                color = AppColors.darkGrey
            )
            // The size comes from priceTextSize above. A price string of 11 characters falls in
            // 10..12 and is drawn at 17 sp; an empty string matches no range and gets 12 sp.
            MyTitleText(
                text = subscription.price,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.darkGrey,
                fontSize = priceTextSize,
                fontWeight = FontWeight.Bold
            )
        }



    }




}

/**
 * Used when the plan has a discount or an offer is given, so offer may still be null here.
 */
@Composable
private fun VipCardWithOffer(subscription: Subscription, offer: VipOffer?) {
    val title = if (subscription.productId == "vip_basic_forever_base") {
        stringResource(R.string.vip_basic_level_title_card)
    } else {
        subscription.name + when (subscription.period) {
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }
    // This type-to-colour mapping is repeated in VipCardWithoutOffer and CharadesVipBottom;
    // changing a tier colour means changing all three.
    val bgColor = when (subscription.type) {
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }
    // White text only for type 1, as in the card without an offer.
    val textColor = if (subscription.type == 1) Color.White else AppColors.darkGrey
    // An unknown purchase type gives an empty label.
    val purchaseText = when (subscription.typeOfPurchase) {
        "purchase-subs" -> stringResource(R.string.vip_ai_purchase_type_subscription)
        "purchase-prepaid" -> stringResource(R.string.vip_ai_purchase_type_prepaid)
        "purchase-singlepayment" -> stringResource(R.string.vip_ai_purchase_type_single_payment)
        else -> ""
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 15.dp)
                .align(Alignment.TopStart), // Esto fuerza a alinear el Column arriba a la izquierda
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The arguments are positional here, so the text comes first, as in the named calls of
            // VipCardWithoutOffer.
            MyTitleText(title, fontSize = 22.sp, color = textColor, lineHeight = 22.sp, textAlign = TextAlign.Start)
            MyLittleText(purchaseText, lineHeight = 14.sp, color = textColor, textAlign = TextAlign.Start)
        }

            // Badge de oferta
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(AppColors.offerRed)
                    .padding(vertical = 2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The offer label and the struck-through old price sit side by side in a red strip
                // at the bottom of the card.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // Fila 1: “Oferta”
                    MyLittleText(
                        text = stringResource(R.string.vip_offer),
                        fontSize = 12.sp,
                        color = Color.White,
                    )
                    // With an offer, the struck price is the offer's originalPrice; without one,
                    // it is the plan's own price.
                    MyStrikeThroughText(
                        text = offer?.originalPrice ?: subscription.price,
                        fontSize = 12.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Precio principal
                val fontSize = when ((subscription.priceDiscount ?: subscription.price).length) {
                    in 1..9 -> 19.sp
                    in 10..12 -> 17.sp
                    in 13..15 -> 15.sp
                    in 16..17 -> 13.sp
                    else -> 12.sp
                }

                // The two inputs combine as follows. With an offer, the card shows originalPrice
                // struck through and then price. Without an offer, it shows price struck through
                // and then priceDiscount, or price again when priceDiscount is null.
                MyTitleText(
                    text = if (offer != null) subscription.price else subscription.priceDiscount ?: subscription.price,
                    fontSize = fontSize,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }
}

// Bottom purchase panel: reads the selected subscription and shows its title,
// purchase message and action button.
@Composable
fun CharadesVipBottom(viewModel:VipViewModel){
    // The context is used only by the button's vibration, click sound and billing call.
    val context = LocalContext.current
    val selectedSubscriptionState by viewModel.selectedSubscriptionState.collectAsStateWithLifecycle()
    // Everything below derives from this nullable plan. The body shows this panel only when it is
    // set, and the button is skipped when it is null.
    val selectedSubscription = selectedSubscriptionState.subscription



    // The title is built as on the cards: a fixed title for the forever basic product, otherwise
    // the name plus the period string.
    var titleText: String = if(selectedSubscription?.productId == "vip_basic_forever_base") stringResource(
        R.string.vip_basic_level_title_card) else "${(selectedSubscription?.name)}${
        when(selectedSubscription?.period){
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }"
    // Button background by type; a null or unknown type uses onSecondary, as type 1 does.
    val colorGradient: Color = when(selectedSubscription?.type){
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }
    // White text only for type 1; types 2, 3 and any other value use dark grey.
    val textButtonColor: Color = when(selectedSubscription?.type){
        1 -> Color.White
        2 -> AppColors.darkGrey
        3 -> AppColors.darkGrey
        else -> AppColors.darkGrey
    }
    // Types 2 and 3 choose between the prepaid and the subscription message according to
    // typeOfPurchase; type 1 and every other value get the one-payment message.
    var messageText: String = when(selectedSubscription?.type){
        1 -> stringResource(R.string.vip_only_onepayment_contain)
        2 -> if(selectedSubscription?.typeOfPurchase == "purchase-prepaid") stringResource(
            R.string.vip_prepaid_generic_message) else stringResource(R.string.vip_subscription_generic_message)
        3 -> if(selectedSubscription?.typeOfPurchase == "purchase-prepaid") stringResource(
            R.string.vip_prepaid_generic_message) else stringResource(R.string.vip_subscription_generic_message)
        else -> stringResource(R.string.vip_only_onepayment_contain)
    }
    // The offer sentence is added only for "purchase-subs" plans that have a non-null
    // priceDiscount, and it is separated from the base message by a space.
    if(selectedSubscription?.typeOfPurchase == "purchase-subs"){
        selectedSubscription?.priceDiscount?.let { priceDiscount ->
            var periodOfer: Int = selectedSubscription?.periodOffer ?: 1
            // periodOffer defaults to 1 when null. A value of 1 uses the one-month string with the
            // discount and the full price. For example, 3 with priceDiscount "1.99" and price
            // "4.99" formats the general string with 3, "1.99", 3, "4.99".
            messageText += " " +
                if(periodOfer == 1) stringResource(R.string.vip_subscription_offer_one_month,priceDiscount,selectedSubscription?.price.orEmpty())
                else stringResource(R.string.vip_subscription_offer,periodOfer,priceDiscount,periodOfer,selectedSubscription?.price.orEmpty())
        }
    }

    // Type 1 always uses the prepaid wording; other types use the subscription wording only for
    // "purchase-subs". Line breaks in the title become spaces so the label stays on one line.
    val textButton : String = when(selectedSubscription?.type){
        1 -> stringResource(R.string.vip_ai_button_prepaid_copy,titleText.replace("\n", " "))
        else -> if(selectedSubscription?.typeOfPurchase == "purchase-subs") stringResource(R.string.vip_ai_button_copy,
            titleText.replace("\n", " ")
        ) else stringResource(
            R.string.vip_ai_button_prepaid_copy,
            titleText.replace("\n", " ")
        )
    }

    //MAIN ROW. LEVEL BOTTOM - WHOLE WIDTH
    Box (
        modifier= Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ){
        // message card, padded from the top so the button overlaps it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 23.dp),
            contentAlignment = Alignment.TopStart
        ){
            // The card starts 23 dp below the panel's top while the button box is aligned to the
            // top, so the button overlaps the card's upper edge.
            Card(
                shape = RoundedCornerShape(25.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 20.dp,
                    pressedElevation = 25.dp,
                ),
                colors = CardDefaults.cardColors(
                    Color.White),
                modifier = Modifier
                    .fillMaxWidth()
                ,

                ){
                // The 45 dp top padding pushes the message below the overlapping button; the text
                // begins 23 + 45 = 68 dp from the panel's top.
                MyNormalText(
                    text = messageText,
                    modifier = Modifier
                        .padding(top = 45.dp)
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 10.dp)
                    ,
                    fontSize = 15.sp,
                    color = AppColors.darkGrey,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        // purchase button, only shown when a subscription is selected
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
            ,
            contentAlignment = Alignment.Center
        ){

            // let composes the button only for a non-null plan. A tap vibrates, plays the click
            // sound and then starts billing with the plan's productId and the plan itself.
            selectedSubscription?.let { subscriptionSelected ->
                MyButtonVipBottom(
                    onClick = {
                        vibrate(context)
                        playClickSound(context)
                        viewModel.startBillingFlow(context, subscriptionSelected.productId, subscriptionSelected)
                    },
                    textButton,
                    colors = ButtonDefaults.buttonColors(containerColor = colorGradient, contentColor = textButtonColor)
                )
            }



        }

    }

}

// Icon followed by a label, centred in a full-width box
@Composable
private fun CharadesVipContainOption(
    icon: Int,
    text: String,
){
    // The Box centres the icon-and-text row within the full width, so rows with different text
    // lengths stay centred.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
       Row(
           verticalAlignment =  Alignment.CenterVertically ,
           horizontalArrangement = Arrangement.Start
       ){


           // The icon is tinted dark grey to match the text colour of the label next to it.
           Image(
               painter = painterResource(id = icon),
               contentDescription = ("Log - 30"),
               modifier = Modifier.size(30.dp),
               colorFilter = ColorFilter.tint( AppColors.darkGrey )
           )

           MyNormalText(
               text,
               modifier = Modifier.padding(
                   start = 5.dp
               ),
               color = AppColors.darkGrey,
               fontWeight = FontWeight.Medium
           )
       }

    }
}




/**
 * Preview of the whole screen. fromBottomNavigation = true skips the tab selection, and the view
 * models come from the hiltViewModel defaults.
 */
@Preview(showBackground = true)
@Composable
fun CharadesVipScreenPreview() {

    val navController = rememberNavController()

    CharadesAiTheme (
        dynamicColor = false ){
        CharadesVipScreen(
            navController = navController,
            innerPadding = PaddingValues(),
            fromBottomNavigation = true
        )

    }
}


/**
 * Previews the summary panel with its default hiltViewModel.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
fun ButtonSheetPurchaseSummaryCardPreview() {
    CharadesAiTheme (
        dynamicColor = false ){

        // The selection shown depends on whatever the obtained view model holds; with no
        // selection, only the message card is drawn.
        ButtonSheetPurchaseSummaryCard()
    }
}

// Row of the three level chips; each one vibrates, plays a click sound and scrolls the page.
@Composable
private fun CharadesVipRedirectSubscription(state: ScrollState) {

    val context = LocalContext.current
    // The scope is remembered across recompositions, so each tap launches a fresh scroll job in
    // the same scope.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each chip gives the same feedback before it scrolls; only the scroll target differs
        // among the three chips.
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                // animateScrollTo suspends until the animation ends, so it needs a coroutine. The
                // non-suspending onClick launches it; the basic card sits near the top of the page.
                charadesVipRedirectScrollToBasicCard(state)
            }
        },
            text = stringResource(R.string.vip_basic_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSecondary,
                contentColor = Color.White
            )
        )
        Spacer(Modifier.width(5.dp))
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                // The pro card sits in the middle of the page.
                charadesVipRedirectScrollToHalf(state)
            }
        },
            text = stringResource(R.string.vip_pro_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.greenPro,
                contentColor = AppColors.darkGrey
            )
        )
        Spacer(Modifier.width(5.dp))
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                // The AI card is the last item in the page column, so this chip targets the end of
                // the scroll range.
                charadesVipRedirectScrollToMax(state)
            }
        },
            text = stringResource(R.string.vip_ai_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.orangeNew,
                contentColor = AppColors.darkGrey
            )
        )
    }
}

// Centred box that shows the active subscription view for the given view model.
@Composable
private fun CharadesVipActiveSubscriptionAndRestartPurchases(model: VipViewModel) {
    // The 15 dp padding and centring frame the active plan card above the tier cards.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        CharadesVipActiveSubscription(model)
    }
}

// Selectable subscription card; shows a discount badge when the subscription
// has a discount or an offer is active.
@Composable
fun CustomCardSubscription(
    subscription: Subscription,
    isSelected: Boolean,
    offer: VipOffer?,
    onSelect: (Subscription) -> Unit
){
    // The context is only for the tap feedback in the click handler.
    val context = LocalContext.current

    Box(
        contentAlignment = Alignment.TopStart,
    ){
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(end = 15.dp),
            contentAlignment = Alignment.TopStart
        ){
            // A fixed 150 dp square. A tap gives feedback and then reports the plan through
            // onSelect; a selected card gets a 2.5 dp white border.
            Card(
                modifier = Modifier
                    .size(150.dp)
                    .clickable{
                        vibrate(context)
                        playClickSound(context)

                        onSelect(subscription)
                    }
                ,
                shape = RoundedCornerShape(25.dp),
                // Elevación con sombra
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 20.dp,
                    pressedElevation = 25.dp
                ), border = if(isSelected) BorderStroke(2.5.dp, Color.White) else null
            ){
                // The plain layout is used only when there is neither a discount nor an offer;
                // either one switches to the offer layout.
                if ( subscription.discount == null && offer == null ) {
                    VipCardWithoutOffer(subscription)
                }
                else{
                    VipCardWithOffer(subscription, offer)
                }
            }
        }

        // Same condition as the layout switch, so a badge appears exactly on cards that use the
        // offer layout.
        if ( subscription.discount != null || offer != null ){
            // The inner box's 10 dp top and 15 dp end padding let the badge overhang the corner.
            // The card spans 0 to 150 dp and the badge 95 to 165 dp, so they overlap by 55 dp
            // across and 30 dp down.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(40.dp)
                    .width(70.dp)
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    ),

                contentAlignment = Alignment.Center
            ){
                // The offer's discount takes priority over the plan's own discount; for example,
                // an offer discount of 30 shows "-30%".
                MyTitleText(
                    text = if (offer != null){
                        "-${offer.discount}%"
                    }
                    else
                        "-${subscription.discount}%",
                    fontSize = 20.sp,
                    color = AppColors.offerRed,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}

// Top bar with the VIP title.
@Composable
private fun CharadesVipScreenTopBar() {
    vipTopBar()
}

// The scrolling page: the level chips, the active plan card and one card per level. A chosen plan
// shows the purchase summary at the bottom.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CharadesVipContentBody(
    scaffoldPadding: PaddingValues,
    vipScrollState: ScrollState,
    selectedSubscription: State<VipSelectedSubscriptionState>,
    viewModel: VipViewModel,
    bottomNavigationPadding: PaddingValues
) {
    // The box's top and bottom padding keep the scrolling column clear of the top bar and the
    // bottom navigation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = scaffoldPadding.calculateTopPadding())
            .padding(bottom = bottomNavigationPadding.calculateBottomPadding())
    ) {
        // The same scroll state drives the chips' scrolling and the reset to the top in
        // CharadesVipContent.
        Column(modifier = Modifier.verticalScroll(vipScrollState)) {
            // The chips receive the page's scroll state so they can move the column they sit in.
            CharadesVipRedirectSubscription(vipScrollState)
            CharadesVipActiveSubscriptionAndRestartPurchases(viewModel)
            CharadesVipCardComponent(type = 1, model = viewModel)
            CharadesVipCardComponent(type = 2, model = viewModel)
            CharadesVipCardComponent(type = 3, model = viewModel)
        }

        // Drawn after the column inside the same Box, so the summary panel sits on top of the page
        // content at the bottom.
        if (selectedSubscription.value.subscription != null) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                ButtonSheetPurchaseSummaryCard(viewModel = viewModel)
            }
        }
    }
}

// Sample selection for the previews: the discounted monthly pro plan.
@Composable
private fun CurrentSubscription(): VipSelectedSubscriptionState =
    VipSelectedSubscriptionState(subscription = getSubscription(level = 2)[1])

// Summary of the chosen plan with its purchase button, over the bottom of the page.
@ExperimentalMaterial3Api
@Composable
fun ButtonSheetPurchaseSummaryCard(viewModel: VipViewModel = hiltViewModel()) {
    // The padding keeps the panel 15 dp from the sides and from the bottom edge.
    Box(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
    ) {
        CharadesVipBottom(viewModel)
    }
}

// Opens the store's subscriptions page, where the user manages or cancels the plan.
private fun manageSubsClick(context: Context) {
    // Feedback comes before the page is opened, as in the other click helpers.
    vibrate(context)
    playClickSound(context)
    // ACTION_VIEW on a web address lets the system choose the app that handles it.
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
    )
}

// Restore from the active plan card: asks billing again for the user's purchases.
private fun resetPurchasesClick(context: Context, model: VipViewModel) {
    vibrate(context)
    playClickSound(context)
    // The restore flag, read as restorePurchasesState, is what the active plan card uses to swap
    // its button for a spinner.
    model.obtainPurchases(isManual = true)
}

// Restore from the card shown without a plan: the same check of the user's purchases.
private fun resetPurchasesWithoutEnterClick(context: Context, model: VipViewModel) =
    resetPurchasesClick(context, model)
