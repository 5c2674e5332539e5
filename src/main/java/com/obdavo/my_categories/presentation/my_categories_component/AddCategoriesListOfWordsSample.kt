/*
 * Renders AddCategoriesListOfWords with fixed title and level strings and empty callbacks, so the
 * saved word list is discarded.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

object AddCategoriesListOfWordsSample {
  @JvmField
  val content: @Composable () -> Unit = {
    AddCategoriesListOfWords(
     title = "Peliculas",
            level = "easy-level",
            onDismiss = {
     },
     onSaveListOfWords = { it: List<String> ->
     }
    )
  }
}
