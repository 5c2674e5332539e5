/*
 * Another stateless callback object; invoking it has no effect.
 */
package com.obdavo.start_game.presentation

internal object StartGameExecuteMatchNoOpSecond : () -> Unit {
    override fun invoke() {
        // No-op intentionally.
    }
}
