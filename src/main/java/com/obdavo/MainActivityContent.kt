package com.obdavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.obdavo.navigation.AppNavigation
import com.obdavo.ui.theme.CharadesAiTheme

/**
 * Content of MainActivity: the app's theme around the navigation graph.
 */
internal val appContent: @Composable () -> Unit = {
    CharadesAiTheme(dynamicColor = false) {
        AppNavigation()
    }
}

/**
 * Shared holder, so each composable lambda is created only once, when first loaded.
 */
internal object MainActivityContent {
    // Composable lambda for MainActivity, cached once so it is not recreated on recomposition
    @Suppress("UNCHECKED_CAST")
    internal var content: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1272212748, false, appContent) as Function2<Composer, Int, Unit>
}
