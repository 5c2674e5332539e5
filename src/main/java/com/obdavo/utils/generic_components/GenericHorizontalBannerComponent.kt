/*
 * Shows a sideways-scrolling row of rounded, raised cards, one for each string in offers, and each
 * card loads its string as an image through Coil's AsyncImage. Every card has the same fixed 300
 * by 130 dp size.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage

/**
 * The offer banners in a row that scrolls sideways; each offer is the address of its image.
 */
@Composable
fun GenericHorizontalBannerComponent(offers: List<String>, navController: NavController) {
    // The 20 dp padding keeps the first and last cards inset from the screen edges while the row
    // still scrolls edge to edge. The 10 dp spacing goes only between cards, never at the ends.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // No key is given, so items are tracked by position and duplicate strings are allowed. An
        // empty list draws no cards at all.
        items(offers) { offer ->
            Card(
                shape = RoundedCornerShape(20.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                // Tests find banners by this fixed description. Crop fills the whole 300 by 130
                // box and cuts off whatever of the image does not fit that shape.
                AsyncImage(
                    model = offer,
                    contentDescription = "Log - offer banner",
                    modifier = Modifier
                        .width(300.dp)
                        .height(130.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
