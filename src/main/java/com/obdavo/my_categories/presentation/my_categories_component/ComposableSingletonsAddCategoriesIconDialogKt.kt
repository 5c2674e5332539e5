package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

object ComposableSingletonsAddCategoriesIconDialogKt {
  /**
   * Both callbacks are empty; the chosen Int icon id is discarded.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    AddCategoriesIconDialog(
     onDismiss = {
     },
     onSaveIcon = { it: Int ->
     }
    )
  }
}
