package com.obdavo.settings.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.getAppVersionName
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText

@Composable
private fun SettingsAppVersion() {
    // The context must be read here in composition because getAppVersionName is called on it.
    val context = LocalContext.current
    // Arrangement.Center centres both texts in all the space fillMaxSize gives, and the 25dp top
    // padding shrinks that space from above. The pair therefore sits 12.5dp below the true centre.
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
            color = AppColors.DarkGrey,
            fontWeight = FontWeight.Bold
        )

        MyNormalText(
            text = context.getAppVersionName(),
            fontSize = 18.sp,
            color = AppColors.DarkGrey
        )
    }
}

@Composable
private fun SettingsCredits() {
    // The two padding calls stack into one 20dp inset on all four sides of the credits text.
    val textModifier = Modifier
        .padding(horizontal = 20.dp)
        .padding(vertical = 20.dp)
    MyLittleText(
        text = stringResource(R.string.settings_credits_music),
        modifier = textModifier,
        color = AppColors.DarkGrey,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
private fun SettingsScreenPreview() {
    val navController = rememberNavController()
    CharadesAiTheme(dynamicColor = false) {
        SettingsScreen(
            navController = navController,
            bottomNavigationPadding = PaddingValues(0.dp)
        )
    }
}
