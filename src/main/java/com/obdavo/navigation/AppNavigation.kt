/*
 * Builds the app's whole navigation graph as one NavHost that starts at Splash and maps each typed
 * route to its screen, handing every screen the same NavController so screens navigate themselves.
 * Maintenance, StartGame and EndGame read their arguments with toRoute; StartGame and EndGame
 * carry their models as JSON strings that Gson turns back into objects. Two dialog flags live
 * above the NavHost and are passed down to the bottom-navigation screen.
 */
package com.obdavo.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.end_game.presentation.EndGameScreen
import com.obdavo.force_update.presentation.ForceUpdateScreen
import com.obdavo.login.presentation.login_screen.LoginScreen
import com.obdavo.maintenance.presentation.MaintenanceScreen
import com.obdavo.splash.presentation.SplashScreen
import com.obdavo.start_game.domain.model.EndGameResult
import com.obdavo.start_game.presentation.StartGameScreen
import com.obdavo.start_game_follow_clues.presentation.StartGameFollowCluesScreen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Composable
fun AppNavigation() {
    val navController = rememberNavController()
    // Kept with remember at this level rather than inside BottomNavigation, so the flags outlive
    // that destination's own composition and a dialog shown once stays marked when the user comes
    // back to it.
    val isAlreadyShowVipDialog = remember {
        mutableStateOf(false)
    }
    val isAlreadyShowUpdateApp = remember {
        mutableStateOf(false)
    }
    NavHost(navController = navController, startDestination = Splash) {
        composable<Splash> {
            SplashScreen(navController)
        }
        composable<Maintenance> {
            val route = it.toRoute<Maintenance>()
            MaintenanceScreen(navController, route.time)
        }
        composable<ForceUpdate> {
            ForceUpdateScreen(navController)
        }
        // Nested Auth graph; navigating to Auth opens Login as its first screen.
        navigation<Auth>(startDestination = Login) {
            composable<Login> {
                LoginScreen(navController)
            }
            composable<SignInWithData> {

            }
        }
        composable<BottomNavigation> {
            BottomNavigationScreen(
                navController = navController,
                isAlreadyShowVipDialog = isAlreadyShowVipDialog,
                isAlreadyShowUpdateApp = isAlreadyShowUpdateApp
            )
        }
        // The route holds CategoryPlay as a JSON string. Its mode picks the screen:
        // "game-mode-traditional" opens StartGameScreen, and any other mode opens
        // StartGameFollowCluesScreen.
        composable<StartGame> {
            val data = it.toRoute<StartGame>()
            val gson = Gson()
            val categoryPlayType = object : TypeToken<CategoryPlay>() {}.type
            val categoryPlayValue = gson.fromJson<CategoryPlay>(data.categoryPlay, categoryPlayType)
            if (categoryPlayValue.mode == "game-mode-traditional") {
                val categoryPlay = gson.fromJson<CategoryPlay>(data.categoryPlay, categoryPlayType)
                StartGameScreen(navController, categoryPlay)
            } else {
                val categoryPlay = gson.fromJson<CategoryPlay>(data.categoryPlay, categoryPlayType)
                StartGameFollowCluesScreen(navController, categoryPlay)
            }
        }
        composable<EndGame> {
            val data = it.toRoute<EndGame>()
            val gson = Gson()
            // An anonymous TypeToken subclass keeps the List element type that erasure would drop,
            // so Gson builds EndGameResult items.
            val endGameListType = object : TypeToken<List<EndGameResult>>() {}.type
            val categoryPlayType = object : TypeToken<CategoryPlay>() {}.type
            val endGameListValue = gson.fromJson<List<EndGameResult>>(data.listEndGame, endGameListType)
            val categoryPlayValue = gson.fromJson<CategoryPlay>(data.categoryPlay, categoryPlayType)
            EndGameScreen(navController, endGameListValue, categoryPlayValue)
        }
    }
}
