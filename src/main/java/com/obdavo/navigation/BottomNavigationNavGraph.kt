/*
 * Registers five type-safe destinations, each rendering its screen with the padding and
 * controllers held here. Implementing a function of NavGraphBuilder lets an instance be passed
 * wherever a graph-building lambda is expected. The view models come from outside, so the AI and
 * VIP screens share one bottom-navigation view model.
 */
package com.obdavo.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.obdavo.categories.presentation.CategoriesScreen
import com.obdavo.charades_ai.presentation.CharadesAiScreen
import com.obdavo.my_categories.presentation.MyCategoriesScreen
import com.obdavo.settings.presentation.SettingsScreen
import com.obdavo.vip.presentation.CharadesVipScreen
import com.obdavo.vip.presentation.VipViewModel

/**
 * Constructor values are captured by each destination lambda and read only when that destination
 * composes.
 */
class BottomNavigationNavGraph(
    private val navController: NavController,
    private val navBottomController: NavHostController,
    private val innerPadding: PaddingValues,
    private val viewModelBottom: BottomNavigationViewModel,
    private val viewModelVip: VipViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable<MyCategories> {
            MyCategoriesScreen(
                navController = navController,
                navBottomController = navBottomController,
                innerPadding = innerPadding,
            )
        }
        // toRoute decodes this back stack entry's arguments into CharadesAi, so the flag is the
        // value carried by the route used to reach it.
        navHost.composable<CharadesAi> {
            CharadesAiScreen(
                navController = navController,
                navBottomController = navBottomController,
                innerPadding = innerPadding,
                fromBottomNavigation = it.toRoute<CharadesAi>().isFromBottomNavigation,
                navBottomviewModel = viewModelBottom,
            )
        }
        navHost.composable<Categories> {
            CategoriesScreen(
                navController = navController,
                navBottomController = navBottomController,
                bottomNavigationPadding = innerPadding,
            )
        }
        // Decodes its flag like CharadesAi, but gets no bottom controller and adds the shared VIP
        // view model.
        navHost.composable<CharadesVip> {
            CharadesVipScreen(
                navController = navController,
                innerPadding = innerPadding,
                viewModel = viewModelVip,
                navBottomviewModel = viewModelBottom,
                fromBottomNavigation = it.toRoute<CharadesVip>().isFromBottomNavigation,
            )
        }
        // Settings gets only the outer controller and padding.
        navHost.composable<Settings> {
            SettingsScreen(
                navController = navController,
                innerPadding = innerPadding,
            )
        }
    }
}
