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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.obdavo.utils.runMusic
import com.obdavo.utils.stopMusic
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyNormalText

// Music settings row: a title, a spacer and a switch that stores the
// background music preference and starts or stops the music, followed by a divider.
@Composable
private fun SettingsMusic(
    model: SettingsViewModel
) {
    val context = LocalContext.current
    // Read the stored preference only on first composition; later changes to it made outside this
    // row are not picked up while it stays composed.
    var checked by remember { mutableStateOf(model.getMusicSharedPreferences(context)) }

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
                fontColor = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )
            // A weighted spacer takes all leftover width in the row, pushing the switch to the far
            // end.
            Spacer(Modifier.weight(1f))

            // Feedback comes first, then the new value is persisted before the local state is set.
            // The start or stop call reads the updated state, so it always matches the value just
            // stored.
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


        // A 1.dp tall full-width box drawn in dark grey acts as the divider under the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .height(1.dp)
                .background(AppColors.darkGrey)
        )
    }
}
