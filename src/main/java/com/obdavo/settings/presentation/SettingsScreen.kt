/*
 * Builds the settings screen in Jetpack Compose. SettingsScreen handles the back press, and
 * SettingsContent wraps everything in a Scaffold and the app theme before handing the two view
 * models, both paddings and a scroll state to SettingsContentLayout. Each preference row copies
 * its starting value from a SettingsViewModel getter into remembered state. On a tap it calls
 * vibrate and playClickSound, writes the new value through the matching setter, then updates the
 * local state so the control redraws. SettingsPrincipalComponent stacks the preference and link
 * rows inside a white card, SettingsInfoComponent stacks social networks, version and credits in a
 * translucent panel, and picking a language stores it and restarts the activity.
 */
package com.obdavo.settings.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdavo.login.presentation.login_screen.LoginViewModel
import com.obdavo.navigation.BottomNavigation
import com.obdavo.ui.theme.CharadesAiTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.GenericLoginDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obdavo.utils.generic_components.MyNormalText
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import android.content.Context
import com.obdavo.utils.runMusic
import com.obdavo.utils.stopMusic
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.obdavo.utils.generic_components.GenericNotificationPermissionDialog
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.style.TextAlign
import com.obdavo.utils.restartActivity
import com.obdavo.utils.generic_components.GenericLanguageDialog
import com.obdavo.utils.generic_components.MyLittleText
import androidx.compose.ui.tooling.preview.Preview
import com.obdavo.utils.generic_components.SocialNetworksCarouselComponent
import androidx.navigation.compose.rememberNavController
import com.obdavo.utils.getAppVersionName

/**
 * Entry point for the settings route. Both view models default to hiltViewModel(), so callers
 * normally pass only the NavController and the padding taken from the outer bottom-navigation
 * scaffold.
 */
@Composable
fun SettingsScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    model: SettingsViewModel = hiltViewModel(),
    loginModel: LoginViewModel = hiltViewModel()
)
{
    // Back press returns to the bottom navigation screen
    BackHandler {
        // popUpTo the graph's start destination removes the entries above it before
        // BottomNavigation is pushed, so repeated back presses do not stack copies of screens.
        navController.navigate(route = BottomNavigation) {
            popUpTo(navController.graph.startDestinationId)
        }
    }

    // innerPadding is passed on under the name values and reaches the layout as
    // bottomNavigationPadding.
    SettingsContent(
        controller = navController,
        values = innerPadding,
        model = model,
        loginModel = loginModel
    )
}

@Composable
private fun SettingsContent(
    controller: NavController,
    values: PaddingValues,
    model: SettingsViewModel,
    loginModel: LoginViewModel
)
{
    // The top bar is empty, so the padding this Scaffold reports comes only from its own insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    )
    {
        // Padding supplied by this Scaffold, forwarded below as topPadding and kept apart from the
        // outer padding.
        paddingValues ->

        val verticalScrollState = rememberScrollState()

        // Passes dynamicColor = false, so the theme is applied with a fixed setting rather than
        // one chosen by the caller.
        CharadesAiTheme(
            dynamicColor = false,
        ){
            // The scroll state is remembered inside the Scaffold content, so the scroll position
            // survives recompositions of this block.
            SettingsContentLayout(
                topPadding = paddingValues,
                verticalScrollState = verticalScrollState,
                viewModel = model,
                loginViewModel = loginModel,
                bottomNavigationPadding = values
            )
        }
    }

}

/**
 * Public so the layout can place it: the card holding the main preference rows, all of which share
 * the one view model.
 */
@Composable
fun SettingsPrincipalComponent(
    model: SettingsViewModel
)
{
    // Two padding calls give a 15dp gap above the card and 15dp on each side.
    val principalCardModifier = Modifier
        .fillMaxWidth()
        .padding(
            top = 15.dp,
        )
        .padding(
            horizontal = 15.dp,
        )

    // Elevation rises from 20dp at rest to 25dp while the card is pressed.
    val principalCardElevation: CardElevation =
        CardDefaults.cardElevation(
            defaultElevation = 20.dp,
            pressedElevation = 25.dp
        )

    val cardColor: CardColors =
        CardDefaults.cardColors(
            containerColor = Color.White
        )

    Card (
        modifier = principalCardModifier,
        shape = RoundedCornerShape(20.dp),
        colors = cardColor,
        elevation = principalCardElevation,
    )
    {
        // The call order here is the on-screen order of the rows from top to bottom. Each row
        // draws its own divider.
        Column {
            SettingsMatchTime(model = model)
            SettingsVibration(model = model)
            SettingsEffectSounds(model = model)
            SettingsMusic(model = model)
            SettingsNotificationsPermissions(model = model)
            SettingsShareWithFriends(model = model)
            SettingsRateUsPlayStore(model = model)
            SettingsAboutUs(model = model)
            SettingsLanguage(model = model)
        }
    }
}

@Composable
fun SettingsInfoComponent() {

    // Padding comes before background, so the translucent panel is inset 25dp on each side and the
    // 15dp top gap stays unpainted. Alpha 0.4 lets the screen behind show through.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
            .padding(horizontal = 25.dp)
            .background(
                color = Color.White.copy(alpha=0.4f),
                shape = RoundedCornerShape(12.dp)
            ),
        content = {
            Column {
                // Social links first, then the version block, then the music credits, stacked in
                // one column.
                SettingsSocialNetworks()
                SettingsAppVersion()
                SettingsCredits()
            }
        }
    )
}

/**
 * Button that opens the login dialog rather than logging in directly. The dialog gets the
 * LoginViewModel passed in here.
 */
@Composable
fun SettingsLoginButton(loginViewModel: LoginViewModel) {

    val context = LocalContext.current

    // The flag is the only thing that decides whether the dialog is shown. It survives
    // recomposition but resets when this composable leaves the screen.
    var invitationLoginDialog by remember { mutableStateOf(false) }
    if(invitationLoginDialog)
        // Both lambdas handed to the dialog clear the flag, so either way of closing it hides the
        // dialog on the next recomposition.
        GenericLoginDialog({invitationLoginDialog = false}, {invitationLoginDialog = false}, loginViewModel)

    // The arguments are positional: click handler, text, colors, modifier. The 80dp side padding
    // makes the button much narrower than the card.
    MyButton({
        vibrate(context)
        playClickSound(context)
        invitationLoginDialog = true
    }, stringResource(id = R.string.pre_play_login_title),
        ButtonDefaults.buttonColors(containerColor = AppColors.purpleStrong, contentColor = Color.White),
        Modifier.fillMaxWidth().padding(horizontal = 80.dp).padding(vertical = 20.dp))
}

// Match time moves in steps of 30, between 30 and 120.
@Composable
private fun SettingsMatchTime(
    model: SettingsViewModel
){
    val context = LocalContext.current
    // The stored time is read once, when the row enters composition. A change written elsewhere
    // later only shows after the row is recreated.
    val time = remember { mutableIntStateOf(model.getMatchTimeSharedPreferences(context)) }

    Column(
        modifier = Modifier
            .padding(top = 30.dp)
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyNormalText(
                text = stringResource(R.string.settings_match_time),
                fontSize = 18.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Minus control. It turns grey at 30 or below, the same bound its click guard
                // uses, so a grey icon never changes the value.
                Image(
                    painter = painterResource(R.drawable.ic_less_50),
                    contentDescription = "Log - 30",
                    modifier = Modifier.size(35.dp).clickable {
                        vibrate(context)
                        playClickSound(context)
                        // Example: from 60 a tap gives 30 and stores it. From 30 the guard fails,
                        // so nothing changes and nothing is written.
                        if (time.intValue > 30) {
                            time.intValue -= 30
                            // The preference is written only after an in-range change, so stored
                            // and shown values stay equal.
                            model.setMatchTimeSharedPreferences(context, time.intValue)
                        }
                    },
                    colorFilter = ColorFilter.tint(if (time.intValue <= 30) AppColors.middleGray else AppColors.purpleStrong)
                )
                MyNormalText(
                    text = "${time.intValue}",
                    modifier = Modifier.padding(start = 6.dp).padding(end = 3.dp),
                    fontSize = 22.sp,
                    color = AppColors.darkGrey,
                    fontWeight = FontWeight.Bold
                )
                // Plus control. It turns grey at 120 or above, the value the click guard below
                // stops at.
                Image(
                    painter = painterResource(R.drawable.ic_add_circle_50),
                    contentDescription = "Log - 30",
                    modifier = Modifier.size(42.dp).clickable {
                        vibrate(context)
                        playClickSound(context)
                        // The guard is <= 90 rather than < 120. From 90 a tap gives 120, and from
                        // 120 the guard fails, so 120 is the highest reachable value.
                        if (time.intValue <= 90) {
                            time.intValue += 30
                            model.setMatchTimeSharedPreferences(context, time.intValue)
                        }
                    },
                    colorFilter = ColorFilter.tint(if (time.intValue >= 120) AppColors.middleGray else AppColors.purpleStrong)
                )
            }
        }
        // A 1dp dark divider under the row, 10dp below the controls.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .height(1.dp)
                .background(AppColors.darkGrey)
        )
    }
}

// Vibration setting: a row with its label, a switch bound to the stored preference, and a divider below.
@Composable
private fun SettingsVibration(model: SettingsViewModel) {
    val context = LocalContext.current
    // The initial switch position comes from the stored preference and is read only when the row
    // enters composition.
    val checkedState = remember { mutableStateOf(model.getVibrationSharedPreferences(context)) }

    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyNormalText(
                text = stringResource(R.string.settings_vibration),
                fontSize = 18.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            // The Switch is controlled: it shows checkedState only. If the state were not set in
            // onCheckedChange, the thumb would not move even though the preference was saved.
            Switch(
                checked = checkedState.value,
                onCheckedChange = { newValue ->
                    context.vibrate()
                    context.playClickSound()

                    model.setVibrationSharedPreferences(context, newValue)
                    checkedState.value = newValue
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.purpleStrong,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)
                )
            )
        }

        // Divider drawn inside the Column, so it shares the Column's 25dp side padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .height(1.dp)
                .background(AppColors.darkGrey)
        )
    }
}

/*
 * Sound-effects row: its label, its switch and the divider beneath it.
 */
@Composable
private fun SettingsEffectSounds(model: SettingsViewModel) {
  val context : Context = LocalContext.current
  // Delegated var, so the switch and the handler read and write the Boolean directly instead of
  // going through .value.
  var soundEffects by remember { mutableStateOf(model.getEffectSoundsSharedPreferences(context)) }

  Column(
    modifier = Modifier
      .padding(horizontal = 25.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
  ) {
    /* Sound effects */
    Row (
      modifier = Modifier.padding(top = 5.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      MyNormalText(
        text = stringResource(R.string.settings_sound_effects),
        fontSize = 18.sp,
        color = AppColors.darkGrey,
        fontWeight = FontWeight.Bold
      )
      Spacer(Modifier.weight(1f))
      // The preference is saved before the local state flips. Both hold the same value once the
      // handler returns.
      Switch(
        checked = soundEffects,
        onCheckedChange = {
          // Click audio and vibration feedback
          vibrate(context)
          playClickSound(context)

          // Update shared preferences and state to enabled/not enabled
          model.setEffectSoundsSharedPreferences(context, it)
          soundEffects = it
        },
        colors = SwitchDefaults.colors(
          checkedThumbColor = Color.White,
          checkedTrackColor = AppColors.purpleStrong,
          uncheckedThumbColor = Color.Gray,
          uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)
        )
      )
    }

    // A 1dp divider, inset by the Column's horizontal padding.
    Box(modifier = Modifier
    .fillMaxWidth()
    .padding(top = 5.dp)
    .height(1.dp)
    .background(AppColors.darkGrey))
  }
}

// Music settings row: a title, a spacer and a switch that stores the
// background music preference and starts or stops the music, followed by a divider.
@Composable
private fun SettingsMusic(
    model: SettingsViewModel
) {
    val context = LocalContext.current
    // The initial music preference is read once and mirrored into state for the Switch.
    var checked by remember { mutableStateOf(model.getMusicSharedPreferences(context)) }

    // The first padding call adds nothing. The row ends up with 25dp of horizontal padding.
    Column (
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row (
            modifier = Modifier
                .padding(top = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            MyNormalText(
                text = stringResource(id = R.string.settings_music),
                fontSize = 18.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))

            // After saving, checked already holds the new value, so the if/else starts music when
            // it is switched on and stops it when it is switched off.
            Switch(
                checked = checked,
                onCheckedChange = {
                    vibrate(context)
                    playClickSound(context)
                    model.setMusicSharedPreferences(context = context, it)
                    checked = it
                    if (checked) runMusic(context = context) // change state and play or stop music
                    else stopMusic(context = context)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.purpleStrong,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)
                )
            )
        }


        // A 1dp divider closing the music row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .height(1.dp)
                .background(AppColors.darkGrey)
        )
    }
}

@Composable
private fun SettingsNotificationsPermissions(model : SettingsViewModel) {
    // True while the user has asked to manage notification permission, whether or not a dialog is
    // actually shown.
    var showNotificationDialog by remember {
        mutableStateOf (false)
    }

    var context = LocalContext.current

    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, this function emits
    // no row and no divider at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (showNotificationDialog) {
            // The check runs during composition while the flag is set. If permission is granted,
            // it shows a toast and clears the flag in the same pass, so the dialog never appears.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                model.executeToast(R.string.notification_permissions_already_obtained)
                showNotificationDialog = false

            }else{
                // Otherwise the dialog stays up until its onDismiss clears the flag.
                GenericNotificationPermissionDialog(
                    onDismiss = {
                        showNotificationDialog = false
                    }, title= stringResource( R.string.notification_title_settings))
            }
        }

        // A fixed 65dp height with centred text keeps this row the same size as the other tappable
        // rows.
        Column(
            modifier = Modifier
                .height(65.dp)
                .padding(horizontal = 25.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,

            ) {
            MyNormalText(
                text = stringResource(R.string.settings_notification_permission),
                modifier = Modifier
                    .clickable {
                        context.vibrate()
                        context.playClickSound()
                        // Setting the flag triggers recomposition, which reaches the permission
                        // check above.
                        showNotificationDialog= true
                    },
                fontSize = 18.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )

        }
        // Here the padding comes after height and before background, so the 1dp line itself is
        // inset 25dp on each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 25.dp)
                .background(color = AppColors.darkGrey)
        )
    }
}

@Composable
private fun SettingsShareWithFriends(model : SettingsViewModel) {
    var context = LocalContext.current
    // stringResource is composable and cannot be called inside the click lambda, so the share
    // message is resolved here during composition.
    var shareText = stringResource(R.string.settings_shared_with_friends_message)

    Column(
        modifier = Modifier
            .height(65.dp)
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,

        ) {
        MyNormalText(
            text = stringResource(R.string.settings_share_with_friends),
            modifier = Modifier
                .clickable {
                    context.vibrate()
                    context.playClickSound()
                    // The model gets the context and the already-resolved message text.
                    model.sharedWithFriends(context, shareText)
                },
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )

    }
    // Emitted outside the Column, so the divider is placed by whatever column this row is called
    // from.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 25.dp)
            .background(color = AppColors.darkGrey)
    )
}

/**
 * The language row: a title, an explanation, then one card per supported locale.
 */
@Composable
private fun SettingsLanguage(model: SettingsViewModel) {
    val context = LocalContext.current
    // Estado que indica la selección de idioma.
    val showDialogLanguage = remember { mutableStateOf("") }
    // Read on every recomposition, not remembered. A missing value (null) matches none of the
    // codes below, so no card is highlighted.
    val sharedPreferencesLanguage: String? = model.getLanguageSharedPreferences(context)

    // Dialog (aparece encima de todo)
    if (showDialogLanguage.value.isNotEmpty()) {
        // Shown while the state holds a locale code. On confirm, it saves the language, calls
        // setLanguageChanged, restarts the activity and only then clears the code. Dismissing just
        // clears the code.
        GenericLanguageDialog(
            onDismiss = {
                showDialogLanguage.value = ""  // Reset
            },
            onLanguageChanged = { language ->
                model.setLanguageSharedPreferences(context, language)
                model.setLanguageChanged(context)
                restartActivity(context)
                showDialogLanguage.value = ""  // Reset
            },
            localeCode = showDialogLanguage.value
        )
    }

    // 15dp above and below from the first padding, then 25dp on the sides from the second.
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 15.dp)
            .padding(horizontal = 25.dp, vertical = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        MyNormalText(
            text = stringResource(R.string.settings_language),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = AppColors.darkGrey
        )
        MyLittleText(
            text = stringResource(R.string.settings_language_explanation),
            fontSize = 15.sp,
            lineHeight = 15.sp,
            textAlign = TextAlign.Start,
            color = AppColors.darkGrey
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
        ) {
            // A tap does not switch the language. It stores "es" as the pending code, which opens
            // the confirmation dialog with that code.
            LanguageCard(
                stringResource(R.string.settings_language_spanish),
                R.drawable.image_spain_flag,
                selected = sharedPreferencesLanguage == "es",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "es"
                }
            )
            // This 5dp spacer adds to the selected card's own 5dp start padding, so the gap next
            // to a highlighted card is larger.
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_english),
                R.drawable.image_united_kingdom_flag,
                selected = sharedPreferencesLanguage == "en",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "en"
                }
            )
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_french),
                R.drawable.image_france_flag,
                selected = sharedPreferencesLanguage == "fr",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "fr"
                }
            )
            Spacer(modifier = Modifier.width(5.dp))
            LanguageCard(
                stringResource(R.string.settings_language_portuguese),
                R.drawable.image_portugal_flag,
                selected = sharedPreferencesLanguage == "pt",
                onClick = {
                    vibrate(context)
                    playClickSound(context)
                    showDialogLanguage.value = "pt"
                }
            )
        }
    }
}

// Selected languages are shown in a highlighted card; the others are plain clickable columns.
@Composable
private fun LanguageCard(
    countryName: String,
    countryIntRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected branch attaches no click handler, so onClick only fires for a language that
    // is not already selected.
    if (selected) {
        // The width is 70dp with 5dp start padding inside it, leaving exactly 65dp, the width of
        // the flag image.
        Card(
            modifier = Modifier
                .width(70.dp)
                .padding(start = 5.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.purpleStrong),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 20.dp,
                pressedElevation = 25.dp
            )
        ) {
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(countryIntRes),
                    contentDescription = countryName,
                    modifier = Modifier
                        .height(60.dp)
                        .width(65.dp)
                )

                MyLittleText(
                    countryName,
                    fontSize = 12.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    } else {
        // Here clickable comes after the bottom padding, so the 8dp strip under the label does not
        // respond to taps.
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(countryIntRes),
                contentDescription = countryName,
                modifier = Modifier
                    .height(60.dp)
                    .width(65.dp)
            )

            // Dark grey text on the plain background, against white text on the purple selected
            // card.
            MyLittleText(
                countryName,
                fontSize = 12.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
private fun SettingsSocialNetworks() {
    // Adds 30dp above the carousel and pins it to the top-left of its box.
    Box(modifier = Modifier.padding(top = 30.dp), contentAlignment = Alignment.TopStart) {
        SocialNetworksCarouselComponent()
    }
}

// Tappable settings rows that open the Play Store rating page and the About Us web page,
// each followed by a thin divider line.
@Composable
fun SettingsRateUsPlayStore(model: SettingsViewModel) {
    val context = LocalContext.current
    // The rating link is resolved during composition because stringResource cannot be called from
    // the click lambda.
    val url = stringResource(R.string.settings_redirect_rate_us)

    Column(
        modifier = Modifier
            .height(70.dp)
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        MyNormalText(
            text = stringResource(R.string.settings_rate_us_in_play_store),
            modifier = Modifier.clickable {
                vibrate(context)
                playClickSound(context)
                // The same model call serves both the store link and the web link. Only the URL
                // differs.
                model.redirectStoreOrWeb(context, url)
            },
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .padding(horizontal = 25.dp)
        .background(AppColors.darkGrey))
}

@Composable
fun SettingsAboutUs(model: SettingsViewModel) {
    val context = LocalContext.current
    // The About Us URL comes from a string resource, resolved before the click.
    val url = stringResource(R.string.settings_redirect_web)

    Column(
        modifier = Modifier
            .height(70.dp)
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        MyNormalText(
            text = stringResource(R.string.settings_about_us),
            modifier = Modifier.clickable {
                vibrate(context)
                playClickSound(context)
                // Opens the About Us URL through the shared redirect helper.
                model.redirectStoreOrWeb(context, url)
            },
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .padding(horizontal = 25.dp)
        .background(AppColors.darkGrey))
}

@Composable
private fun SettingsAppVersion() {
    // The context is needed only for reading the app version name below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 25.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        MyNormalText(
            text = stringResource(R.string.settings_app_version),
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )

        // The version text is read from the context on every recomposition of this block.
        MyNormalText(
            text = context.getAppVersionName(),
            fontSize = 18.sp,
            color = AppColors.darkGrey
        )
    }
}

@Composable
private fun SettingsCredits() {
    // Two padding calls put 20dp on every side of the credits text.
    val textModifier = Modifier
        .padding(horizontal = 20.dp)
        .padding(vertical = 20.dp)
    // Centred credit text for the music, in smaller type than the rows above.
    MyLittleText(
        text = stringResource(R.string.settings_credits_music),
        modifier = textModifier,
        color = AppColors.darkGrey,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

// -------------------------------------------------------------------------------------------
// -                                          PREVIEW                                        -
// -------------------------------------------------------------------------------------------

@Preview
@Composable
private fun SettingsScreenPreview() {
    // The preview supplies a fresh NavController and zero padding. The view models come from
    // SettingsScreen's default hiltViewModel() arguments.
    val navController = rememberNavController()
    CharadesAiTheme(dynamicColor = false) {
        SettingsScreen(
            navController = navController,
            innerPadding = PaddingValues(0.dp)
        )
    }
}
