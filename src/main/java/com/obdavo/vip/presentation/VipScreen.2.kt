package com.obdavo.vip.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyChipSeparator
import com.obdavo.utils.generic_components.MyLittleButton
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText

// Card with the active plan chip, the contained-plan texts and the manage and
// restore purchase buttons; without a plan it offers to restore purchases.
@Composable
private fun CharadesVipActiveSubscription(model: VipViewModel) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes this
    // card.
    val subscriptionState = model.activeSubscription.collectAsStateWithLifecycle()
    val restorePurchasesState = model.restorePurchasesState.collectAsStateWithLifecycle()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 20.dp, pressedElevation = 25.dp)
    ) {
        // A null subscription means there is no active plan. The card then shows only the restore
        // option in the else branch.
        val subscription = subscriptionState.value.activeSubscription

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (subscription != null) {

                // The three `when` blocks below all switch on the same product id strings and must
                // be kept in step. Any id other than the two listed falls through to the basic
                // chip, text and no icon.
                val containTitle =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> stringResource(id = R.string.vip_ai_level_chip)
                        "vip_pro_subscription" -> stringResource(id = R.string.vip_pro_level_chip)
                        else -> stringResource(id = R.string.vip_basic_level_chip)
                    }
                // The basic chip takes its container color from the theme's `onSecondary`, so it
                // changes with the theme. The two known plans use fixed app colors.
                val containTitleColor =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> ButtonDefaults.buttonColors(
                            containerColor = AppColors.OrangeNew,
                            contentColor = AppColors.DarkGrey
                        )
                        "vip_pro_subscription" -> ButtonDefaults.buttonColors(
                            containerColor = AppColors.GreenPro,
                            contentColor = AppColors.DarkGrey
                        )
                        else -> ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.onSecondary,
                            contentColor = Color.White,
                        )
                    }
                // Only the two known ids get an icon, so `MyChipSeparator` receives a null
                // `iconId` for any other plan.
                val icon =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> R.drawable.ic_face_star_50
                        "vip_pro_subscription" -> R.drawable.ic_diamond_50
                        else -> null
                    }
                // The two known ids map to `vip_ai_contain_3` and `vip_ai_contain_2`. Every other
                // id maps to `vip_ai_contain_1`.
                val containText =
                    when(subscription.productId) {
                        "vip_ai_subscription" -> R.string.vip_ai_contain_3
                        "vip_pro_subscription" -> R.string.vip_ai_contain_2
                        else -> R.string.vip_ai_contain_1
                    }

                // The top and bottom paddings are applied one after the other, adding 15 dp above
                // the row and 5 dp below it.
                Row(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .padding(bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 3 and 2 split the row width 3:2 between the texts and the buttons.
                    // On a 300 dp row that is 180 dp and 120 dp.
                    Column(
                        modifier = Modifier.weight(3F),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        MyNormalText(
                            text = stringResource(R.string.vip_plan_active),
                            color = AppColors.DarkGrey,
                            fontWeight = Bold,
                        )

                        MyChipSeparator(
                            text = containTitle,
                            containerColor = containTitleColor,
                            iconId = icon,
                            modifier = Modifier.height(40.dp),
                            fontSize = 16.sp
                        )

                        MyLittleText(
                            text = stringResource(R.string.vip_ai_contain_total),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp),
                            color = AppColors.DarkGrey,
                            textAlignment = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = Bold
                        )

                        MyLittleText(
                            text = stringResource(containText),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 10.dp),
                            color = AppColors.DarkGrey,
                            textAlignment = TextAlign.Center,
                            fontSize = 16.sp,
                            fontWeight = Bold
                        )

                    }

                    // This column holds the manage and restore buttons and takes the remaining 2
                    // of the 5 weight units.
                    Column(
                        modifier = Modifier.weight(2F),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // The click calls `manageSubsClick` with the composition's context and
                        // does not read the view model.
                        MyLittleButton(
                            onClick = { manageSubsClick(context) },
                            text = stringResource(R.string.vip_manage_tour_subs),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.LowGray,
                                contentColor = AppColors.DarkGrey
                            ),
                            modifier = Modifier
                                .padding(bottom = 15.dp)
                                .height(50.dp)
                        )

                        // While this flag is true, the restore button is replaced by a spinner, so
                        // no second restore can be started from this card until the flag turns
                        // false.
                        if (!restorePurchasesState.value) {

                            MyLittleButton(
                                onClick = { resetPurchasesClick(context, model) },
                                text = stringResource(R.string.vip_reset_purchases),
                                modifier = Modifier
                                    .padding(bottom = 10.dp)
                                    .height(50.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = AppColors.PurpleStrong,
                                    contentColor = Color.White
                                )
                            )

                        } else {

                            CircularProgressIndicator(
                                modifier = Modifier.padding(bottom = 10.dp),
                                color = Color.White,
                                strokeWidth = 4.dp
                            )

                        }

                    }
                }
            } else {
                // With no plan, the restore button is always shown, whatever the value of
                // `restorePurchasesState`.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    MyNormalText(
                        text = stringResource(R.string.vip_not_have_a_plan),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        color = AppColors.DarkGrey,
                        textAlignment = TextAlign.Center,
                        fontWeight = Bold
                    )

                    // This branch calls `resetPurchasesWithoutEnterClick`, a different handler
                    // from the one used by the active-plan restore button.
                    MyButton(
                        onClick = { resetPurchasesWithoutEnterClick(context, model) },
                        text = stringResource(R.string.vip_reset_purchases_without_enter),
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .width(180.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.PurpleStrong,
                            contentColor = Color.White
                        )
                    )

                }
            }
        }
    }
}
