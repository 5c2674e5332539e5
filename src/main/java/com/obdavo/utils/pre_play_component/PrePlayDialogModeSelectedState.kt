/*
 * Holds the pre-play dialog's chosen game mode string, which defaults to the traditional mode.
 */
package com.obdavo.utils.pre_play_component

data class PrePlayDialogModeSelectedState(
    var mode: String = "game-mode-traditional"
)
