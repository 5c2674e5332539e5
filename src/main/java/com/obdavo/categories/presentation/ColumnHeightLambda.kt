/*
 * Layout callback that writes the measured height, in pixels, into shared state that composables
 * can read.
 */
package com.obdavo.categories.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class ColumnHeightLambda(
    private val columnHeight: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        columnHeight.value = it.size.height
    }
}
