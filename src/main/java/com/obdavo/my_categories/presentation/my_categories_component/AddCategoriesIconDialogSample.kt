/*
 * Renders AddCategoriesIconDialog with empty callbacks, so the saved Int icon is discarded.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

object AddCategoriesIconDialogSample {
  @JvmField
  val content: @Composable () -> Unit = {
    AddCategoriesIconDialog(
     onDismiss = {
     },
     onSaveIcon = { it: Int ->
     }
    )
  }
}
