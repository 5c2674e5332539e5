package com.obdavo.vip.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.MyNormalText

// Icon followed by a label, centred in a full-width box
@Composable
private fun CharadesVipContainOption(
    imageResource: Int,
    description: String,
){
    // The Row wraps its content, so the Box centres icon and label together as one group across
    // the full width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
       Row(
           verticalAlignment =  Alignment.CenterVertically ,
           horizontalArrangement = Arrangement.Start
       ){


           Image(
               painter = painterResource(id = imageResource),
               contentDescription = ("Log - 30"),
               modifier = Modifier.size(30.dp),
               colorFilter = ColorFilter.tint( AppColors.darkGrey )
           )

           // The 5dp start padding is the only gap between the 30dp icon and the label.
           MyNormalText(
               description,
               modifier = Modifier.padding(
                   start = 5.dp
               ),
               fontColor = AppColors.darkGrey,
               fontWeight = FontWeight.Medium
           )
       }

    }
}




@Preview(showBackground = true)
@Composable
fun CharadesVipScreenPreview() {

    // A locally remembered controller lets the screen render in preview without the app's
    // navigation host.
    val navController = rememberNavController()

    CharadesAiTheme (
        dynamicColor = false ){
        CharadesVipScreen(
            navController = navController,
            bottomNavigationPadding = PaddingValues(),
            hasBottomBar = true
        )

    }
}


/**
 * Carries the experimental Material3 opt-in requirement onto this preview.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
fun ButtonSheetPurchaseSummaryCardPreview() {
    CharadesAiTheme (
        dynamicColor = false ){

        ButtonSheetPurchaseSummaryCard()
    }
}
