package com.obdavo.my_categories.domain.model

import com.obdavo.R

/**
 * Builds a new list of 21 drawable resource ids on every call. Order matters to anything that
 * picks an icon by position, so append new icons rather than reorder.
 */
fun getSelectedIcons() =
        listOf(
                R.drawable.ic_food_50,
                R.drawable.ic_music_50,
                R.drawable.ic_movies_50,
                R.drawable.ic_animals_50,
                R.drawable.ic_science_50,
                R.drawable.ic_literature_50,
                R.drawable.ic_celebration_50,
                R.drawable.ic_professions_50,
                R.drawable.ic_turistic_place_50,
                R.drawable.ic_sports_basketball_50,
                R.drawable.ic_airplane_ticket_50,
                R.drawable.ic_coffe_50,
                R.drawable.ic_comedy_50,
                R.drawable.ic_volcano_50,
                R.drawable.ic_family_50,
                R.drawable.ic_naruto_50,
                R.drawable.ic_one_person_50,
                R.drawable.ic_office_50,
                R.drawable.ic_soccer_50,
                R.drawable.ic_song_50,
                R.drawable.ic_videogame_50,
        )

// The icons offered by the icon grid and drawn at random for a new Category. Its getter is renamed
// on the JVM, where getSelectedIcons() already has the default name.
@get:JvmName("selectedIcons")
val selectedIcons: List<Int> = getSelectedIcons()
