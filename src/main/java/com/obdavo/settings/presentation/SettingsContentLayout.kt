/*
 * Draws the settings screen as a vertically scrolling column over a diagonal gradient from
 * AppColors.purpleStrong to AppColors.greenNew, with a dark fade pinned to the bottom edge. The
 * caller owns the scroll state and both paddings, so scroll position and inset sizes come from
 * outside. The two view models pass straight through to the principal section and the login
 * button. Inside the outer Box the column is laid out first and the fade box second, so the fade
 * draws on top of the scrolled content.
 */
package com.obdavo.settings.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.obdavo.login.presentation.login_screen.LoginViewModel
import com.obdavo.ui.theme.AppColors

@Composable
fun SettingsContentLayout(
    topPadding: PaddingValues,
    verticalScrollState: ScrollState,
    viewModel: SettingsViewModel,
    loginViewModel: LoginViewModel,
    bottomNavigationPadding: PaddingValues
){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(AppColors.purpleStrong, AppColors.greenNew),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                )
            )
    ){
        Column(
            modifier = Modifier
                .padding(top = topPadding.calculateTopPadding())
                .fillMaxSize()
                .verticalScroll(verticalScrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            SettingsPrincipalComponent(model = viewModel)
            SettingsInfoComponent()
            SettingsLoginButton(loginViewModel = loginViewModel)
            // The bottom inset is added as a Spacer inside the scrolling content rather than as
            // padding, so the last item can scroll up clear of the bottom navigation while the
            // gradient still fills the whole screen.
            Spacer(modifier = Modifier.height(bottomNavigationPadding.calculateBottomPadding()))
        }
        // The fade box is declared after the column, so it overlays the content. Its 130 dp
        // gradient runs from transparent to black at 0.6 alpha, and the 0.9 layer alpha multiplies
        // with that, so the bottom edge reaches about 0.54 black.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(130.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black.copy(0.6f)
                        )
                    )
                )
                .graphicsLayer { alpha = 0.9f }
        )
    }
}
