/*
 * Shows a blocking update prompt. ForceUpdateScreen passes the NavController to
 * ForceUpdateContent, which stacks a background image, a title, a text panel and a store button
 * inside a full-size Scaffold. Each piece is its own composable that reads its strings and
 * drawables from resources, so the order of calls in the Column is the order on screen. The screen
 * holds no state, and its only action is the button's URL launch.
 */
package com.obdavo.force_update.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.MyTitleText
import com.obdavo.utils.generic_components.TitleComponent
import com.obdavo.utils.generic_components.openUrl

@Composable
fun ForceUpdateScreen(
    navController: NavController,
) {
    // With enabled set to false, this handler does not intercept back presses, so back is left to
    // whatever handler sits below it.
    BackHandler(false) {}
    ForceUpdateContent(
        navController = navController,
    )
}

@Composable
fun ForceUpdateContent(
    navController: NavController,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        // The children have no weights, so each takes its natural height and the column stacks
        // them from the top.
        Column(modifier = Modifier.fillMaxSize()) {
            ForceUpdateImage()
            ForceUpdateTitle()
            ForceUpdateCopy()
            ForceUpdateButton()
        }
    }
}

@Composable
fun ForceUpdateImage() {
    // With 50dp of padding on each side, the image is the screen width minus 100dp, and the 80dp
    // top padding pushes it down from the top edge.
    Image(
        painter = painterResource(id = R.drawable.image_force_update_background),
        contentDescription = "force update background image",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .padding(top = 80.dp),
    )
}

@Composable
fun ForceUpdateTitle() {
    TitleComponent(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.force_update_title)
    )
}

@Composable
fun ForceUpdateCopy() {
    // Padding comes before background, so the translucent rounded panel is drawn inside the 30dp
    // side insets and below the 15dp top gap rather than under them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
            .padding(horizontal = 30.dp)
            .background(
                color = Color.White.copy(alpha = 0.4f),
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 5dp padding keeps the bold text off the panel's rounded edges.
        MyTitleText(
            text = stringResource(id = R.string.force_update_copy),
            modifier = Modifier.padding(5.dp),
            fontSize = 18.sp,
            color = AppColors.darkGrey,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun ForceUpdateButton() {
    // The context is read during composition so that the click lambda can hand it to openUrl
    // later.
    val context = LocalContext.current
    // The click opens the store listing for the com.obdavo package.
    MyButton(
        onClick = { openUrl("https://play.google.com/store/apps/details?id=com.obdavo", context) },
        text = stringResource(id = R.string.force_update_button_copy),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.purpleStrong,
            contentColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .padding(top = 70.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewForceUpdate() {
    // A controller from rememberNavController fills the screen's parameter in the preview, and the
    // theme is applied with dynamicColor false.
    val navController = rememberNavController()
    CharadesAiTheme(dynamicColor = false) {
        ForceUpdateScreen(navController)
    }
}
