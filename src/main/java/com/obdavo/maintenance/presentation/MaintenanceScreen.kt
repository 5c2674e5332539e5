/*
 * Renders a full-screen maintenance notice inside a scaffold, with the app theme forced to its
 * static colors. MaintenanceScreen is the entry point and forwards both arguments to
 * MaintenanceContent. There, a column stacks the title, image, copy block, estimated time and
 * social networks carousel from top to bottom, and only the estimated-time row reads the time
 * value.
 */
package com.obdavo.maintenance.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.MyLittleText
import com.obdavo.utils.generic_components.MyNormalText
import com.obdavo.utils.generic_components.SocialNetworksCarouselComponent
import com.obdavo.utils.generic_components.TitleComponent

@Composable
fun MaintenanceScreen(navController: NavController, time: Int) {
    // With enabled set to false the empty callback is not registered as active, so the system back
    // press is not intercepted here.
    BackHandler(false) { }
    MaintenanceContent(navController, time)
}

@Composable
fun MaintenanceContent(navController: NavController, time: Int) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        CharadesAiTheme(
            dynamicColor = false
        ) {
            // Order in this column is the on-screen order. The social networks block fills the
            // remaining height, so anything added after it would get no space.
            Column(modifier = Modifier.fillMaxSize()) {
                MaintenanceTitle()
                MaintenanceImage()
                MaintenanceCopy()
                MaintenanceEstimatedTime(time)
                MaintenanceSocialNetworks()
            }
        }
    }
}

@Composable
internal fun MaintenanceTitle() {
    TitleComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        text = stringResource(R.string.maintenance_title)
    )
}

@Composable
internal fun MaintenanceCopy() {
    // Padding comes before background, so the 40% translucent white panel is inset by the 15dp top
    // and 25dp side margins. Moving background first would paint the margins too.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 15.dp)
        .padding(horizontal = 25.dp)
        .background(
            color = Color.White.copy(alpha = 0.4f),
            shape = RoundedCornerShape(12.dp)
        )

    Box(
        modifier,
        contentAlignment = Alignment.Center,
        content = {
            MyNormalText(
                text = stringResource(R.string.maintenance_copy),
                modifier = Modifier.padding(horizontal = 25.dp),
                color = AppColors.darkGrey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    )
}

@Composable
internal fun MaintenanceImage() {
    // The top padding is applied after the horizontal padding, which only changes the combined
    // inset, not the result: 50dp on each side and 40dp above.
    Image(
        painter = painterResource(id = R.drawable.image_background_maintenance),
        contentDescription = "title maintenance background",
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .padding(top = 40.dp)
    )
}

@Composable
internal fun MaintenanceEstimatedTime(time: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        contentAlignment = Alignment.Center,
        content = {
            MyLittleText(
                text = stringResource(R.string.maintenance_estimated_time, time),
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                lineHeight = 25.sp
            )
        }
    )
}

@Composable
internal fun MaintenanceSocialNetworks() {
    // Filling all remaining space and aligning to BottomCenter pins the carousel 40dp above the
    // bottom edge, however tall the content above it is.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 40.dp),
        contentAlignment = Alignment.BottomCenter,
        content = {
            SocialNetworksCarouselComponent()
        })
}

@Preview (apiLevel = 33, showSystemUi = true, showBackground = true)
@Composable
private fun MaintenancePreview() {
    // A controller remembered locally, so the screen can be rendered in the preview without an app
    // navigation graph.
    val navController = rememberNavController()
    CharadesAiTheme(
        dynamicColor = false
    ) {
        MaintenanceScreen(navController, 2)
    }
}
