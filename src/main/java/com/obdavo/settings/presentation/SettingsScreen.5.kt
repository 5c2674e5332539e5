package com.obdavo.settings.presentation

import android.content.Context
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyNormalText

/*
 * Sound-effects row: its label, its switch and the divider beneath it.
 */
@Composable
private fun SettingsEffectSounds(viewModel: SettingsViewModel) {
  val context : Context = LocalContext.current
  // The stored value is read only on first composition and then kept in local state. A preference
  // changed elsewhere while this row stays on screen is not picked up here.
  var soundEffects by remember { mutableStateOf(viewModel.getEffectSoundsSharedPreferences(context)) }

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
      // The weighted spacer takes all leftover width, pushing the switch to the row's right edge
      // whatever the label length.
      Spacer(Modifier.weight(1f))
      // The switch is fully controlled by soundEffects. The callback must assign it, or the toggle
      // snaps back even though the preference was saved.
      Switch(
        checked = soundEffects,
        onCheckedChange = {
          // Click audio and vibration feedback
          vibrate(context)
          playClickSound(context)

          // Update shared preferences and state to enabled/not enabled
          viewModel.setEffectSoundsSharedPreferences(context, it)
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

    // A 1dp full-width filled box serves as the divider under the row.
    Box(modifier = Modifier
    .fillMaxWidth()
    .padding(top = 5.dp)
    .height(1.dp)
    .background(AppColors.darkGrey))
  }
}
