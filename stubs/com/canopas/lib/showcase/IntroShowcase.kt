// Stand-in for IntroShowcase (com.canopas.intro-showcase-view): dims the screen, circles each target in turn with its content beside it, and moves on at a tap.
package com.canopas.lib.showcase

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows [content]; while [showIntroShowCase] is true, its targets (see [IntroShowcaseScope.introShowCaseTarget]) are
 * highlighted one after another in index order. A tap shows the next one; after the last, [onShowCaseCompleted] is
 * called. With [dismissOnClickOutside], a tap outside the highlighted circle ends the showcase at once.
 */
@Composable
fun IntroShowcase(
    showIntroShowCase: Boolean,
    dismissOnClickOutside: Boolean,
    onShowCaseCompleted: () -> Unit,
    content: @Composable IntroShowcaseScope.() -> Unit,
) {
    val scope = remember { IntroShowcaseScope() }
    // The target shown is the one with the smallest index from this step on.
    var step by remember(showIntroShowCase) { mutableIntStateOf(0) }
    Box {
        scope.content()
        val index = scope.targets.keys.filter { it >= step }.minOrNull()
        if (showIntroShowCase && index != null) {
            ShowcaseOverlay(scope.targets.getValue(index)) { tappedOnTarget ->
                if ((dismissOnClickOutside && !tappedOnTarget) || scope.targets.keys.none { it > index }) {
                    step = Int.MAX_VALUE
                    onShowCaseCompleted()
                } else {
                    step = index + 1
                }
            }
        }
    }
}

@Composable
private fun ShowcaseOverlay(target: ShowcaseTarget, onTap: (tappedOnTarget: Boolean) -> Unit) {
    val currentOnTap by rememberUpdatedState(onTap)
    Popup(
        popupPositionProvider = ScreenOrigin,
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            clippingEnabled = false,
        ),
    ) {
        // The target was measured on the screen; the overlay draws in its own window.
        var origin by remember { mutableStateOf(Offset.Zero) }
        val bounds = target.boundsOnScreen.translate(-origin)
        val radius = with(LocalDensity.current) { hypot(bounds.width, bounds.height) / 2 + 8.dp.toPx() }
        Layout(
            content = { Box(content = target.content) },
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { origin = it.positionOnScreen() }
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawBehind {
                    drawRect(target.style.backgroundColor.copy(alpha = target.style.backgroundAlpha))
                    drawCircle(Color.Transparent, radius, bounds.center, blendMode = BlendMode.Clear)
                    drawCircle(target.style.targetCircleColor, radius, bounds.center, style = Stroke(3.dp.toPx()))
                }
                .pointerInput(bounds, radius) {
                    detectTapGestures { currentOnTap((it - bounds.center).getDistance() <= radius) }
                },
        ) { measurables, constraints ->
            val placeable = measurables.first().measure(constraints.copy(minWidth = 0, minHeight = 0))
            // Below the circle when the target is in the upper half of the screen, above it otherwise.
            val y = if (bounds.center.y < constraints.maxHeight / 2) bounds.center.y + radius
            else bounds.center.y - radius - placeable.height
            val x = bounds.center.x - placeable.width / 2
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeable.place(
                    x.roundToInt().coerceIn(0, max(0, constraints.maxWidth - placeable.width)),
                    y.roundToInt().coerceIn(0, max(0, constraints.maxHeight - placeable.height)),
                )
            }
        }
    }
}

private object ScreenOrigin : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset.Zero
}
