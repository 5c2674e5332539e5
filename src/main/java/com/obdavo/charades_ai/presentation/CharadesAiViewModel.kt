/*
 * Holds the state of the AI category generator as a StateFlow that screens read through
 * categoryState. The dialog first checks the topic with isValidTopic, then calls generateCategory.
 * That sets loading, runs the use case and records either the category or the error. clearCategory
 * drops a shown result, and saveCategory writes a category to the Room database, then posts a
 * toast through the event bus.
 */
package com.obdavo.charades_ai.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.charades_ai.domain.model.GenerateCategoriesRequest
import com.obdavo.charades_ai.domain.usecase.GenerateCategoryUseCase
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.room.AppDatabase
import com.obdavo.room.toMyCategoryEntity
import com.obdavo.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CharadesAiViewModel @Inject constructor(
    private val generateCategoryUseCase: GenerateCategoryUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; others get the read-only view below.
     */
    private val _categoryState = MutableStateFlow(CharadesAiCategoryViewState())
    val categoryState: StateFlow<CharadesAiCategoryViewState> = _categoryState.asStateFlow()

    /**
     * A blank topic is refused with a message asking for one.
     */
    fun isValidTopic(topic: String): Boolean {
        if (topic.isBlank()) {
            sendEvent(event = Event.Toast(R.string.charades_ai_promt))
        }
        return topic.isNotBlank()
    }

    /**
     * The game server generates the topic's words; a failure shows the app's error message.
     */
    fun generateCategory(topic: String, language: String) {
        viewModelScope.launch {
            // The previous category and error are cleared with the loading flag, so a new request
            // never shows an old result while it runs.
            _categoryState.update { it.copy(isLoading = true, category = null, error = null) }
            // Surrounding spaces are trimmed here, so "  animals " is sent as "animals". The
            // call's result has a right side holding the category and a left side holding the
            // error.
            generateCategoryUseCase(GenerateCategoriesRequest(topic = topic.trim(), language = language))
                .onRight { category ->
                    _categoryState.update { it.copy(isLoading = false, category = category) }
                }
                .onLeft { error ->
                    sendEvent(event = Event.Toast(R.string.charades_ai_error_category_generated))
                    // The toast above shows the fixed resource text, while the state keeps the
                    // message nested in the error.
                    _categoryState.update { it.copy(isLoading = false, error = error.error.message) }
                }
        }
    }

    fun clearCategory() {
        // Only the category is dropped; isLoading and error keep their values.
        _categoryState.update { it.copy(category = null) }
    }

    /**
     * Saved among the user's own categories; a category of the same name is replaced.
     */
    fun saveCategory(context: Context, category: Category) {
        viewModelScope.launch {
            // The toast is posted only after the save returns, so a failing write ends the
            // coroutine before any message shows.
            AppDatabase.getDatabase(context).myCategoryDao().saveMyCategory(category.toMyCategoryEntity())
            sendEvent(event = Event.Toast(R.string.charades_ai_category_has_been_saved))
        }
    }
}
