/*
 * Hosts the app's main tabbed area: shows a one-time VIP dialog and an in-app update prompt, then
 * lays out a Scaffold whose bottom bar drives a nested NavHost. The two "already shown" flags
 * belong to the caller, so this screen only reads and sets them. The bar takes its highlighted tab
 * from an index the view model holds, and each tap writes that index back before any navigation. A
 * tap either navigates the inner nav controller or, for items that need VIP, only records the
 * index and sets the view model's bar state. An AdMob banner sits under the bar unless the no-ads
 * subscription check passes.
 */
package com.obdavo.navigation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.GenericUpdateAppDialog
import com.obdavo.utils.getVipAiSubscriptionValidate
import com.obdavo.utils.getVipNoAdsSubscriptionValidate
import com.obdavo.utils.vip_dialog.VipDialog
import com.obdavo.vip.presentation.VipViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Builds the tab shell; the outer navController is handed on to the tab graph, while the tabs
 * themselves use their own controller created below.
 */
@Composable
fun BottomNavigationScreen(
    navController: NavController,
    viewModelBottom: BottomNavigationViewModel = hiltViewModel(),
    viewModelVip: VipViewModel = hiltViewModel(),
    isAlreadyShowVipDialog: MutableState<Boolean>,
    isAlreadyShowUpdateApp: MutableState<Boolean>,
) {

    ////////////////////////////////////
    //codigo para actualizacion de la app
    ////////////////////////////////////

    val showUpdateApp = remember {
        // Kept local with remember, so it resets whenever this screen re-enters composition; only
        // the caller's flags persist beyond that.
        mutableStateOf(false)
    }

    val context = LocalContext.current
    // The update manager is created from the application context rather than the composition's
    // context.
    val contexto = context.applicationContext
    val appUpdateManager = AppUpdateManagerFactory.create(contexto)
    // This asynchronous Task is shared by the availability check and the later update launch, so
    // both read the same update info.
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // The launcher is only handed to startUpdateFlowForResult; its result callback does nothing.
    val updateFlowRequestResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { _ ->
        })

    // Runs the VIP check at most until the flag turns true, either from the dialog's callback or
    // at once when the AI subscription is already valid.
    if(!isAlreadyShowVipDialog.value){
        //con esto evitamos que aparezca el vip dialog si esta en true
        if(!getVipAiSubscriptionValidate(context)) {
            VipDialog(setVipDialogValue = {isAlreadyShowVipDialog.value = true},
                context = context)
        }else{
            isAlreadyShowVipDialog.value = true
        }
    }

    // The success listener runs later and on its own, so the flag is set before the result comes
    // back; the dialog appears only when that listener sets showUpdateApp and triggers
    // recomposition.
    if (!isAlreadyShowUpdateApp.value) {
        //con esto evitamos que aparezca el update app dialog si esta en true
        // Checks if an immediate update is available and allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Only an available update that allows the IMMEDIATE type raises the prompt;
                // flexible-only updates are ignored here.
                showUpdateApp.value = true
            }
        }

        isAlreadyShowUpdateApp.value = true
    }

    // On confirm, the dialog is hidden first and a listener is added to the task that has already
    // finished, which then launches the immediate update flow.
    if (showUpdateApp.value) {
        GenericUpdateAppDialog(
            onDismiss = { showUpdateApp.value = false },
            onSuccess = {

                showUpdateApp.value = false
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateFlowRequestResult,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            },
            context = context
        )
    }


    ////////////////////////////////////
    ////////////////////////////////////

    val navBottomController = rememberNavController()

    // The Scaffold passes innerPadding into the tab graph, so the destinations decide how to keep
    // their content clear of the bottom bar.
    Scaffold(
        modifier = Modifier.background(color = Color.Transparent),
        bottomBar = { BottomNavigationBar(navBottomController, viewModelBottom) },
        content = { innerPadding ->
        NavHost(
            navController = navBottomController,
            startDestination = Categories,
            builder = {
                BottomNavigationNavGraph(
                    navController = navController,
                    navBottomController = navBottomController,
                    innerPadding = innerPadding,
                    viewModelBottom = viewModelBottom,
                    viewModelVip = viewModelVip
                ).invoke(this)
            }
        )
    })
}

/**
 * Draws a fixed list of five tabs whose highlight comes from the view model's index, not from the
 * nav back stack, so the two agree only because every tap updates the index.
 */
@Composable
fun BottomNavigationBar(navController: NavController, viewModelBottom: BottomNavigationViewModel) {

    val context = LocalContext.current
    // Collected as Compose state, so any change to the stored index redraws the highlight and icon
    // sizes.
    val selectedItemIndex by viewModelBottom.navBottomControllerIndex.collectAsState()
    // List order sets each tab's index; index 3 is the "VIP" entry, and the icon sizing below
    // checks that index directly.
    val items = listOf(
        BottomNavigationItem(
            "Mis Categorias",
            stringResource(R.string.my_categories_tittle),
            Icons.Filled.AddCircle,
            Icons.Outlined.AddCircle,
            false,
        ),
        BottomNavigationItem(
            "Charadas AI",
            stringResource(R.string.charades_ai_top_bar_title),
            Icons.Filled.Face,
            Icons.Outlined.Face,
            false,
        ),
        BottomNavigationItem(
            "Categorias",
            stringResource(R.string.categories_screen_title),
            Icons.Filled.Home,
            Icons.Outlined.Home,
            false,
        ),
        BottomNavigationItem(
            "VIP",
            stringResource(R.string.vip_title),
            Icons.Filled.Lock,
            Icons.Outlined.Lock,
            false,
        ),
        BottomNavigationItem(
            "Ajustes",
            stringResource(R.string.settings_title),
            Icons.Filled.Settings,
            Icons.Outlined.Settings,
            false,
        ),
    )


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 70dp corner radius is larger than half of the 70dp bar height, so Compose scales it
        // down and both ends come out fully rounded.
        Box(
            modifier = Modifier
                .width(350.dp)
                .clip(RoundedCornerShape(70.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // Bottom insets are zeroed so the bar adds no system padding; clearance from the
            // system navigation bar comes from navigationBarsPadding on the ad or spacer below.
            NavigationBar(
                modifier = Modifier
                    .height(70.dp)
                    .padding(horizontal = 7.dp),
                containerColor = Color.White,
                windowInsets = WindowInsets(bottom = 0.dp)
            ) {
                // weight(1f) gives each of the five tabs an equal share of the row, and the
                // circular green background marks only the tab whose index matches.
                items.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .background(
                                if (selectedItemIndex == index) AppColors.greenNew else Color.Transparent,
                                CircleShape
                            )
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    radius = 60.dp,
                                    color = Color.Gray
                                ),
                                onClick = {

                                    ////////////////////////////////////
                                    // para suscripción vip
                                    ////////////////////////////////////

                                    if (item.isVipNecessary) {
                                        // For a VIP-gated item the tab is highlighted and the bar
                                        // state is set to true, but no navigation happens.
                                        viewModelBottom.setNavBottomControllerIndex(index)
                                        viewModelBottom.changeStateBottomNavigationBar(true)


                                    } else {
                                        // The bar state is reset to false first, so a true left by
                                        // an earlier VIP tap does not remain, then the index is
                                        // stored and the route is opened.
                                        viewModelBottom.changeStateBottomNavigationBar(false)
                                        viewModelBottom.setNavBottomControllerIndex(index)
                                        navController.navigate(item.route)
                                    }


                                    ////////////////////////////////////
                                    ////////////////////////////////////


                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {

                        // The lock image is shown whenever badgeCount is non-null; the count
                        // itself is never displayed.
                        BadgedBox(
                            badge = {
                                if (item.badgeCount != null) {
                                    Image(
                                        painter = painterResource(id = R.drawable.locked_vip),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(horizontal = 2.dp, vertical = 3.dp)
                                            .size(15.dp)
                                    )
                                }
                            }
                        ) {

                            // The selected VIP tab (index 3) fills 72% of the space left after 5dp
                            // padding instead of a fixed size; other selected tabs use 50dp, and
                            // every unselected tab uses 40dp.
                            Image(
                                modifier = if (index == 3) {
                                    if (selectedItemIndex == index) {
                                        Modifier
                                            .padding(5.dp)
                                            .fillMaxSize(0.72F)
                                    } else {
                                        Modifier
                                            .size(40.dp)
                                    }
                                } else {
                                    if (selectedItemIndex == index) {
                                        Modifier
                                            .size(50.dp)
                                    } else {
                                        Modifier
                                            .size(40.dp)
                                    }
                                },
                                imageVector = if (selectedItemIndex == index) {
                                    item.selectedIcon
                                } else {
                                    item.unselectedIcon
                                },
                                contentDescription = item.title,
                            )


                        }//badged box

                    }
                }
            }
        }

        // The subscription is checked again on every recomposition of the bar, so the banner
        // disappears once the no-ads check passes.
        if (!getVipNoAdsSubscriptionValidate(context)) {
            BannerAd(modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding())
        } else {
            // This empty Box stands in for the banner, keeping the same system-bar clearance plus
            // 15dp so the bar doesn't sit on the screen edge.
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 15.dp)
            )
        }
    }


}

/**
 * Wraps a classic AdMob AdView in Compose, creating it once, loading it from AndroidView's update
 * block and destroying it on release.
 */
@Composable
fun BannerAd(modifier: Modifier = Modifier) {

    val context = LocalContext.current

    // remember keeps one AdView per composition, so recompositions reuse the same view instead of
    // building new ones and reloading.
    val adView = remember {
        //IMPORTANTE: para poner anuncios tipo 'Banner', debemos usar el componente AdView, para
        // poner anuncios nativos, tenemos que usar el tipo 'NativeAd'

        AdView(context).apply {
            // Size and ad unit id are both set inside the factory, before the update block calls
            // loadAd, because AdView needs both before it can load.
            setAdSize(AdSize.BANNER)
            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        }
    }

    //AndroidView es el Composable que carga nuestro Anuncio
    AndroidView(
        modifier = modifier,
        factory = { adView },
        update = {
            it.loadAd(AdRequest.Builder().build())
        },
        // Leaving the composition destroys the banner and its loader.
        onRelease = { it.destroy() }
    )
}

/**
 * Previews only the bar, with dynamic color off so the theme's fixed colours are shown.
 */
@Preview(showBackground = true)
@Composable
fun BottomNavigationScreenPreview() {
    val navController = rememberNavController()
    // The bar needs a BottomNavigationViewModel for its index state and click handling, so the
    // preview supplies one through Hilt as the real screen does.
    val viewModelBottom = hiltViewModel<BottomNavigationViewModel>()



    CharadesAiTheme(dynamicColor = false) {

        BottomNavigationBar(navController, viewModelBottom)

    }
}
