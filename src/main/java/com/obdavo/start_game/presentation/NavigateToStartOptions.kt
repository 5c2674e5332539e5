/*
 * Navigation options lambda that pops the back stack up to and including the graph's start
 * destination.
 */
package com.obdavo.start_game.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateToStartOptions(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId, PopUpToInclusive)
    }
}
