/*
 * Draws AddCategoriesPlayOrEditDialog for a fixed movie category with fifteen titles on each of
 * the easy, medium and hard levels. Only the name, colour, icon and those three lists are set.
 */
package com.obdavo.my_categories.presentation.my_categories_component

import androidx.compose.runtime.Composable

import com.obdavo.R
import com.obdavo.categories.domain.model.Category

/**
 * Holds one shared composable lambda that draws the play-or-edit dialog with a fixed, hard-coded
 * category. Being an object, every reader gets the same lambda instance.
 */
object AddCategoriesPlayOrEditDialogSample {
  @JvmField
  val content: @Composable () -> Unit = {
    AddCategoriesPlayOrEditDialog(
      category = Category(
      name = "Peliculas",
            color = "#34495e",
            icon = R.drawable.ic_movies_50,
            easyLevel = listOf(
      "Titanic",
      "Coco",
      "Frozen",
      "Shrek",
      "Toy Story",
      "Cars",
      "Matrix",
      "Gladiador",
      "Inception",
      "Aladdin",
      "Scream",
      "Up",
      "Joker",
      "Moana",
      "Gravity"
      ),
            mediumLevel = listOf(
      "Interstellar",
      "Whiplash",
      "Memento",
      "Vertigo",
      "Psycho",
      "Casablanca",
      "Scarface",
      "Amélie",
      "Skyfall",
      "Inglourious Basterds",
      "Hereditary",
      "Moonlight",
      "Parasite",
      "Oldboy",
      "The Prestige"
      ),
            hardLevel = listOf(
      "Synecdoche New York",
      "Eraserhead",
      "Stalker",
      "Persona",
      "Mulholland Drive",
      "Metropolis",
      "Primer",
      "Pi",
      "Rashomon",
      "The Lobster",
      "Dogtooth",
      "Naked",
      "Solaris",
      "Brazil",
      "Antichrist"
      )
      ),
     onDismiss = {
     },
     onOptionSelected = { it: String ->
     }
    )
  }
}
