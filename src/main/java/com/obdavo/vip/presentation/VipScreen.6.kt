package com.obdavo.vip.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyStrikeThroughText
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.vip.domain.model.Subscription
import com.obdavo.vip.domain.model.VipOffer

/**
 * The offer badge is drawn whether or not offer is null; null only changes which prices appear.
 */
@Composable
private fun VipCardWithOffer(subscription: Subscription, offer: VipOffer?) {
    // This product id replaces the name-plus-period title with a fixed string.
    val title = if (subscription.productId == "vip_basic_forever_base") {
        stringResource(R.string.vip_basic_level_title_card)
    } else {
        // An unrecognised period appends nothing, so the title is just the name.
        subscription.name + when (subscription.period) {
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }
    // Type 1 and any unknown type share the same background.
    val bgColor = when (subscription.type) {
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.GreenPro
        3 -> AppColors.OrangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }
    // Only type 1 gets white text; every other type, unknown ones included, uses dark grey.
    val textColor = if (subscription.type == 1) Color.White else AppColors.DarkGrey
    // An unknown purchase type yields an empty string, so the line is still laid out but blank.
    val purchaseText = when (subscription.typeOfPurchase) {
        "purchase-subs" -> stringResource(R.string.vip_ai_purchase_type_subscription)
        "purchase-prepaid" -> stringResource(R.string.vip_ai_purchase_type_prepaid)
        "purchase-singlepayment" -> stringResource(R.string.vip_ai_purchase_type_single_payment)
        else -> ""
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 15.dp)
                .align(Alignment.TopStart), // Esto fuerza a alinear el Column arriba a la izquierda
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTitleText(title, fontSize = 22.sp, color = textColor, lineHeight = 22.sp, textAlign = TextAlign.Start)
            MyLittleText(purchaseText, lineHeight = 14.sp, color = textColor, textAlign = TextAlign.Start)
        }

            // Badge de oferta
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(AppColors.OfferRed)
                    .padding(vertical = 2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // Fila 1: “Oferta”
                    MyLittleText(
                        text = stringResource(R.string.vip_offer),
                        fontSize = 12.sp,
                        color = Color.White,
                    )
                    // Falls back to the subscription price when there is no offer.
                    MyStrikeThroughText(
                        text = offer?.originalPrice ?: subscription.price,
                        fontSize = 12.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Precio principal
                val fontSize = when ((subscription.priceDiscount ?: subscription.price).length) {
                    in 1..9 -> 19.sp
                    in 10..12 -> 17.sp
                    in 13..15 -> 15.sp
                    in 16..17 -> 13.sp
                    else -> 12.sp
                }

                // With an offer, the main price is the subscription price and the struck-through
                // price is the offer's original price. Without one, the discount price is shown,
                // falling back to the regular price. Font size steps down with the length of
                // priceDiscount or price, e.g. a 7-character string gets 19.sp and an 11-character
                // one 17.sp.
                MyTitleText(
                    text = if (offer != null) subscription.price else subscription.priceDiscount ?: subscription.price,
                    fontSize = fontSize,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }
}
