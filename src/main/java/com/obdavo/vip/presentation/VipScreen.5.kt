package com.obdavo.vip.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.vip.domain.model.Subscription

/**
 * Fills the whole parent, so the caller sets the card size.
 */
@Composable
private fun VipCardWithoutOffer(subscription: Subscription) {
    // The forever product is matched by its exact id, and then the title ignores name and period.
    val isForever = subscription.productId == "vip_basic_forever_base"

    // The period label is appended straight after the name with no separator, so an unrecognised
    // period leaves just the name.
    val period = when {
        isForever -> stringResource(R.string.vip_basic_level_title_card)
        else -> subscription.name + when (subscription.period) {
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }

    val bgColor = when (subscription.type) {
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.GreenPro
        3 -> AppColors.OrangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }

    // Only type 1 gets white text; types 2, 3 and unknown types all use dark grey, including
    // unknown types on the type 1 background.
    val textColor = if (subscription.type == 1) Color.White else AppColors.DarkGrey

    // An unknown purchase type gives an empty subtitle, but the text is still laid out.
    val purchaseTypeText = when (subscription.typeOfPurchase) {
        "purchase-subs" -> stringResource(R.string.vip_ai_purchase_type_subscription)
        "purchase-prepaid" -> stringResource(R.string.vip_ai_purchase_type_prepaid)
        "purchase-singlepayment" -> stringResource(R.string.vip_ai_purchase_type_single_payment)
        else -> ""
    }

    // Longer price strings get a smaller font so they fit the card
    val priceTextSize = when (subscription.price.length) {
        in 1..9 -> 19.sp
        in 10..12 -> 17.sp
        in 13..15 -> 15.sp
        in 16..17 -> 13.sp
        else -> 12.sp
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 15.dp)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTitleText(
                text = period,
                color = textColor,
                fontSize = 22.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Start
            )

            MyLittleText(
                text = purchaseTypeText,
                color = textColor,
                lineHeight = 14.sp,
                textAlign = TextAlign.Start
            )
        }

        // Drawn after the title column, so this white strip sits on top wherever a short card
        // makes them overlap.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White)
                .padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MyLittleText(
                stringResource(R.string.vip_price),
                fontSize = 12.sp,
                color = AppColors.DarkGrey
            )
            // Sized by price length, e.g. a 12-character price gets 17.sp and an 18-character one
            // 12.sp.
            MyTitleText(
                text = subscription.price,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.DarkGrey,
                fontSize = priceTextSize,
                fontWeight = FontWeight.Bold
            )
        }



    }




}
