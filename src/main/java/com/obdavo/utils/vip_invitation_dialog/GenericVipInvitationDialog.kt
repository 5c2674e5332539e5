package com.obdavo.utils.vip_invitation_dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Close mark shown in the dialog's dismiss button.
internal val closeButtonLabel: @Composable () -> Unit = {
    Text(
        text = "✕",
        color = Color.White.copy(alpha = 0.7f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
