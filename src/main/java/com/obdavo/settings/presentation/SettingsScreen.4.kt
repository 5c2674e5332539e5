package com.obdavo.settings.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

// Vibration setting: a row with its label, a switch bound to the stored preference, and a divider below.
@Composable
private fun SettingsVibration(model: SettingsViewModel) {
    val context = LocalContext.current
    // The stored value is read once when this row enters composition. Recompositions keep the
    // remembered state, so a change written elsewhere only shows after the row is recreated.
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
                color = AppColors.DarkGrey,
                fontWeight = FontWeight.Bold
            )
            // Takes all the width left over in the row, pushing the switch to the right edge while
            // the label stays at the start.
            Spacer(modifier = Modifier.weight(1f))
            // The switch is controlled: it only moves when checkedState changes, so the preference
            // is saved first and the local state updated afterwards to match it.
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
                    checkedTrackColor = AppColors.PurpleStrong,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)
                )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .height(1.dp)
                .background(AppColors.DarkGrey)
        )
    }
}
