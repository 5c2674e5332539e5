package com.obdavo.settings.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyNormalText

// Tappable settings rows that open the Play Store rating page and the About Us web page,
// each followed by a thin divider line.
@Composable
fun SettingsRateUsPlayStore(viewModel: SettingsViewModel) {
    val context = LocalContext.current
    // LocalContext and stringResource can only be read during composition, so both are taken here;
    // the clickable lambda runs outside composition and cannot call them.
    val url = stringResource(R.string.settings_redirect_rate_us)

    // The 25.dp horizontal padding leaves the 70.dp row height unchanged and narrows the space the
    // text gets.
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
                viewModel.redirectStoreOrWeb(context, url)
            },
            size = 18.sp,
            textColor = AppColors.darkGrey,
            textStyle = FontWeight.Bold
        )
    }
    // Padding comes before background, so the divider is painted inset 25.dp on each side;
    // swapping the two would draw it edge to edge across the screen.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .padding(horizontal = 25.dp)
        .background(AppColors.darkGrey))
}

@Composable
fun SettingsAboutUs(viewModel: SettingsViewModel) {
    val context = LocalContext.current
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
                viewModel.redirectStoreOrWeb(context, url)
            },
            size = 18.sp,
            textColor = AppColors.darkGrey,
            textStyle = FontWeight.Bold
        )
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .padding(horizontal = 25.dp)
        .background(AppColors.darkGrey))
}
