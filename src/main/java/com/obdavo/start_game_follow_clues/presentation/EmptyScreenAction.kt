/*
 * A single shared callback that does nothing when invoked.
 */
package com.obdavo.start_game_follow_clues.presentation

internal object EmptyScreenAction : () -> Unit {
    override fun invoke() {}
}
