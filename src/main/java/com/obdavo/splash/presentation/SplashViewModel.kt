/*
 * Runs the splash screen's startup checks as three jobs started from init: a maintenance check, a
 * discontinued-version lookup and an account check. The account check can then refresh categories.
 * Each result is exposed to the screen through a read-only StateFlow. The account and category
 * path ends by bumping myValidationState exactly once, whichever branch it takes. Categories are
 * cached in Room and fetched again only when the stored timestamp in the "timers" preferences is
 * too old or the "language-changed" flag in "Settings" is set.
 */
package com.obdavo.splash.presentation

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdavo.force_update.presentation.ForceUpdateViewState
import com.obdavo.maintenance.presentation.MaintenanceViewState
import com.obdavo.room.AppDatabase
import com.obdavo.room.toEntity
import com.obdavo.splash.domain.model.GetCategoriesRequest
import com.obdavo.splash.domain.repository.SplashRepository
import com.obdavo.splash.domain.usecase.GetCategoriesUseCase
import com.obdavo.utils.getLanguageSharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val splashRepository: SplashRepository,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val application: Application
) : ViewModel() {

    // 72 hours in milliseconds
    private val UPDATE_INTERVAL = 1000 * 60 * 60 * 72

    /**
     * Holds the maintenance result, starting from a default MaintenanceViewState until
     * isMaintenanceActive finishes.
     */
    private val _isMaintenanceState = MutableStateFlow(MaintenanceViewState())
    val isMaintenanceState = _isMaintenanceState.asStateFlow()

    private val _isForceUpdateState = MutableStateFlow(ForceUpdateViewState())
    val isForceUpdateState = _isForceUpdateState.asStateFlow()

    private val _getCategoriesState = MutableStateFlow(GetCategoriesViewState())
    val getCategoriesState = _getCategoriesState.asStateFlow()

    /**
     * Counts finished validation steps rather than holding a flag, so the screen can react to each
     * increment.
     */
    private val _myValidationState = MutableStateFlow(0)
    val myValidationState = _myValidationState.asStateFlow()

    private val _isLoggedInState = MutableStateFlow(false)
    val isLoggedInState = _isLoggedInState.asStateFlow()

    /**
     * The two launched jobs and the account check run concurrently, so their results can reach the
     * flows in any order.
     */
    init {
        isMaintenanceActive()
        getDiscontinuedVersions()
        validateAccountAndCategories(getLanguageSharedPreferences(application))
    }

    private fun isMaintenanceActive() {
        viewModelScope.launch {
            // A failed call still updates the state, setting its first property to 0 instead of
            // leaving the default.
            splashRepository.isMaintenanceActive().onRight {
                _isMaintenanceState.update { input ->
                    input.copy(it)
                }
            }.onLeft {
                _isMaintenanceState.update { input ->
                    input.copy(0)
                }
            }
        }
    }

    /**
     * Public, so code outside this class can also advance the counter.
     */
    fun plusValidation() {
        _myValidationState.update { input ->
            input + 1
        }
    }

    private fun getDiscontinuedVersions() {
        viewModelScope.launch {
            splashRepository.getDiscontinuedVersions().onRight {
                _isForceUpdateState.update { input ->
                    input.copy(it)
                }
            }.onLeft {
                // A failed lookup becomes an empty list, so an error looks the same as no
                // discontinued versions.
                _isForceUpdateState.update { input ->
                    input.copy(emptyList())
                }
            }
        }
    }

    private fun getLanguageChanged(): Boolean {
        val sharedPref = application.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("language-changed", false)
    }

    private fun setLanguageChanged() {
        val sharedPref = application.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Writes false, which clears the flag after a successful fetch so later launches rely on
        // the interval alone.
        sharedPref.edit().putBoolean("language-changed", false).apply()
    }

    private fun shouldUpdateCategories(): Boolean {
        val lastUpdate = getLastUpdateTimestamp(application)
        val currentTime = System.currentTimeMillis()
        // Example: with no saved timestamp lastUpdate is 0, so the difference is the current epoch
        // time, far above 259,200,000 ms, and a refresh happens. The Int interval is widened to
        // Long for the comparison.
        return (currentTime - lastUpdate > UPDATE_INTERVAL) || getLanguageChanged()
    }

    // Save the current timestamp
    private fun saveLastUpdateTimestamp(context: Context, timestamp: Long) {
        val sharedPref = context.getSharedPreferences("timers", Context.MODE_PRIVATE)
        sharedPref.edit()
            .putLong("get-categories-from-firestore-timer", timestamp).apply()
    }

    // Get the last update timestamp
    private fun getLastUpdateTimestamp(context: Context): Long {
        val sharedPref = context.getSharedPreferences("timers", Context.MODE_PRIVATE)
        return sharedPref.getLong("get-categories-from-firestore-timer", 0L)
    }


    /**
     * The result arrives asynchronously for anonymous users, through the reload listener, and
     * synchronously otherwise.
     */
    private fun validateAccountAndCategories(language: String) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        if (currentUser != null) {
            if (currentUser.isAnonymous) {
                // Reload the user to check if the anonymous account still exists
                currentUser.reload().addOnCompleteListener { task ->
                    // Only a deleted or disabled account fails with FirebaseAuthInvalidUserException;
                    // another failure, such as no connection, keeps the account.
                    if (task.isSuccessful || task.exception !is FirebaseAuthInvalidUserException) {
                        // Anonymous account is still valid
                        getCategories(language)
                    } else {
                        // Anonymous account no longer exists
                        _isLoggedInState.update { false }
                        // Signing out clears the stale anonymous session before the counter tells
                        // the screen that validation is done.
                        FirebaseAuth.getInstance().signOut()
                        plusValidation()
                    }
                }
            } else {
                // For non-anonymous users, get categories
                getCategories(language)
            }
        } else {
            // No user is signed in
            _isLoggedInState.update { false }
            plusValidation()
        }
    }



    private fun getCategories(language: String) {
        // Set before the throttle check, so both a cached start and a fresh fetch count as logged
        // in.
        _isLoggedInState.update { true }

        if (!shouldUpdateCategories()) {
            // Skipping the fetch leaves getCategoriesState at its default, so the screen must read
            // categories from the Room cache.
            plusValidation()
            return
        }

        val categoryDao = AppDatabase.getDatabase(application).categoryDao()

        viewModelScope.launch {
            // Clears earlier categories and errors so the screen shows only the state of this
            // fetch.
            _getCategoriesState.update {
                it.copy(
                    isLoading = true,
                    categories = emptyList(),
                    error = null
                )
            }
            getCategoriesUseCase.invoke(GetCategoriesRequest(language, "pro"))
                .onRight {
                    val categoryEntities = it.map { it.toEntity() }
                    // The cache is replaced wholesale, so a successful but empty response leaves
                    // the table empty.
                    categoryDao.clearCategories()
                    categoryDao.insertCategories(categoryEntities)

                    _getCategoriesState.update { input ->
                        input.copy(
                            isLoading = false,
                            categories = it
                        )
                    }
                    // The flag and timestamp are written only on success, so a failed fetch is
                    // retried on the next launch.
                    plusValidation()
                    setLanguageChanged()
                    saveLastUpdateTimestamp(application, System.currentTimeMillis())
                }.onLeft {
                    // The categories stay empty from the loading step and the Room cache is left
                    // unchanged.
                    _getCategoriesState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.error.message
                        )
                    }
                    plusValidation()
                }
        }
    }
}
