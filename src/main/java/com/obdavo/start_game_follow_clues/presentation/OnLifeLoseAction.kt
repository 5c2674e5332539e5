/*
 * Forwards each invocation straight to the life-lost callback it was given.
 */
package com.obdavo.start_game_follow_clues.presentation

internal class OnLifeLoseAction(
    private val onLifeLose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLifeLose()
    }
}
