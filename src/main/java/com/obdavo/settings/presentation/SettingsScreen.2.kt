package com.obdavo.settings.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdavo.R
import com.obdavo.login.presentation.login_screen.LoginViewModel
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.GenericLoginDialog

@Composable
private fun SettingsInfoComponent() {

    // Padding comes before background, so the translucent rounded background sits inside the 15dp
    // top and 25dp side margins.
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
                SettingsSocialNetworks()
                SettingsAppVersion()
                SettingsCredits()
            }
        }
    )
}

@Composable
private fun SettingsLoginButton(model: LoginViewModel) {

    val context = LocalContext.current

    // Whether the login dialog is open; remember keeps it across recompositions, and the dialog is
    // drawn only while it is true.
    var invitationLoginDialog by remember { mutableStateOf(false) }
    if(invitationLoginDialog)
        // Both callbacks given to the dialog reset the flag, so either one closes it.
        GenericLoginDialog({invitationLoginDialog = false}, {invitationLoginDialog = false}, model)

    // Feedback runs before the dialog flag is set.
    MyButton({
        vibrate(context)
        playClickSound(context)
        invitationLoginDialog = true
    }, stringResource(id = R.string.pre_play_login_title),
        ButtonDefaults.buttonColors(containerColor = AppColors.purpleStrong, contentColor = Color.White),
        Modifier.fillMaxWidth().padding(horizontal = 80.dp).padding(vertical = 20.dp))
}
