package com.obdavo.utils.generic_components

import androidx.compose.runtime.Composable

/**
 * The message is a fixed Spanish literal, not a string resource, so it is never localised.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object GenericNotificationPermissionDialogSample {
    // Notification permission dialog with a no-op callback and a sample message
    @JvmField
    var content: @Composable () -> Unit = {
        GenericNotificationPermissionDialog(GenericNotificationPermissionDialogNoop, "Lo ha hecho bien")
    }
}
