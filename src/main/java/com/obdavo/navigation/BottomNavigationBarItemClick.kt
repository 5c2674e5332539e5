/*
 * Handles a tap on a bottom-navigation item. Every tap vibrates and plays a click sound. Only when
 * the item is not already selected does it store the index in the view model and navigate to the
 * screen matched by the item's id. Each navigation pops the back stack up to and including the
 * graph's start destination, which leaves the new screen at the base of the stack.
 */
package com.obdavo.navigation

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.obdavo.utils.playClickSound
import com.obdavo.utils.vibrate

private class BottomNavigationBarItemClick(
    private val context: Context,
    private val index: Int,
    private val viewModelBottom: BottomNavigationViewModel,
    private val item: BottomNavigationItem,
    private val navController: NavController,
    private val selectedItemIndex: State<Int>
) : Function0<Unit> {
    override fun invoke() {
        vibrate(context)
        playClickSound(context)
        // Tapping the already selected item gives feedback only, with no index change and no
        // navigation.
        if(selectedItemIndex.value != index) {
            viewModelBottom.setNavBottomControllerIndex(index)
            // An id that matches none of these cases still updates the index but navigates
            // nowhere.
            when (item.id) {
                "Categorias" -> {
                    navController.navigate(Categories) {
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        } // Limpia desde el inicio
                    }
                }
                "VIP" -> {
                    navController.navigate(CharadesVip(true)) {
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
                "Mis Categorias" -> {
                    navController.navigate(MyCategories) {
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
                "Ajustes" -> {
                    navController.navigate(Settings) {
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
                "Charadas AI" -> {
                    navController.navigate(CharadesAi(true)) {
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
            }
        }
    }
}
