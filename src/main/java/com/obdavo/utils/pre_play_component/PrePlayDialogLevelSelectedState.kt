/*
 * Holds the pre-play dialog's chosen level string, which defaults to the easy level.
 */
package com.obdavo.utils.pre_play_component

data class PrePlayDialogLevelSelectedState(
    var level: String = "easy-level"
)
