/*
 * Attempt-count screen state; attempts is a mutable var defaulting to zero, unlike the other
 * fields.
 */
package com.obdavo.charades_ai.presentation

data class CharadesAiAttemptsState (
    val isLoading: Boolean = false,
    var attempts : Int = 0,
    val error: String? = null

)
