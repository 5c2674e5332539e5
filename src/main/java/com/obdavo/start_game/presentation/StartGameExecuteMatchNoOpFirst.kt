/*
 * Shared stateless callback object that does nothing when invoked.
 */
package com.obdavo.start_game.presentation

internal object StartGameExecuteMatchNoOpFirst : () -> Unit {
    override fun invoke() {
        // No-op intentionally.
    }
}
