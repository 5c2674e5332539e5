package com.obdavo.vip.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyLittleButton
import kotlinx.coroutines.launch

// Row of the three level chips; each one vibrates, plays a click sound and scrolls the page.
@Composable
private fun CharadesVipRedirectSubscription(state: ScrollState) {

    // The context is read here because onClick lambdas are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // The remembered scope survives recomposition and cancels any running scroll when this row
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vibration and sound run before the launch, so feedback comes at once rather than after
        // the scroll.
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                // animateScrollTo suspends until the animation ends, so it needs a coroutine. The
                // non-suspending onClick launches it, and offset 0 is the top of the page.
                state.animateScrollTo(0)
            }
        },
            text = stringResource(R.string.vip_basic_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSecondary,
                contentColor = Color.White
            )
        )
        // The fixed gaps are centred together with the chips by Arrangement.Center.
        Spacer(Modifier.width(5.dp))
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                // This chip uses the same target as the basic chip, offset 0.
                state.animateScrollTo(0)
            }
        },
            text = stringResource(R.string.vip_pro_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.greenPro,
                contentColor = AppColors.darkGrey
            )
        )
        Spacer(Modifier.width(5.dp))
        MyLittleButton(onClick = {
            vibrate(context)
            playClickSound(context = context)
            coroutineScope.launch {
                state.animateScrollTo(0)
            }
        },
            text = stringResource(R.string.vip_ai_level_chip),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.orangeNew,
                contentColor = AppColors.darkGrey
            )
        )
    }
}

// Centred box that shows the active subscription view for the given view model.
@Composable
private fun CharadesVipActiveSubscriptionAndRestartPurchases(model: VipViewModel) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        CharadesVipActiveSubscription(model)
    }
}
