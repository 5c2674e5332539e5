/*
 * Supplies one shared click handler that ignores every call.
 */
package com.obdavo.utils.pre_play_component

object PrePlayPreviewEmptyClick : () -> Unit{
    override fun invoke() {
        // ...does nothing
    }
}
