/*
 * Renders a full-screen, scrollable notice made of a title, a centred bold message, an image and a
 * single button, with all text taken from string resources. SecurityScreen only delegates to
 * SecurityContent, which wraps everything in a Scaffold and applies CharadesAiTheme with dynamic
 * colour off, so the fixed app palette is used. The private pieces are stacked in a Column in a
 * fixed order: title, message, image, button. The button is the only action; it gives feedback and
 * then closes the host activity together with the activities below it in the task that share its
 * affinity.
 */
package com.obdavo.security.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdavo.R
import com.obdavo.ui.theme.AppColors
import com.obdavo.ui.theme.CharadesAiTheme
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate
import com.obdavo.utils.generic_components.MyButton
import com.obdavo.utils.generic_components.TitleComponent
import com.obdavo.utils.generic_components.MyNormalText

@Composable
fun SecurityScreen() {
    BackHandler(enabled = false) {}
    SecurityContent()
}

@Composable
fun SecurityContent() {
    // The remembered scroll state keeps its position across recompositions, so the Column can
    // still scroll when the content is taller than the screen, for example on small displays or
    // with large font scales.
    val verticalScrollState =
        rememberScrollState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ){
        CharadesAiTheme(dynamicColor = false){
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(verticalScrollState)
            ){
                SecurityTitle()
                SecurityCopy()
                SecurityImage()
                SecurityButton()
            }
        }
    }
}

@Composable
private fun SecurityTitle(){
    TitleComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        text = stringResource(id = R.string.security_title)
    )
}

@Composable
private fun SecurityCopy(){
    // The Box centres the text block, while the text's own 25dp horizontal padding keeps it off
    // the edges and TextAlign.Center centres each wrapped line.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 25.dp),
        contentAlignment = Alignment.Center
    ){
        MyNormalText(
            modifier = Modifier
                .padding(horizontal = 25.dp),
            text = stringResource(id = R.string.security_message),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            color = AppColors.darkGrey,
        )
    }
}

@Composable
private fun SecurityImage(){
    // With fillMaxWidth and 80dp of padding on each side, the image is the screen width minus
    // 160dp wide; on a 360dp-wide screen that leaves 200dp.
    Image(
        painter = painterResource(id = R.drawable.smarthphone_rooted_image),
        contentDescription = "title maintenance background",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp),
    )
}

@Composable
private fun SecurityButton() {
    val context = LocalContext.current
    // The safe cast gives null when the composition's context is not an Activity, such as a
    // wrapped context or a preview; a click then still runs the feedback calls but closes nothing.
    val activity = context as? Activity

    // Vibration and the click sound are triggered before finishAffinity, so they are started while
    // the activity is still alive.
    MyButton(
        onClick = {
            vibrate(context)
            playClickSound(context)
            activity?.finishAffinity()
        },
        text = stringResource(id = R.string.security_text_button),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 80.dp)
            .padding(vertical = 15.dp),
        colors =
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.onSecondary,
            contentColor = Color.White
        )
    )
}

@Preview(
    showSystemUi = true,
    name = "Pantalla de Seguridad",
)
@Composable
private fun SecurityPreview(){
    CharadesAiTheme(dynamicColor = false){
        SecurityScreen()
    }
}
