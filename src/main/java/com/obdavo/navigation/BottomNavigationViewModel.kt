package com.obdavo.navigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BottomNavigationViewModel @Inject constructor() : ViewModel() {
    /**
     * Starts at 2. The index is not range-checked, so any Int is stored.
     */
    private val _navBottomControllerIndex = MutableStateFlow(2)
    val navBottomControllerIndex: StateFlow<Int> = _navBottomControllerIndex.asStateFlow()

    /**
     * StateFlow ignores an equal value, so setting the current index emits nothing.
     */
    fun setNavBottomControllerIndex(index: Int) {
        _navBottomControllerIndex.value = index
    }

    /**
     * True after a tap on a tab whose content needs a VIP plan; such a tap highlights the tab
     * without navigating. Any other tap sets it back to false.
     */
    private val _stateBottomNavigationBar = MutableStateFlow(false)
    val stateBottomNavigationBar: StateFlow<Boolean> = _stateBottomNavigationBar.asStateFlow()

    fun changeStateBottomNavigationBar(state: Boolean) {
        _stateBottomNavigationBar.value = state
    }
}
