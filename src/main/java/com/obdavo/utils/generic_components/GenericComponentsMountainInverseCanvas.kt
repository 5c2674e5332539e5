/*
 * Fills a green wedge of an oversized oval on a Compose DrawScope; invoke only forwards the scope
 * to block.
 */
package com.obdavo.utils.generic_components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.obdavo.ui.theme.AppColors

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object GenericComponentsMountainInverseCanvas {
	/**
	 * Sweep runs clockwise from 160° through 270° (the top) to 20°; e.g. a 100x50 canvas gets an
	 * oval spanning x -12..108, y -25..75.
	 */
	val block = { scope: DrawScope ->
		// Oversized arc (1.2x width, 2x height), shifted left and centred vertically on the canvas
		val color: Color = AppColors.greenNew
		val arcWidth: Float = scope.size.width * 1.2F
		val arcHeight: Float = scope.size.height * 2.0F
		scope.drawArc(
			color,
			160F,
			220F,
			true,
			topLeft = Offset(-arcWidth * 0.1F, (scope.size.height / 2.0F) - (arcHeight / 2.0F)),
			size = Size(arcWidth, arcHeight)
		)
	}
	inline operator fun invoke(scope: DrawScope): Unit = block(scope)
}
