/*
 * Renders AddCategoriesColorDialog with empty callbacks, so dismissing or saving a color string
 * does nothing.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

object AddCategoriesColorDialogSample {
  @JvmField
  val content: @Composable () -> Unit = {
    AddCategoriesColorDialog(
     onDismiss = {
     },
     onSaveColor = { it: String ->
     }
    )
  }
}
