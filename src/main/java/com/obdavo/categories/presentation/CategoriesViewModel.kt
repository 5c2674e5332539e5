/*
 * Holds the categories screen's state as StateFlows: a category list and the offers-loading state.
 * The category list is read once when the view model is created. Offers are fetched on demand by
 * getOffers, which marks loading and then stores either the result or the error message, emitting
 * a toast event on failure. isInternetAvailable checks the active network synchronously and emits
 * a toast only when a network exists without internet capability. closeApp only emits a minimize
 * event.
 */
package com.obdavo.categories.presentation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.R
import com.obdavo.categories.domain.model.Category
import com.obdavo.categories.domain.repository.CategoriesRepository
import com.obdavo.login.presentation.utils.sendEvent
import com.obdavo.room.getCategoriesFromLocal
import com.obdavo.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val application: Application
) : ViewModel() {

    private val _proCategories = MutableStateFlow<List<Category>>(emptyList())
    val proCategories: StateFlow<List<Category>> = _proCategories.asStateFlow()

    private val _offersState = MutableStateFlow(CategoriesOffersViewState())
    val offersState: StateFlow<CategoriesOffersViewState> get() = _offersState

    init {
        viewModelScope.launch {
            // Until this read completes, proCategories holds the initial empty list.
            val categories = application.getCategoriesFromLocal()
            _proCategories.value = categories
        }
    }

    fun getOffers(fireStoreField: String) {
        viewModelScope.launch {
            // Loading is raised before the request, and each branch below clears it.
            _offersState.update { it.copy(isLoading = true) }
            // The result is an Either: onRight receives the offers and onLeft the failure, so
            // exactly one branch runs per call.
            categoriesRepository.getOffers(fireStoreField)
                .onRight { categories ->
                    _offersState.update { it.copy(isLoading = false, offers = categories) }
                }
                .onLeft { error ->
                    sendEvent(event = Event.Toast(R.string.error_generic_message_offers))
                    // copy() changes only the listed fields, so offers from an earlier success
                    // are kept alongside the error.
                    _offersState.update { it.copy(isLoading = false, error = error.error.message) }
                }
        }
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the method returns false without
        // sending any toast.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        viewModelScope.launch {
            if (!hasInternet) {
                sendEvent(event = Event.Toast(R.string.error_generic_message))
            }
        }
        // The toast is sent asynchronously, so the caller may get the result before the event is
        // emitted.
        return hasInternet
    }

    fun closeApp() {
        sendEvent(event = Event.MinimizeApp(true))
    }

}
