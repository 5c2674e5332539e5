package com.obdavo.my_categories.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.categories.domain.model.Category
import com.obdavo.room.AppDatabase
import com.obdavo.room.toCategory
import com.obdavo.room.toMyCategoryEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The user's own categories, kept in the app's Room database, and the category being added or
 * edited in the dialog with the word list of the level being edited.
 */
@HiltViewModel
class MyCategoriesViewModel @Inject constructor(
    application: Application
) : ViewModel() {

    private val myCategoryDao = AppDatabase.getDatabase(application).myCategoryDao()

    val myCategories: StateFlow<List<Category>> = myCategoryDao.getMyCategories()
        .map { entities -> entities.map { it.toCategory() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _editCategoryState = MutableStateFlow(MyCategoriesCategoryViewState())
    val editCategoryState: StateFlow<MyCategoriesCategoryViewState> = _editCategoryState.asStateFlow()

    private val _listOfWords = MutableStateFlow<List<String>>(emptyList())
    val listOfWords: StateFlow<List<String>> = _listOfWords.asStateFlow()

    fun setCategory(category: Category?) {
        _editCategoryState.value = MyCategoriesCategoryViewState(category = category)
    }

    fun setListOfWords(list: List<String>) {
        _listOfWords.value = list
    }

    /**
     * The name is the key: an edited category saved under a new name replaces the one it was.
     */
    fun saveCategory(category: Category, editedCategory: Category? = null) {
        viewModelScope.launch {
            if (editedCategory != null && editedCategory.name != category.name) {
                myCategoryDao.deleteMyCategory(editedCategory.name)
            }
            myCategoryDao.saveMyCategory(category.toMyCategoryEntity())
        }
    }

    fun deleteCategory(category: Category) {
        viewModelScope.launch {
            myCategoryDao.deleteMyCategory(category.name)
        }
    }
}
