/*
 * Holds a replaceable composable lambda for the top bar; the title is resolved via stringResource
 * only when the lambda composes, not when the object initialises.
 */
package com.obdavo.utils.generic_components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdavo.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object GenericTopBarComponentSample {
    // Top bar showing the categories screen title
    @JvmField
    var content: @Composable () -> Unit = {
        GenericTopBarComponent(stringResource(R.string.categories_screen_title))
    }
}
