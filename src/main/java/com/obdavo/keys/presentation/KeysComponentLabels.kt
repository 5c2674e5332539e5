/*
 * Supplies RowScope label lambdas for the key component's buttons, each showing localized text in
 * the Black font weight.
 */
package com.obdavo.keys.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obdavo.R

object KeysComponentLabels {
    internal val notReadyButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.key_component_not_ready_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black
        )
    }

    /**
     * At 14 sp this is two points smaller than the not-ready label; neither sets a color, so both
     * follow the surrounding content color.
     */
    internal val adAlreadyUsedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.key_component_ad_already_used_button),
            fontSize = 14.sp,
            fontWeight = FontWeight.Black
        )
    }
}
