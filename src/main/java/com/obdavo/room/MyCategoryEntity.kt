/*
 * Stores user categories keyed by name and converts them both ways to Category.
 */
package com.obdavo.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdavo.categories.domain.model.Category

/**
 * A category the user made; its name identifies it.
 */
@Entity(tableName = "my_categories")
data class MyCategoryEntity(
    @PrimaryKey val name: String,
    val color: String,
    val icon: Int,
    val iconUrl: String?,
    val easyLevel: List<String>,
    val mediumLevel: List<String>,
    val hardLevel: List<String>,
    val aiLevel: List<String>,
    val isForAdult: Boolean
)

/**
 * The name becomes the primary key, so saving a second category with the same name replaces the
 * first.
 */
fun Category.toMyCategoryEntity() = MyCategoryEntity(
    name = name, color = color, icon = icon, iconUrl = iconUrl, easyLevel = easyLevel,
    mediumLevel = mediumLevel, hardLevel = hardLevel, aiLevel = aiLevel, isForAdult = isForAdult
)

/**
 * Copies every field back, so a saved category reads back unchanged through Converters.
 */
fun MyCategoryEntity.toCategory() = Category(
    name = name, color = color, icon = icon, iconUrl = iconUrl, easyLevel = easyLevel,
    mediumLevel = mediumLevel, hardLevel = hardLevel, aiLevel = aiLevel, isForAdult = isForAdult
)
