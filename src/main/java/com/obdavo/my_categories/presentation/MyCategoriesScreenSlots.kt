/*
 * Holds composable slots for the my categories screen as stored lambdas, so callers pass topBar
 * straight into a layout, where it draws the shared top bar titled from string resources.
 */
package com.obdavo.my_categories.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obdavo.R
import com.obdavo.utils.generic_components.GenericTopBarComponent

object MyCategoriesScreenSlots {
    // Top bar of the "my categories" screen
    val topBar: @Composable () -> Unit =
            {
                GenericTopBarComponent(
                        title = stringResource(id = R.string.my_categories_tittle),
                )
            }
}
