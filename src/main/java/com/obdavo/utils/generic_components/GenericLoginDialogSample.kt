package com.obdavo.utils.generic_components

import androidx.compose.runtime.Composable

/**
 * content is a mutable var, so reassigning it changes what every reader renders.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object GenericLoginDialogSample {
    // Login dialog with no-op callbacks; the third parameter keeps its default
    @JvmField
    var content: @Composable () -> Unit = {
        GenericLoginDialog(GenericLoginDialogNoop, GenericLoginDialogSuccessNoop)
    }
}
