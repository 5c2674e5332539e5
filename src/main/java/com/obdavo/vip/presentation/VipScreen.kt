package com.obdavo.vip.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.obdavo.R
import com.obdavo.navigation.BottomNavigation
import com.obdavo.navigation.BottomNavigationViewModel
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.GenericNotificationPermissionDialog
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
 * @param bottomNavigationPadding Padding values to be used for bottom navigation bar.
 * @param viewModel The [VipViewModel] for managing VIP subscription, notifications, etc. 
 * @param viewModelBottomNavigation The [BottomNavigationViewModel] holding the selected bottom tab.
 * @param isFromBottomNavigation Whether the screen was opened from the bottom navigation bar.
 *
 */
@Composable
fun CharadesVipScreen(
    navController: NavController,
    bottomNavigationPadding: PaddingValues,
    viewModel: VipViewModel = hiltViewModel(),
    viewModelBottomNavigation: BottomNavigationViewModel = hiltViewModel(),
    isFromBottomNavigation: Boolean
) {

    // Intercept back navigation and go to the bottom navigation route
    BackHandler {
        // popUpTo keeps the start destination on the stack and removes every entry above it, and
        // launchSingleTop stops repeated back presses from stacking copies of BottomNavigation.
        navController.navigate(route = BottomNavigation) {
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }

    // The same context serves the stored preference and the permission check.
    val context: Context = LocalContext.current

    // Notification Dialog
    var alertWindowState: Boolean by remember { mutableStateOf(value = false) }
    // Select the VIP tab once when the screen was not opened from the bottom navigation bar
    var isFirstTime: Boolean by remember { mutableStateOf(value = !isFromBottomNavigation) }
    // The remembered initial value is read only on first composition, so later changes to
    // isFromBottomNavigation never select the tab again; index 3 is the VIP tab.
    if (isFirstTime) {
        viewModelBottomNavigation.setNavBottomControllerIndex(index = 3)
        isFirstTime = false // Avoid selecting the tab again on recomposition
    }

    // 3-second delay to show dialog
    LaunchedEffect(key1 = Unit) {
        // The effect is keyed on Unit, so the delay starts once per entry into composition;
        // leaving the screen within 3 seconds cancels it and no dialog appears.
        delay(timeMillis = 3000L)

        // No need to show popup alert if Android version below 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions never raise the flag.
            alertWindowState = true
        }
    } // Notification Dialog

    // No need to show popup alert if the user has already seen it
    if (!viewModel.getNotificationPermissionPreferences(context = context)) {

        // No need to show popup alert if Android version below 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // alertWindowState stays false until the 3-second delay finishes, so the dialog never
            // appears on the first frames.
            if (alertWindowState) {

                // Notification permission already granted by the user
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Granted permission hides the dialog without storing the preference, so this
                    // permission check runs again on every later visit until the preference is
                    // set.
                    alertWindowState = false // Hide the popup alert
                } else { // Show pop-up alert if user did not allow notification yet
                    // Only dismissing the dialog stores the preference, so it shows again on later
                    // visits if the screen is left before dismissal.
                    GenericNotificationPermissionDialog(
                        onDismiss = {
                            alertWindowState = false

                            // Store that the user has seen the alert once
                            viewModel.setNotificationPermissionPreferences(
                                context = context,
                                state = true
                            )
                        },
                        pageTitle = stringResource(id = R.string.notification_title_vip)
                    )
                }
            }
        }
    }

    // The content is composed on every pass whether or not the dialog is shown, so the dialog
    // appears over the page.
    CharadesVipContent(
        navController = navController,
        bottomNavigationPadding = bottomNavigationPadding,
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

    Scaffold (
        modifier = Modifier.fillMaxSize(),
        topBar = { CharadesVipScreenTopBar() },
        content = { scaffoldPadding: PaddingValues -> // 'scaffoldPadding' is for Scaffold

            val vipScrollState: ScrollState = rememberScrollState() // Scroll state for the page
            val selectedSubscription = viewModel.selectedSubscriptionState.collectAsStateWithLifecycle() // Selected Subscription
            // Only when no subscription is selected
            if (selectedSubscription.value.subscription == null) {
                val scope: CoroutineScope = rememberCoroutineScope()
                // Inside this branch the key is always null, so the effect runs each time the
                // branch enters composition, meaning every time the selection returns to null.
                LaunchedEffect(selectedSubscription.value.subscription) {
                    scope.launch {
                        // Scrolling back to the top when the selection is cleared brings the
                        // subscription list back into view.
                        vipScrollState.animateScrollTo(value = 0)
                    }
                }
            }

            CharadesAiTheme (
                addBottomPadding = false // No need for additional bottom padding
            ) {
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

@Composable
@Preview(showBackground = true)
private fun CharadesVipScreenLightPreview() {
    CharadesAiTheme(darkTheme = false) { // Force light mode
        // The same padding doubles as bottomNavigationPadding in the preview.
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
