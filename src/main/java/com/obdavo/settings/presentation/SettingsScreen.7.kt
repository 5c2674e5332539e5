package com.obdavo.settings.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.GenericNotificationPermissionDialog
import com.obdavo.utils.generic_components.MyNormalText

@Composable
private fun SettingsNotificationsPermissions(model : SettingsViewModel) {
    var showNotificationDialog by remember {
        mutableStateOf (false)
    }

    var context = LocalContext.current

    // The notification permission is a runtime permission only from API 33, so on older versions
    // this whole row, including its divider, is left out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (showNotificationDialog) {
            // The grant is checked when the flag is raised, not on tap. If it is already granted,
            // the toast shows and the flag is cleared right away, so the dialog never opens and a
            // later tap works again.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                model.executeToast(R.string.notification_permissions_already_obtained)
                showNotificationDialog = false

            }else{
                GenericNotificationPermissionDialog(
                    onDismiss = {
                        showNotificationDialog = false
                    }, title= stringResource( R.string.notification_title_settings))
            }
        }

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
                        // The tap only raises the flag; the permission check and the dialog happen
                        // on the next composition.
                        showNotificationDialog= true
                    },
                fontSize = 18.sp,
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold
            )

        }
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
    // stringResource can only be called during composition, so the text is read here and captured
    // by the click lambda below.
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
                    model.sharedWithFriends(context, shareText)
                },
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )

    }
    // Padding comes before background, so the 1dp divider is inset 25dp on each side. Swapping the
    // two would paint the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 25.dp)
            .background(color = AppColors.darkGrey)
    )
}
