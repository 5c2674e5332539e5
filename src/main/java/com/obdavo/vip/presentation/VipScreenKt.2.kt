package com.obdavo.vip.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.vip.domain.model.Subscription
import com.obdavo.vip.domain.model.VipOffer

// Selectable subscription card; shows a discount badge when the subscription
// has a discount or an offer is active.
@Composable
fun CustomCardSubscription(
    subscription: Subscription,
    isSelected: Boolean,
    offer: VipOffer?,
    onSelect: (Subscription) -> Unit
){
    // Read here because the click lambda below is not composable and cannot read composition
    // locals.
    val context = LocalContext.current

    // The badge is declared after the card, so it is drawn on top of it.
    Box(
        contentAlignment = Alignment.TopStart,
    ){
        // The 10dp top and 15dp end padding leave space for the badge at the outer TopEnd to stick
        // out over the card's corner.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(end = 15.dp),
            contentAlignment = Alignment.TopStart
        ){
            Card(
                modifier = Modifier
                    .size(150.dp)
                    .clickable{
                        vibrate(context)
                        playClickSound(context)

                        onSelect(subscription)
                    }
                ,
                shape = RoundedCornerShape(25.dp),
                // Elevación con sombra
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 20.dp,
                    pressedElevation = 25.dp
                ), border = if(isSelected) BorderStroke(2.5.dp, Color.White) else null
            ){
                if ( subscription.discount == null && offer == null ) {
                    VipCardWithoutOffer(subscription)
                }
                else{
                    VipCardWithOffer(subscription, offer)
                }
            }
        }

        // This must stay the exact negation of the card's layout check above, so the badge appears
        // only when the card shows its discounted layout.
        if ( subscription.discount != null || offer != null ){
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(40.dp)
                    .width(70.dp)
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    ),

                contentAlignment = Alignment.Center
            ){
                // When both an offer and a subscription discount exist, the offer's percentage is
                // shown and the subscription's own discount is ignored.
                MyTitleText(
                    text = if (offer != null){
                        "-${offer.discount}%"
                    }
                    else
                        "-${subscription.discount}%",
                    fontSize = 20.sp,
                    color = AppColors.offerRed,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}
