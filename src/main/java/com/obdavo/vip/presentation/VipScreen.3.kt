package com.obdavo.vip.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors

@Composable
internal fun CharadesVipCardComponent(
    type: Int,
    model: VipViewModel
) {
    // Only 1, 2 and 3 get distinct colours; any other value, including 0, uses lowGray. Alpha 0.5
    // lets the white container show through, so each colour appears as a lighter tint.
    val colorCard = when (type) {
        1 -> AppColors.lowGray
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> AppColors.lowGray
    }.copy(alpha = 0.5f)

    val elevation = CardDefaults.cardElevation(
        defaultElevation = 20.dp,
        pressedElevation = 25.dp
    )

    val colors = CardDefaults.cardColors(
        containerColor = Color.White
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(vertical = 10.dp),
        shape = RoundedCornerShape(25.dp),
        colors = colors,
        elevation = elevation,
        border = null
    ) {
        // The tint goes on this Box rather than containerColor so it blends over the white card.
        Box(
            modifier = Modifier
                .background(colorCard)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp)
            ) {
                CharadesVipContainer(type)
                CharadesVipCarouselSubscription(type, model)
            }
        }
    }
}

// Higher VIP tiers list more of the included benefits.
@Composable
private fun CharadesVipContainer(type: Int) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(vertical = 10.dp)
        ) {
            // These checks are cumulative: type 1 lists only no-ads, type 3 lists all three
            // benefits, and zero or negative lists none. Values above 3 still list all three,
            // though the card colour falls back to gray.
            if (type > 0) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_no_ads_50,
                    text = stringResource(id = R.string.vip_ai_contain_no_ads)
                )
            }
            if (type > 1) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_all_categories_pro_50,
                    text = stringResource(id = R.string.vip_ai_contain_unlimited_categories)
                )
            }

            if (type > 2) {
                CharadesVipContainOption(
                    icon = R.drawable.ic_unlimited_ai_50,
                    text = stringResource(id = R.string.vip_ai_contain_unlimited_ai)
                )
            }
        }
    }
}
