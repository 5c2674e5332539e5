/*
 * Posts any object to EventBus from a coroutine launched in viewModelScope, so the caller returns
 * without waiting.
 */
package com.obdavo.login.presentation.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdavo.utils.EventBus

import kotlinx.coroutines.launch

fun ViewModel.sendEvent(event: Any){
    viewModelScope.launch {
        EventBus.sendEvent(event)
    }
}
