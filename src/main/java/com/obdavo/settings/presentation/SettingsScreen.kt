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

@Composable
fun SettingsScreen(
    navController: NavController,
    bottomNavigationPadding: PaddingValues,
    model: SettingsViewModel = hiltViewModel(),
    loginModel: LoginViewModel = hiltViewModel()
)
{
    // Back press returns to the bottom navigation screen
    BackHandler {
        navController.navigate(route = BottomNavigation) {
            // popUpTo pops every entry above the graph's start destination before navigating, so
            // repeated back presses don't pile up copies of BottomNavigation. The start
            // destination itself stays, since inclusive isn't set.
            popUpTo(navController.graph.startDestinationId)
        }
    }

    SettingsContent(
        controller = navController,
        values = bottomNavigationPadding,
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
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    )
    {
        // The Scaffold's own inner padding and the bottom navigation padding are separate values,
        // and both are passed down.
        paddingValues ->

        val verticalScrollState = rememberScrollState()

        CharadesAiTheme(
            useDynamicColor = false,
        ){
            SettingsContentLayout(
                paddings = paddingValues,
                verticalScrollState = verticalScrollState,
                model = model,
                loginModel = loginModel,
                values = values
            )
        }
    }

}

@Composable
private fun SettingsPrincipalComponent(
    model: SettingsViewModel
)
{
    // The two padding calls add up to 15dp on top, left and right, with no bottom padding.
    val principalCardModifier = Modifier
        .fillMaxWidth()
        .padding(
            top = 15.dp,
        )
        .padding(
            horizontal = 15.dp,
        )

    // The card rests at 20dp elevation and rises to 25dp while pressed.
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
        // Rows appear top to bottom in call order, and all of them share one SettingsViewModel.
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
