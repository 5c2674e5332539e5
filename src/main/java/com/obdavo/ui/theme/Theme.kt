/*
 * Chooses the Material 3 color scheme and wraps UI content in MaterialTheme with it and the shared
 * typography. The wallpaper-based dynamic palette is used when allowed on Android 12 or later,
 * otherwise one of two fixed schemes built from color values defined elsewhere in this package. It
 * also styles the hosting window's status bar as a side effect.
 */
package com.obdavo.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Scheme fields not set here keep the Material 3 dark defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = darkGrey,
    onPrimary = lowGray,
    primaryContainer = strongGray,
    secondary = deepBlue,
    onSecondary = middleGray,
    tertiary = yellowMustard,
    onTertiary = vipPurple
)

private val LightColorScheme = lightColorScheme(
    primary = darkGreyVariant,
    onPrimary = lowGray,
    primaryContainer = strongGray,
    secondary = deepBlueVariant,
    onSecondary = middleGray,
    tertiary = yellowMustardVariant,
    onTertiary = vipPurple
)



@Composable
fun CharadesAiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Branches are tried in order: with dynamicColor true on API 30 the first fails its version
    // check, so a dark system theme falls through to DarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        // SideEffect runs after each successful recomposition, so the window follows the current
        // darkTheme; it is skipped in edit mode, such as layout previews.
        SideEffect {
            // Requires the view's context to be an Activity; any other context type makes this
            // cast throw.
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme (
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}
