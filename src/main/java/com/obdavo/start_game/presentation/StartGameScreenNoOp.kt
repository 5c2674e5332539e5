/*
 * Stateless callback object whose invocation does nothing at all.
 */
package com.obdavo.start_game.presentation

internal object StartGameScreenNoOp : () -> Unit {
    override fun invoke() {}
}
