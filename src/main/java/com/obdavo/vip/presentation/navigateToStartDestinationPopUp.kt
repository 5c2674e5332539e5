/*
 * Makes a navigation clear the back stack down through the graph's start destination.
 */
package com.obdavo.vip.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.navigateToStartDestinationPopUp(
    navController: NavController
) {
    popUpTo(navController.graph.startDestinationId) {
        // The start destination itself is also popped, leaving the new target as the root.
        inclusive = true
    }
}
