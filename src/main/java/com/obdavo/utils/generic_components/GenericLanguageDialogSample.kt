package com.obdavo.utils.generic_components

import androidx.compose.runtime.Composable

/**
 * content is a mutable var, so reassigning it changes what every reader renders.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object GenericLanguageDialogSample {
    // Language dialog with no-op callbacks and English preselected
    @JvmField
    var content: @Composable () -> Unit = {
        GenericLanguageDialog(GenericLanguageDialogNoop, GenericLanguageDialogIgnore, "en")
    }
}
