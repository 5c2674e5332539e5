/*
 * Ad view state; isFinished defaults to null, a third state apart from true and false.
 */
package com.obdavo.charades_ai.presentation

data class CharadesAiAdViewState(
    val isLoading: Boolean = false,
    val isFinished: Boolean? = null,
    val error: String? = null
)
