/*
 * Pop-up configuration that also removes the target destination itself.
 */
package com.obdavo.start_game.presentation

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = { inclusive = true }
