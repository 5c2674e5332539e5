package com.obdavo.vip.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButtonVipBottom
import com.obdavo.utils.generic_components.MyNormalText

// Bottom purchase panel: reads the selected subscription and shows its title,
// purchase message and action button.
@Composable
fun CharadesVipBottom(viewModel:VipViewModel){
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED.
    val selectedSubscriptionState by viewModel.selectedSubscriptionState.collectAsStateWithLifecycle()
    val selectedSubscription = selectedSubscriptionState.subscription



    // The "vip_basic_forever_base" product always uses its fixed card title. Any other product
    // gets its name followed by a period suffix, and an unrecognised period adds no suffix.
    var titleText: String = if(selectedSubscription?.productId == "vip_basic_forever_base") stringResource(
        R.string.vip_basic_level_title_card) else "${(selectedSubscription?.name)}${
        when(selectedSubscription?.period){
            "1day" -> stringResource(R.string.vip_period_1_day)
            "3days" -> stringResource(R.string.vip_period_3_days)
            "weekly" -> stringResource(R.string.vip_period_weekly)
            "monthly" -> stringResource(R.string.vip_period_monthly)
            "yearly" -> stringResource(R.string.vip_period_yearly)
            "forever" -> stringResource(R.string.vip_period_forever)
            else -> ""
        }
    }"
    val colorGradient: Color = when(selectedSubscription?.type){
        1 -> MaterialTheme.colorScheme.onSecondary
        2 -> AppColors.greenPro
        3 -> AppColors.orangeNew
        else -> MaterialTheme.colorScheme.onSecondary
    }
    // An unknown type takes type 1's background but dark grey text, not white.
    val textButtonColor: Color = when(selectedSubscription?.type){
        1 -> Color.White
        2 -> AppColors.darkGrey
        3 -> AppColors.darkGrey
        else -> AppColors.darkGrey
    }
    // Types 2 and 3 choose the prepaid or subscription message by typeOfPurchase. Type 1 and
    // unknown types get the one-payment message.
    var messageText: String = when(selectedSubscription?.type){
        1 -> stringResource(R.string.vip_only_onepayment_contain)
        2 -> if(selectedSubscription?.typeOfPurchase == "purchase-prepaid") stringResource(
            R.string.vip_prepaid_generic_message) else stringResource(R.string.vip_subscription_generic_message)
        3 -> if(selectedSubscription?.typeOfPurchase == "purchase-prepaid") stringResource(
            R.string.vip_prepaid_generic_message) else stringResource(R.string.vip_subscription_generic_message)
        else -> stringResource(R.string.vip_only_onepayment_contain)
    }
    // The offer sentence is appended only to "purchase-subs" products that have a priceDiscount. A
    // missing periodOffer counts as 1 and selects the one-month wording. Otherwise the count fills
    // two placeholders, e.g. periodOffer 3 gives "3 … 3".
    if(selectedSubscription?.typeOfPurchase == "purchase-subs"){
        selectedSubscription?.priceDiscount?.let { priceDiscount ->
            var periodOfer: Int = selectedSubscription?.periodOffer ?: 1
            messageText += " " +
                if(periodOfer == 1) stringResource(R.string.vip_subscription_offer_one_month,priceDiscount,selectedSubscription?.price)
                else stringResource(R.string.vip_subscription_offer,periodOfer,priceDiscount,periodOfer,selectedSubscription?.price)
        }
    }

    // Line breaks in the title are replaced with spaces, so the button label reads as one line.
    // Type 1 always gets the prepaid wording, whatever its typeOfPurchase.
    val textButton : String = when(selectedSubscription?.type){
        1 -> stringResource(R.string.vip_ai_button_prepaid_copy,titleText.replace("\n", " "))
        else -> if(selectedSubscription?.typeOfPurchase == "purchase-subs") stringResource(R.string.vip_ai_button_copy,
            titleText.replace("\n", " ")
        ) else stringResource(
            R.string.vip_ai_button_prepaid_copy,
            titleText.replace("\n", " ")
        )
    }

    //MAIN ROW. LEVEL BOTTOM - WHOLE WIDTH
    Box (
        modifier= Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ){
        // message card, padded from the top so the button overlaps it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 23.dp),
            contentAlignment = Alignment.TopStart
        ){
            Card(
                shape = RoundedCornerShape(25.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 20.dp,
                    pressedElevation = 25.dp,
                ),
                colors = CardDefaults.cardColors(
                    Color.White),
                modifier = Modifier
                    .fillMaxWidth()
                ,

                ){
                // The 45dp top padding keeps the text below the button, which sits at the top of
                // the outer box and overlaps the card's 23dp offset.
                MyNormalText(
                    text = messageText,
                    modifier = Modifier
                        .padding(top = 45.dp)
                        .padding(horizontal = 15.dp)
                        .padding(bottom = 10.dp)
                    ,
                    fontSizeText = 15.sp,
                    fontSizeTextTablet = 15.sp,
                    textColor = AppColors.darkGrey,
                    weight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        // purchase button, only shown when a subscription is selected
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
            ,
            contentAlignment = Alignment.Center
        ){

            // The button appears only once a subscription is selected. It gives haptic and sound
            // feedback before the billing flow starts for that product.
            selectedSubscription?.let { subscriptionSelected ->
                MyButtonVipBottom(
                    action = {
                        vibrate(context)
                        playClickSound(context)
                        viewModel.startBillingFlow(context, subscriptionSelected.productId, subscriptionSelected)
                    },
                    textButton,
                    colors = ButtonDefaults.buttonColors(containerColor = colorGradient, contentColor = textButtonColor)
                )
            }



        }

    }

}
