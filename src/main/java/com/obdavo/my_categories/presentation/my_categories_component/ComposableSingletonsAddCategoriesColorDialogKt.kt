package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

object ComposableSingletonsAddCategoriesColorDialogKt {
  /**
   * Both callbacks are empty, so dismissing or picking a color changes nothing.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    AddCategoriesColorDialog(
     onDismiss = {
     },
     onSaveColor = { it: String ->
     }
    )
  }
}
