/*
 * Holds an optional list of version strings, null unless supplied.
 */
package com.obdavo.force_update.presentation

data class ForceUpdateViewState(
    val discontinuedVersion: List<String>? = null
)
