// Stand-in for IntroShowcase's ShowcaseStyle (com.canopas.intro-showcase-view): the colours of a target's overlay.
package com.canopas.lib.showcase.component

import androidx.compose.ui.graphics.Color

data class ShowcaseStyle(
    val backgroundColor: Color = Color.Black,
    val backgroundAlpha: Float = 0.9f,
    val targetCircleColor: Color = Color.White,
) {
    companion object {
        val Default = ShowcaseStyle()
    }
}
