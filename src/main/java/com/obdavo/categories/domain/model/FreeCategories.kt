/*
 * Builds the fixed set of ten free word categories for the game. Each category gets a localized
 * title, a drawable icon, a hex color string and three word lists (easy, medium and hard) of
 * fifteen localized words each. All text is read through Compose's stringResource, so the words
 * follow the current locale and resource configuration rather than being hard-coded. The function
 * itself only assembles data. Choosing a level, picking words or rendering the icon and color
 * happen wherever the returned Category objects are used.
 */
package com.obdavo.categories.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdavo.R

/**
 * Must be composable because stringResource is a composable call, so this function can only run
 * inside composition, not from a plain view model or background code. Nothing is wrapped in
 * remember, so every run resolves every resource again and builds new lists. That is 10 categories
 * times (1 title plus 3 levels of 15 words), or 460 string lookups per call. After a locale
 * change, the next recomposition returns the translated text.
 */
@Composable
fun GetFreeCategories(): List<Category> {
    // The list order is fixed by the numbered groups below, so index 0 is category 1 and index 9
    // is category 10. Resource names follow free_category_<n>_<level>_word_<k>, with k running 1
    // to 15. A category added here needs the matching R.string entries, and a reference to one
    // that does not exist fails at compile time. Colors are plain strings such as "#c0392b", not
    // parsed here, and two categories, 4 and 10, share that same value. listOf keeps duplicates,
    // so identical translated words would appear twice in a level.
    return listOf(
        // 1. Movies
        Category(
            name = stringResource(R.string.free_category_1_title),
            icon = R.drawable.ic_movies_50,
            color = "#34495e",
            easyLevel = listOf(
                stringResource(R.string.free_category_1_easy_word_1),
                stringResource(R.string.free_category_1_easy_word_2),
                stringResource(R.string.free_category_1_easy_word_3),
                stringResource(R.string.free_category_1_easy_word_4),
                stringResource(R.string.free_category_1_easy_word_5),
                stringResource(R.string.free_category_1_easy_word_6),
                stringResource(R.string.free_category_1_easy_word_7),
                stringResource(R.string.free_category_1_easy_word_8),
                stringResource(R.string.free_category_1_easy_word_9),
                stringResource(R.string.free_category_1_easy_word_10),
                stringResource(R.string.free_category_1_easy_word_11),
                stringResource(R.string.free_category_1_easy_word_12),
                stringResource(R.string.free_category_1_easy_word_13),
                stringResource(R.string.free_category_1_easy_word_14),
                stringResource(R.string.free_category_1_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_1_medium_word_1),
                stringResource(R.string.free_category_1_medium_word_2),
                stringResource(R.string.free_category_1_medium_word_3),
                stringResource(R.string.free_category_1_medium_word_4),
                stringResource(R.string.free_category_1_medium_word_5),
                stringResource(R.string.free_category_1_medium_word_6),
                stringResource(R.string.free_category_1_medium_word_7),
                stringResource(R.string.free_category_1_medium_word_8),
                stringResource(R.string.free_category_1_medium_word_9),
                stringResource(R.string.free_category_1_medium_word_10),
                stringResource(R.string.free_category_1_medium_word_11),
                stringResource(R.string.free_category_1_medium_word_12),
                stringResource(R.string.free_category_1_medium_word_13),
                stringResource(R.string.free_category_1_medium_word_14),
                stringResource(R.string.free_category_1_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_1_hard_word_1),
                stringResource(R.string.free_category_1_hard_word_2),
                stringResource(R.string.free_category_1_hard_word_3),
                stringResource(R.string.free_category_1_hard_word_4),
                stringResource(R.string.free_category_1_hard_word_5),
                stringResource(R.string.free_category_1_hard_word_6),
                stringResource(R.string.free_category_1_hard_word_7),
                stringResource(R.string.free_category_1_hard_word_8),
                stringResource(R.string.free_category_1_hard_word_9),
                stringResource(R.string.free_category_1_hard_word_10),
                stringResource(R.string.free_category_1_hard_word_11),
                stringResource(R.string.free_category_1_hard_word_12),
                stringResource(R.string.free_category_1_hard_word_13),
                stringResource(R.string.free_category_1_hard_word_14),
                stringResource(R.string.free_category_1_hard_word_15)
            )
        ),
        
        // 2. Sports
        Category(
            name = stringResource(R.string.free_category_2_title),
            icon = R.drawable.ic_sports_basketball_50,
            color = "#2c3e50",
            easyLevel = listOf(
                stringResource(R.string.free_category_2_easy_word_1),
                stringResource(R.string.free_category_2_easy_word_2),
                stringResource(R.string.free_category_2_easy_word_3),
                stringResource(R.string.free_category_2_easy_word_4),
                stringResource(R.string.free_category_2_easy_word_5),
                stringResource(R.string.free_category_2_easy_word_6),
                stringResource(R.string.free_category_2_easy_word_7),
                stringResource(R.string.free_category_2_easy_word_8),
                stringResource(R.string.free_category_2_easy_word_9),
                stringResource(R.string.free_category_2_easy_word_10),
                stringResource(R.string.free_category_2_easy_word_11),
                stringResource(R.string.free_category_2_easy_word_12),
                stringResource(R.string.free_category_2_easy_word_13),
                stringResource(R.string.free_category_2_easy_word_14),
                stringResource(R.string.free_category_2_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_2_medium_word_1),
                stringResource(R.string.free_category_2_medium_word_2),
                stringResource(R.string.free_category_2_medium_word_3),
                stringResource(R.string.free_category_2_medium_word_4),
                stringResource(R.string.free_category_2_medium_word_5),
                stringResource(R.string.free_category_2_medium_word_6),
                stringResource(R.string.free_category_2_medium_word_7),
                stringResource(R.string.free_category_2_medium_word_8),
                stringResource(R.string.free_category_2_medium_word_9),
                stringResource(R.string.free_category_2_medium_word_10),
                stringResource(R.string.free_category_2_medium_word_11),
                stringResource(R.string.free_category_2_medium_word_12),
                stringResource(R.string.free_category_2_medium_word_13),
                stringResource(R.string.free_category_2_medium_word_14),
                stringResource(R.string.free_category_2_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_2_hard_word_1),
                stringResource(R.string.free_category_2_hard_word_2),
                stringResource(R.string.free_category_2_hard_word_3),
                stringResource(R.string.free_category_2_hard_word_4),
                stringResource(R.string.free_category_2_hard_word_5),
                stringResource(R.string.free_category_2_hard_word_6),
                stringResource(R.string.free_category_2_hard_word_7),
                stringResource(R.string.free_category_2_hard_word_8),
                stringResource(R.string.free_category_2_hard_word_9),
                stringResource(R.string.free_category_2_hard_word_10),
                stringResource(R.string.free_category_2_hard_word_11),
                stringResource(R.string.free_category_2_hard_word_12),
                stringResource(R.string.free_category_2_hard_word_13),
                stringResource(R.string.free_category_2_hard_word_14),
                stringResource(R.string.free_category_2_hard_word_15)
            )
        ),
        
        // 3. Animals
        Category(
            name = stringResource(R.string.free_category_3_title),
            icon = R.drawable.ic_animals_50,
            color = "#16a085",
            easyLevel = listOf(
                stringResource(R.string.free_category_3_easy_word_1),
                stringResource(R.string.free_category_3_easy_word_2),
                stringResource(R.string.free_category_3_easy_word_3),
                stringResource(R.string.free_category_3_easy_word_4),
                stringResource(R.string.free_category_3_easy_word_5),
                stringResource(R.string.free_category_3_easy_word_6),
                stringResource(R.string.free_category_3_easy_word_7),
                stringResource(R.string.free_category_3_easy_word_8),
                stringResource(R.string.free_category_3_easy_word_9),
                stringResource(R.string.free_category_3_easy_word_10),
                stringResource(R.string.free_category_3_easy_word_11),
                stringResource(R.string.free_category_3_easy_word_12),
                stringResource(R.string.free_category_3_easy_word_13),
                stringResource(R.string.free_category_3_easy_word_14),
                stringResource(R.string.free_category_3_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_3_medium_word_1),
                stringResource(R.string.free_category_3_medium_word_2),
                stringResource(R.string.free_category_3_medium_word_3),
                stringResource(R.string.free_category_3_medium_word_4),
                stringResource(R.string.free_category_3_medium_word_5),
                stringResource(R.string.free_category_3_medium_word_6),
                stringResource(R.string.free_category_3_medium_word_7),
                stringResource(R.string.free_category_3_medium_word_8),
                stringResource(R.string.free_category_3_medium_word_9),
                stringResource(R.string.free_category_3_medium_word_10),
                stringResource(R.string.free_category_3_medium_word_11),
                stringResource(R.string.free_category_3_medium_word_12),
                stringResource(R.string.free_category_3_medium_word_13),
                stringResource(R.string.free_category_3_medium_word_14),
                stringResource(R.string.free_category_3_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_3_hard_word_1),
                stringResource(R.string.free_category_3_hard_word_2),
                stringResource(R.string.free_category_3_hard_word_3),
                stringResource(R.string.free_category_3_hard_word_4),
                stringResource(R.string.free_category_3_hard_word_5),
                stringResource(R.string.free_category_3_hard_word_6),
                stringResource(R.string.free_category_3_hard_word_7),
                stringResource(R.string.free_category_3_hard_word_8),
                stringResource(R.string.free_category_3_hard_word_9),
                stringResource(R.string.free_category_3_hard_word_10),
                stringResource(R.string.free_category_3_hard_word_11),
                stringResource(R.string.free_category_3_hard_word_12),
                stringResource(R.string.free_category_3_hard_word_13),
                stringResource(R.string.free_category_3_hard_word_14),
                stringResource(R.string.free_category_3_hard_word_15)
            )
        ),
        
        // 4. Food
        Category(
            name = stringResource(R.string.free_category_4_title),
            icon = R.drawable.ic_food_50,
            color = "#c0392b",
            easyLevel = listOf(
                stringResource(R.string.free_category_4_easy_word_1),
                stringResource(R.string.free_category_4_easy_word_2),
                stringResource(R.string.free_category_4_easy_word_3),
                stringResource(R.string.free_category_4_easy_word_4),
                stringResource(R.string.free_category_4_easy_word_5),
                stringResource(R.string.free_category_4_easy_word_6),
                stringResource(R.string.free_category_4_easy_word_7),
                stringResource(R.string.free_category_4_easy_word_8),
                stringResource(R.string.free_category_4_easy_word_9),
                stringResource(R.string.free_category_4_easy_word_10),
                stringResource(R.string.free_category_4_easy_word_11),
                stringResource(R.string.free_category_4_easy_word_12),
                stringResource(R.string.free_category_4_easy_word_13),
                stringResource(R.string.free_category_4_easy_word_14),
                stringResource(R.string.free_category_4_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_4_medium_word_1),
                stringResource(R.string.free_category_4_medium_word_2),
                stringResource(R.string.free_category_4_medium_word_3),
                stringResource(R.string.free_category_4_medium_word_4),
                stringResource(R.string.free_category_4_medium_word_5),
                stringResource(R.string.free_category_4_medium_word_6),
                stringResource(R.string.free_category_4_medium_word_7),
                stringResource(R.string.free_category_4_medium_word_8),
                stringResource(R.string.free_category_4_medium_word_9),
                stringResource(R.string.free_category_4_medium_word_10),
                stringResource(R.string.free_category_4_medium_word_11),
                stringResource(R.string.free_category_4_medium_word_12),
                stringResource(R.string.free_category_4_medium_word_13),
                stringResource(R.string.free_category_4_medium_word_14),
                stringResource(R.string.free_category_4_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_4_hard_word_1),
                stringResource(R.string.free_category_4_hard_word_2),
                stringResource(R.string.free_category_4_hard_word_3),
                stringResource(R.string.free_category_4_hard_word_4),
                stringResource(R.string.free_category_4_hard_word_5),
                stringResource(R.string.free_category_4_hard_word_6),
                stringResource(R.string.free_category_4_hard_word_7),
                stringResource(R.string.free_category_4_hard_word_8),
                stringResource(R.string.free_category_4_hard_word_9),
                stringResource(R.string.free_category_4_hard_word_10),
                stringResource(R.string.free_category_4_hard_word_11),
                stringResource(R.string.free_category_4_hard_word_12),
                stringResource(R.string.free_category_4_hard_word_13),
                stringResource(R.string.free_category_4_hard_word_14),
                stringResource(R.string.free_category_4_hard_word_15)
            )
        ),
        
        // 5. Professions
        Category(
            name = stringResource(R.string.free_category_5_title),
            icon = R.drawable.ic_professions_50,
            color = "#d35400",
            easyLevel = listOf(
                stringResource(R.string.free_category_5_easy_word_1),
                stringResource(R.string.free_category_5_easy_word_2),
                stringResource(R.string.free_category_5_easy_word_3),
                stringResource(R.string.free_category_5_easy_word_4),
                stringResource(R.string.free_category_5_easy_word_5),
                stringResource(R.string.free_category_5_easy_word_6),
                stringResource(R.string.free_category_5_easy_word_7),
                stringResource(R.string.free_category_5_easy_word_8),
                stringResource(R.string.free_category_5_easy_word_9),
                stringResource(R.string.free_category_5_easy_word_10),
                stringResource(R.string.free_category_5_easy_word_11),
                stringResource(R.string.free_category_5_easy_word_12),
                stringResource(R.string.free_category_5_easy_word_13),
                stringResource(R.string.free_category_5_easy_word_14),
                stringResource(R.string.free_category_5_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_5_medium_word_1),
                stringResource(R.string.free_category_5_medium_word_2),
                stringResource(R.string.free_category_5_medium_word_3),
                stringResource(R.string.free_category_5_medium_word_4),
                stringResource(R.string.free_category_5_medium_word_5),
                stringResource(R.string.free_category_5_medium_word_6),
                stringResource(R.string.free_category_5_medium_word_7),
                stringResource(R.string.free_category_5_medium_word_8),
                stringResource(R.string.free_category_5_medium_word_9),
                stringResource(R.string.free_category_5_medium_word_10),
                stringResource(R.string.free_category_5_medium_word_11),
                stringResource(R.string.free_category_5_medium_word_12),
                stringResource(R.string.free_category_5_medium_word_13),
                stringResource(R.string.free_category_5_medium_word_14),
                stringResource(R.string.free_category_5_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_5_hard_word_1),
                stringResource(R.string.free_category_5_hard_word_2),
                stringResource(R.string.free_category_5_hard_word_3),
                stringResource(R.string.free_category_5_hard_word_4),
                stringResource(R.string.free_category_5_hard_word_5),
                stringResource(R.string.free_category_5_hard_word_6),
                stringResource(R.string.free_category_5_hard_word_7),
                stringResource(R.string.free_category_5_hard_word_8),
                stringResource(R.string.free_category_5_hard_word_9),
                stringResource(R.string.free_category_5_hard_word_10),
                stringResource(R.string.free_category_5_hard_word_11),
                stringResource(R.string.free_category_5_hard_word_12),
                stringResource(R.string.free_category_5_hard_word_13),
                stringResource(R.string.free_category_5_hard_word_14),
                stringResource(R.string.free_category_5_hard_word_15)
            )
        ),
        
        // 6. Music
        Category(
            name = stringResource(R.string.free_category_6_title),
            icon = R.drawable.ic_music_50,
            color = "#8e44ad",
            easyLevel = listOf(
                stringResource(R.string.free_category_6_easy_word_1),
                stringResource(R.string.free_category_6_easy_word_2),
                stringResource(R.string.free_category_6_easy_word_3),
                stringResource(R.string.free_category_6_easy_word_4),
                stringResource(R.string.free_category_6_easy_word_5),
                stringResource(R.string.free_category_6_easy_word_6),
                stringResource(R.string.free_category_6_easy_word_7),
                stringResource(R.string.free_category_6_easy_word_8),
                stringResource(R.string.free_category_6_easy_word_9),
                stringResource(R.string.free_category_6_easy_word_10),
                stringResource(R.string.free_category_6_easy_word_11),
                stringResource(R.string.free_category_6_easy_word_12),
                stringResource(R.string.free_category_6_easy_word_13),
                stringResource(R.string.free_category_6_easy_word_14),
                stringResource(R.string.free_category_6_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_6_medium_word_1),
                stringResource(R.string.free_category_6_medium_word_2),
                stringResource(R.string.free_category_6_medium_word_3),
                stringResource(R.string.free_category_6_medium_word_4),
                stringResource(R.string.free_category_6_medium_word_5),
                stringResource(R.string.free_category_6_medium_word_6),
                stringResource(R.string.free_category_6_medium_word_7),
                stringResource(R.string.free_category_6_medium_word_8),
                stringResource(R.string.free_category_6_medium_word_9),
                stringResource(R.string.free_category_6_medium_word_10),
                stringResource(R.string.free_category_6_medium_word_11),
                stringResource(R.string.free_category_6_medium_word_12),
                stringResource(R.string.free_category_6_medium_word_13),
                stringResource(R.string.free_category_6_medium_word_14),
                stringResource(R.string.free_category_6_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_6_hard_word_1),
                stringResource(R.string.free_category_6_hard_word_2),
                stringResource(R.string.free_category_6_hard_word_3),
                stringResource(R.string.free_category_6_hard_word_4),
                stringResource(R.string.free_category_6_hard_word_5),
                stringResource(R.string.free_category_6_hard_word_6),
                stringResource(R.string.free_category_6_hard_word_7),
                stringResource(R.string.free_category_6_hard_word_8),
                stringResource(R.string.free_category_6_hard_word_9),
                stringResource(R.string.free_category_6_hard_word_10),
                stringResource(R.string.free_category_6_hard_word_11),
                stringResource(R.string.free_category_6_hard_word_12),
                stringResource(R.string.free_category_6_hard_word_13),
                stringResource(R.string.free_category_6_hard_word_14),
                stringResource(R.string.free_category_6_hard_word_15)
            )
        ),
        
        // 7. Tourist places
        Category(
            name = stringResource(R.string.free_category_7_title),
            icon = R.drawable.ic_turistic_place_50,
            color = "#2980b9",
            easyLevel = listOf(
                stringResource(R.string.free_category_7_easy_word_1),
                stringResource(R.string.free_category_7_easy_word_2),
                stringResource(R.string.free_category_7_easy_word_3),
                stringResource(R.string.free_category_7_easy_word_4),
                stringResource(R.string.free_category_7_easy_word_5),
                stringResource(R.string.free_category_7_easy_word_6),
                stringResource(R.string.free_category_7_easy_word_7),
                stringResource(R.string.free_category_7_easy_word_8),
                stringResource(R.string.free_category_7_easy_word_9),
                stringResource(R.string.free_category_7_easy_word_10),
                stringResource(R.string.free_category_7_easy_word_11),
                stringResource(R.string.free_category_7_easy_word_12),
                stringResource(R.string.free_category_7_easy_word_13),
                stringResource(R.string.free_category_7_easy_word_14),
                stringResource(R.string.free_category_7_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_7_medium_word_1),
                stringResource(R.string.free_category_7_medium_word_2),
                stringResource(R.string.free_category_7_medium_word_3),
                stringResource(R.string.free_category_7_medium_word_4),
                stringResource(R.string.free_category_7_medium_word_5),
                stringResource(R.string.free_category_7_medium_word_6),
                stringResource(R.string.free_category_7_medium_word_7),
                stringResource(R.string.free_category_7_medium_word_8),
                stringResource(R.string.free_category_7_medium_word_9),
                stringResource(R.string.free_category_7_medium_word_10),
                stringResource(R.string.free_category_7_medium_word_11),
                stringResource(R.string.free_category_7_medium_word_12),
                stringResource(R.string.free_category_7_medium_word_13),
                stringResource(R.string.free_category_7_medium_word_14),
                stringResource(R.string.free_category_7_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_7_hard_word_1),
                stringResource(R.string.free_category_7_hard_word_2),
                stringResource(R.string.free_category_7_hard_word_3),
                stringResource(R.string.free_category_7_hard_word_4),
                stringResource(R.string.free_category_7_hard_word_5),
                stringResource(R.string.free_category_7_hard_word_6),
                stringResource(R.string.free_category_7_hard_word_7),
                stringResource(R.string.free_category_7_hard_word_8),
                stringResource(R.string.free_category_7_hard_word_9),
                stringResource(R.string.free_category_7_hard_word_10),
                stringResource(R.string.free_category_7_hard_word_11),
                stringResource(R.string.free_category_7_hard_word_12),
                stringResource(R.string.free_category_7_hard_word_13),
                stringResource(R.string.free_category_7_hard_word_14),
                stringResource(R.string.free_category_7_hard_word_15)
            )
        ),
        
        // 8. Literature
        Category(
            name = stringResource(R.string.free_category_8_title),
            icon = R.drawable.ic_literature_50,
            color = "#f39c12",
            easyLevel = listOf(
                stringResource(R.string.free_category_8_easy_word_1),
                stringResource(R.string.free_category_8_easy_word_2),
                stringResource(R.string.free_category_8_easy_word_3),
                stringResource(R.string.free_category_8_easy_word_4),
                stringResource(R.string.free_category_8_easy_word_5),
                stringResource(R.string.free_category_8_easy_word_6),
                stringResource(R.string.free_category_8_easy_word_7),
                stringResource(R.string.free_category_8_easy_word_8),
                stringResource(R.string.free_category_8_easy_word_9),
                stringResource(R.string.free_category_8_easy_word_10),
                stringResource(R.string.free_category_8_easy_word_11),
                stringResource(R.string.free_category_8_easy_word_12),
                stringResource(R.string.free_category_8_easy_word_13),
                stringResource(R.string.free_category_8_easy_word_14),
                stringResource(R.string.free_category_8_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_8_medium_word_1),
                stringResource(R.string.free_category_8_medium_word_2),
                stringResource(R.string.free_category_8_medium_word_3),
                stringResource(R.string.free_category_8_medium_word_4),
                stringResource(R.string.free_category_8_medium_word_5),
                stringResource(R.string.free_category_8_medium_word_6),
                stringResource(R.string.free_category_8_medium_word_7),
                stringResource(R.string.free_category_8_medium_word_8),
                stringResource(R.string.free_category_8_medium_word_9),
                stringResource(R.string.free_category_8_medium_word_10),
                stringResource(R.string.free_category_8_medium_word_11),
                stringResource(R.string.free_category_8_medium_word_12),
                stringResource(R.string.free_category_8_medium_word_13),
                stringResource(R.string.free_category_8_medium_word_14),
                stringResource(R.string.free_category_8_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_8_hard_word_1),
                stringResource(R.string.free_category_8_hard_word_2),
                stringResource(R.string.free_category_8_hard_word_3),
                stringResource(R.string.free_category_8_hard_word_4),
                stringResource(R.string.free_category_8_hard_word_5),
                stringResource(R.string.free_category_8_hard_word_6),
                stringResource(R.string.free_category_8_hard_word_7),
                stringResource(R.string.free_category_8_hard_word_8),
                stringResource(R.string.free_category_8_hard_word_9),
                stringResource(R.string.free_category_8_hard_word_10),
                stringResource(R.string.free_category_8_hard_word_11),
                stringResource(R.string.free_category_8_hard_word_12),
                stringResource(R.string.free_category_8_hard_word_13),
                stringResource(R.string.free_category_8_hard_word_14),
                stringResource(R.string.free_category_8_hard_word_15)
            )
        ),
        
        // 9. Science
        Category(
            name = stringResource(R.string.free_category_9_title),
            icon = R.drawable.ic_science_50,
            color = "#27ae60",
            easyLevel = listOf(
                stringResource(R.string.free_category_9_easy_word_1),
                stringResource(R.string.free_category_9_easy_word_2),
                stringResource(R.string.free_category_9_easy_word_3),
                stringResource(R.string.free_category_9_easy_word_4),
                stringResource(R.string.free_category_9_easy_word_5),
                stringResource(R.string.free_category_9_easy_word_6),
                stringResource(R.string.free_category_9_easy_word_7),
                stringResource(R.string.free_category_9_easy_word_8),
                stringResource(R.string.free_category_9_easy_word_9),
                stringResource(R.string.free_category_9_easy_word_10),
                stringResource(R.string.free_category_9_easy_word_11),
                stringResource(R.string.free_category_9_easy_word_12),
                stringResource(R.string.free_category_9_easy_word_13),
                stringResource(R.string.free_category_9_easy_word_14),
                stringResource(R.string.free_category_9_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_9_medium_word_1),
                stringResource(R.string.free_category_9_medium_word_2),
                stringResource(R.string.free_category_9_medium_word_3),
                stringResource(R.string.free_category_9_medium_word_4),
                stringResource(R.string.free_category_9_medium_word_5),
                stringResource(R.string.free_category_9_medium_word_6),
                stringResource(R.string.free_category_9_medium_word_7),
                stringResource(R.string.free_category_9_medium_word_8),
                stringResource(R.string.free_category_9_medium_word_9),
                stringResource(R.string.free_category_9_medium_word_10),
                stringResource(R.string.free_category_9_medium_word_11),
                stringResource(R.string.free_category_9_medium_word_12),
                stringResource(R.string.free_category_9_medium_word_13),
                stringResource(R.string.free_category_9_medium_word_14),
                stringResource(R.string.free_category_9_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_9_hard_word_1),
                stringResource(R.string.free_category_9_hard_word_2),
                stringResource(R.string.free_category_9_hard_word_3),
                stringResource(R.string.free_category_9_hard_word_4),
                stringResource(R.string.free_category_9_hard_word_5),
                stringResource(R.string.free_category_9_hard_word_6),
                stringResource(R.string.free_category_9_hard_word_7),
                stringResource(R.string.free_category_9_hard_word_8),
                stringResource(R.string.free_category_9_hard_word_9),
                stringResource(R.string.free_category_9_hard_word_10),
                stringResource(R.string.free_category_9_hard_word_11),
                stringResource(R.string.free_category_9_hard_word_12),
                stringResource(R.string.free_category_9_hard_word_13),
                stringResource(R.string.free_category_9_hard_word_14),
                stringResource(R.string.free_category_9_hard_word_15)
            )
        ),
        
        // 10. Celebrations
        Category(
            name = stringResource(R.string.free_category_10_title),
            icon = R.drawable.ic_celebration_50,
            color = "#c0392b",
            easyLevel = listOf(
                stringResource(R.string.free_category_10_easy_word_1),
                stringResource(R.string.free_category_10_easy_word_2),
                stringResource(R.string.free_category_10_easy_word_3),
                stringResource(R.string.free_category_10_easy_word_4),
                stringResource(R.string.free_category_10_easy_word_5),
                stringResource(R.string.free_category_10_easy_word_6),
                stringResource(R.string.free_category_10_easy_word_7),
                stringResource(R.string.free_category_10_easy_word_8),
                stringResource(R.string.free_category_10_easy_word_9),
                stringResource(R.string.free_category_10_easy_word_10),
                stringResource(R.string.free_category_10_easy_word_11),
                stringResource(R.string.free_category_10_easy_word_12),
                stringResource(R.string.free_category_10_easy_word_13),
                stringResource(R.string.free_category_10_easy_word_14),
                stringResource(R.string.free_category_10_easy_word_15)
            ),
            mediumLevel = listOf(
                stringResource(R.string.free_category_10_medium_word_1),
                stringResource(R.string.free_category_10_medium_word_2),
                stringResource(R.string.free_category_10_medium_word_3),
                stringResource(R.string.free_category_10_medium_word_4),
                stringResource(R.string.free_category_10_medium_word_5),
                stringResource(R.string.free_category_10_medium_word_6),
                stringResource(R.string.free_category_10_medium_word_7),
                stringResource(R.string.free_category_10_medium_word_8),
                stringResource(R.string.free_category_10_medium_word_9),
                stringResource(R.string.free_category_10_medium_word_10),
                stringResource(R.string.free_category_10_medium_word_11),
                stringResource(R.string.free_category_10_medium_word_12),
                stringResource(R.string.free_category_10_medium_word_13),
                stringResource(R.string.free_category_10_medium_word_14),
                stringResource(R.string.free_category_10_medium_word_15)
            ),
            hardLevel = listOf(
                stringResource(R.string.free_category_10_hard_word_1),
                stringResource(R.string.free_category_10_hard_word_2),
                stringResource(R.string.free_category_10_hard_word_3),
                stringResource(R.string.free_category_10_hard_word_4),
                stringResource(R.string.free_category_10_hard_word_5),
                stringResource(R.string.free_category_10_hard_word_6),
                stringResource(R.string.free_category_10_hard_word_7),
                stringResource(R.string.free_category_10_hard_word_8),
                stringResource(R.string.free_category_10_hard_word_9),
                stringResource(R.string.free_category_10_hard_word_10),
                stringResource(R.string.free_category_10_hard_word_11),
                stringResource(R.string.free_category_10_hard_word_12),
                stringResource(R.string.free_category_10_hard_word_13),
                stringResource(R.string.free_category_10_hard_word_14),
                stringResource(R.string.free_category_10_hard_word_15)
            )
        )
    )
}
