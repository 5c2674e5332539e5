/*
 * Sets navigation options that clear the back stack through the graph's start destination,
 * inclusive.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class ScreenPopUpToStartDestinationAction(
    private val navController: NavController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // The start destination id is looked up from the graph at call time.
        navOptionsBuilder.popUpTo(navController.graph.startDestinationId) {
            inclusive = true
        }
    }
}
