/*
 * Renders the categories screen's top bar by passing the localized title string to
 * GenericTopBarComponent.
 */
package com.obdavo.categories.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdavo.R
import com.obdavo.utils.generic_components.GenericTopBarComponent

@Composable
fun CategoriesScreenTopBar() {
    GenericTopBarComponent(stringResource(R.string.categories_screen_title))
}
