/*
 * Backs the end-of-match screen with two pieces of state. One is a counter of finished games in
 * the "review" shared preferences, which decides when the review dialog appears. The other is an
 * in-memory flag that turns true once the played category has been written to the Room database.
 */
package com.obdavo.end_game.presentation

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.room.AppDatabase
import com.obdavo.room.toMyCategoryEntity
import com.obdavo.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EndGameViewModel @Inject constructor() : ViewModel() {

    private val _isCategorySaved = MutableStateFlow(false)
    val isCategorySaved: StateFlow<Boolean> = _isCategorySaved.asStateFlow()

    /**
     * Counts the finished games; the review dialog is offered once, at the end of the third.
     */
    fun shouldShowReviewDialog(context: Context): Boolean {
        val preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE)
        // A missing key counts as 0, so the first game stores 1. When 2 is stored, this game
        // stores 3 and returns true; every later game returns false while the counter keeps
        // growing.
        val finishedGames = preferences.getInt("finished-games", 0) + 1
        preferences.edit { putInt("finished-games", finishedGames) }
        return finishedGames == 3
    }

    /**
     * Saved among the user's own categories; a category of the same name is replaced.
     */
    fun saveCategory(context: Context, category: Category) {
        viewModelScope.launch {
            AppDatabase.getDatabase(context).myCategoryDao().saveMyCategory(category.toMyCategoryEntity())
            // Set only after the write returns, so the save button stays enabled until then. The
            // flag lives in this view model instance only.
            _isCategorySaved.value = true
            sendEvent(event = Event.Toast(R.string.charades_ai_category_has_been_saved))
        }
    }
}
