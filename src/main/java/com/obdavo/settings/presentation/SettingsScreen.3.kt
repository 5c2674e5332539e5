package com.obdavo.settings.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

// Match time moves in steps of 30, between 30 and 120.
@Composable
private fun SettingsMatchTime(
    model: SettingsViewModel
){
    val context = LocalContext.current
    // The preference is read once and kept across recompositions; later taps write it back instead
    // of re-reading it.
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
                textColor = AppColors.DarkGrey,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer pushes the stepper to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_less_50),
                    contentDescription = "Log - 30",
                    modifier = Modifier.size(35.dp).clickable {
                        // Vibration and click sound come before the bound check, so a tap at
                        // either limit still gives feedback without changing anything.
                        vibrate(context)
                        playClickSound(context)
                        // Only values above 30 may drop, so 60 goes to 30 and then stops there.
                        if (time.intValue > 30) {
                            time.intValue -= 30
                            // Each accepted change is saved at once, so the stored value keeps up
                            // with the shown one.
                            model.setMatchTimeSharedPreferences(context, time.intValue)
                        }
                    },
                    colorFilter = ColorFilter.tint(if (time.intValue <= 30) AppColors.MiddleGray else AppColors.PurpleStrong)
                )
                MyNormalText(
                    text = "${time.intValue}",
                    modifier = Modifier.padding(start = 6.dp).padding(end = 3.dp),
                    fontSize = 22.sp,
                    textColor = AppColors.DarkGrey,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    painter = painterResource(R.drawable.ic_add_circle_50),
                    contentDescription = "Log - 30",
                    modifier = Modifier.size(42.dp).clickable {
                        vibrate(context)
                        playClickSound(context)
                        // The bound is 90 rather than 120 because 90 + 30 = 120 is the last
                        // allowed step, so a value of 120 cannot grow further.
                        if (time.intValue <= 90) {
                            time.intValue += 30
                            model.setMatchTimeSharedPreferences(context, time.intValue)
                        }
                    },
                    colorFilter = ColorFilter.tint(if (time.intValue >= 120) AppColors.MiddleGray else AppColors.PurpleStrong)
                )
            }
        }
        // A 1 dp full-width box serves as the divider under this setting.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .height(1.dp)
                .background(AppColors.DarkGrey)
        )
    }
}
