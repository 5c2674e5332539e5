/*
 * Nested scroll connection that makes an enclosing nested-scroll parent see no leftover drag
 * offset from its children, while the pre-scroll and fling callbacks keep the interface defaults.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Consumes all scroll left over by child content so it never reaches the sheet.
class BlockSheetScrollConnection : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        super.onPostFling(consumed, available)

    override suspend fun onPreFling(available: Velocity): Velocity =
        super.onPreFling(available)

    /**
     * These pass-through overrides consume nothing, so children still get the full delta first and
     * fling velocity is left untouched.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        super.onPreScroll(available, source)

    /**
     * Returning all of available marks it as consumed, so ancestors receive a zero remaining
     * offset, whatever the source.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset = available
}
