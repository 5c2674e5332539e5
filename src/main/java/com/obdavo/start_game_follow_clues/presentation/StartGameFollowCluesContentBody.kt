/*
 * Chooses the follow-clues game screen body: the tutorial on a first visit, otherwise the timed
 * clue game. Whether the tutorial shows depends on a flag the view model reads from shared
 * preferences and on alreadyShow, a Compose state owned by the caller.
 */
package com.obdavo.start_game_follow_clues.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obdavo.categories.domain.model.CategoryPlay
import com.obdavo.start_game_follow_clues.domain.model.WordClues

internal class StartGameFollowCluesContentBody(
    private val viewModel: StartGameFollowCluesViewModel,
    private val context: Context,
    private val cluesList: List<WordClues>,
    private val categoryPlay: CategoryPlay,
    private val navController: NavController,
    private val alreadyShow: MutableState<Boolean>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Both checks matter: the stored flag hides the tutorial on later visits, and alreadyShow
        // hides it for the current one.
        if (!viewModel.getTutorialMikeCluesSharedPreferences(context) && !alreadyShow.value) {
            StartGameFollowCluesTutorial {
                viewModel.setTutorialMikeCluesSharedPreferences(context)
                // Writing preferences does not trigger recomposition, so flipping this state is
                // what swaps the tutorial for the game.
                alreadyShow.value = true
            }
        } else {
            StartGameFollowCluesTimeRemaining(
                cluesList = cluesList,
                categoryPlay = categoryPlay,
                navController = navController,
                viewModel = viewModel,
            )
        }
    }
}
