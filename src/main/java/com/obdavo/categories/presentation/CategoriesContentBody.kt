/*
 * Lays out the categories screen. A diagonal purple-to-green backdrop sits behind a vertically
 * scrolling column holding a banner carousel, a redirect entry, and free and VIP carousels. A dark
 * fade is drawn over the bottom edge. The two nav controllers are handed to the children, and the
 * view model is shared by the banner and both carousels. The top inset becomes padding, while the
 * bottom inset becomes trailing scroll space.
 */
package com.obdavo.categories.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdavo.ui.theme.AppColors

@Composable
internal fun CategoriesContentBody(
    paddingValues: PaddingValues,
    navController: NavController,
    viewModel: CategoriesViewModel,
    navBottomController: NavController,
    bottomPadding: PaddingValues
) {
    // Remembered so the scroll position survives recomposition of this body.
    val scrollState = rememberScrollState()

    // Compose resolves infinite gradient coordinates to the drawn size, so the gradient runs from
    // the top-left corner to the bottom-right corner at any screen size.
    Box(Modifier.fillMaxSize()
        .background(Brush.linearGradient(
            colors = listOf(AppColors.purpleStrong, AppColors.greenNew),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        ))
    ) {
        // Only the top inset is applied as padding; the bottom inset is handled by the trailing
        // spacer inside the scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CategoriesHorizontalBannerCarousel(navController=navController, model = viewModel)

            CategoriesRedirectToCharadesAI(navBottomController)

            // Free content carousel
            CategoriesFreeCarousel(model = viewModel, navController = navController, navBottomController = navBottomController)

            // VIP content carousel
            CategoriesVipCarousel(model = viewModel, navController = navController, navBottomController = navBottomController)

            // Lets the last carousel scroll clear of the bottom bar instead of being clipped by
            // the padding.
            Spacer(modifier = Modifier.height(bottomPadding.calculateBottomPadding()))

        }
        // Declared after the Column in the same Box, so it is drawn on top of the scrolling
        // content and darkens its lowest 130dp.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter) // Align to the bottom center of the parent
                .fillMaxWidth()
                .height(130.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.60f)
                        ),
                    )
                )
                .graphicsLayer { alpha = 0.9f }
        )
    }
}
