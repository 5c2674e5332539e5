// Stand-in for IntroShowcase's IntroShowcaseScope (com.canopas.intro-showcase-view): where the showcased targets register.
package com.canopas.lib.showcase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.unit.toSize
import com.canopas.lib.showcase.component.ShowcaseStyle

class IntroShowcaseScope internal constructor() {

    internal val targets = mutableStateMapOf<Int, ShowcaseTarget>()

    /**
     * Makes this element the showcase's target number [index] (shown in increasing order), with [content] shown
     * next to it while it is highlighted.
     */
    fun Modifier.introShowCaseTarget(
        index: Int,
        style: ShowcaseStyle = ShowcaseStyle.Default,
        content: @Composable BoxScope.() -> Unit,
    ): Modifier = onGloballyPositioned { coordinates ->
        val target = ShowcaseTarget(Rect(coordinates.positionOnScreen(), coordinates.size.toSize()), style, content)
        if (targets[index] != target) targets[index] = target
    }
}

internal data class ShowcaseTarget(
    val boundsOnScreen: Rect,
    val style: ShowcaseStyle,
    val content: @Composable BoxScope.() -> Unit,
)
