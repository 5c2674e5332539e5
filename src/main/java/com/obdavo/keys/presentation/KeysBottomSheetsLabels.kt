/*
 * Supplies shared Compose label lambdas for bottom-sheet buttons: localized proceed and cancel
 * texts and a fixed close glyph, each in bold or heavier weight at 16 sp.
 */
package com.obdavo.keys.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors

object KeysBottomSheetsLabels {
    /**
     * The RowScope receiver matches a Material button's content slot, so the lambda can be passed
     * there directly; it is colored with the theme's dark key yellow.
     */
    internal val proceedLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.keys_spend_proceed),
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            color = AppColors.keyYellowDark
        )
    }

    /**
     * No color is set, so the text takes the surrounding content color.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.keys_spend_cancel),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * With no RowScope receiver, this fits slots that take a plain composable; the glyph is
     * hard-coded rather than a string resource and drawn white at 70% opacity.
     */
    internal val closeLabel: @Composable () -> Unit = {
        Text(
            text = "✕",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White.copy(alpha = 0.7f)
        )
    }
}
