/*
 * Returns navigation options that pop the back stack up to and including the graph's start
 * destination.
 */
package com.obdavo.settings.presentation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun popUpToStartDestination(navController: NavController): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.startDestinationId){
        inclusive = true
    }
}
