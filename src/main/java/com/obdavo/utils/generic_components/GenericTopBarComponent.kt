/*
 * Draws a full-width top bar 80 dp tall with a white 25 sp title. The title is centred
 * horizontally and sits 30 dp below the bar's top. A preview shows the bar with a sample title
 * inside the app theme.
 */
package com.obdavo.utils.generic_components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obdavo.ui.theme.CharadesAiTheme

@Composable
fun GenericTopBarComponent(
    title: String,
) {
    // The outer Box sets the bar's height. The inner Box fills those 80 dp, so the centre
    // alignment positions the title within the bar. The top padding then moves the title down by
    // 30 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Title
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            MyTitleText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                fontSize = 25.sp,
                color = Color.White
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun GenericTopBarComponentPreview() {
    // The preview passes dynamicColor = false to the theme and uses a fixed sample title.
    CharadesAiTheme(dynamicColor = false) {
        GenericTopBarComponent(
            title = "Game Mode"
        )
    }
}
