package com.obdavo.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared holder, so each composable lambda of the bottom bar is created only once.
 */
internal object BottomNavigationNewsBadge {
    // Content of the badge of a tab that has news
    internal val content: @Composable RowScope.() -> Unit = {
        Text(text = "!")
    }
}

/**
 * Composes [content] with this composer, for the bottom bar's content classes whose invoke is
 * handed the composer itself.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.composeContent(key: Int, content: @Composable () -> Unit) {
    (composableLambdaInstance(key, false, content) as Function2<Composer, Int, Unit>).invoke(this, 0)
}
