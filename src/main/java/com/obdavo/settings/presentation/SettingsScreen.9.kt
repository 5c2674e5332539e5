package com.obdavo.settings.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.SocialNetworksCarouselComponent

// Selected languages are shown in a highlighted card; the others are plain clickable columns.
@Composable
private fun LanguageCard(
    countryName: String,
    countryIntRes: Int,
    isSelected: Boolean,
    onSelected: () -> Unit,
) {
    // The selected branch attaches no click handler, so onSelected only fires for a language that
    // is not already selected.
    if (isSelected) {
        // The 70dp width leaves room for the 65dp flag plus the 5dp start padding.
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
            // The 8dp bottom padding matches the unselected column, so the text sits at the same
            // height in both states.
            Column(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The flag is 60x65dp in both branches, so selecting a language does not resize
                // it. The name doubles as its accessibility description.
                Image(
                    painter = painterResource(countryIntRes),
                    contentDescription = countryName,
                    modifier = Modifier
                        .height(60.dp)
                        .width(65.dp)
                )

                // White text is used here because it sits on the purple card. The unselected state
                // uses dark grey instead.
                MyLittleText(
                    countryName,
                    fontSize = 12.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    } else {
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable { onSelected() },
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
    Box(modifier = Modifier.padding(top = 30.dp), contentAlignment = Alignment.TopStart) {
        SocialNetworksCarouselComponent()
    }
}

// -------------------------------------------------------------------------------------------
// -                                          PREVIEW                                        -
// -------------------------------------------------------------------------------------------

@Preview(showBackground = true, showSystemUi = true, heightDp = 1000)
@Composable
fun SettingsScreenPreview() {
    // The preview callbacks ignore their argument and always return true, and the screen renders
    // with the default SettingsUiState.
    SettingsView(onEvent = { _ -> true }, state = SettingsUiState(), onBackClicked = { _ -> true })
}

@Preview(showBackground = true, showSystemUi = true, heightDp = 1000)
@Composable
fun SettingsScreenDarkModePreview() {
    // This differs from the previous preview only by setting someEnable = true.
    SettingsView(
        onEvent = { _ -> true }, state = SettingsUiState(someEnable = true), onBackClicked = { _ ->
            true
        })
}
