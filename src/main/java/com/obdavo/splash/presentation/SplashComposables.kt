/*
 * Groups the splash screen's composable pieces as lambda values: a fixed-size logo image meant for
 * a column and a wrapper that renders SplashDisplay.
 */
package com.obdavo.splash.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

internal object SplashComposables {
    internal object SplashScreen {
        /**
         * Must be invoked inside a ColumnScope; it loads the app logo drawable through Coil's
         * async painter and draws it at 120 by 120 dp.
         */
        internal val logoImage: @Composable ColumnScope.() -> Unit = {
            val painter = rememberAsyncImagePainter(
                com.obdavo.R.drawable.logo_app_image
            )
            // Mostrar la imagen con tamaño definido
            Image(
                painter = painter,
                contentDescription = "Splash Image",
                modifier = Modifier
                    .width(120.dp)
                    .height(120.dp)
            )
        }

        /**
         * Takes no parameters, so SplashDisplay is called with no arguments.
         */
        internal val splashDisplay: @Composable () -> Unit = {
            SplashDisplay()
        }
    }
}
