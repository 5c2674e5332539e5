/*
 * Sets navigation options that pop the back stack up to and including the graph's start
 * destination.
 */
package com.obdavo.start_game_follow_clues.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class PopUpToStartDestinationAction(
    private val navController: NavController,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // The start destination id is read from the graph each time this runs.
        navOptionsBuilder.popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }
}
