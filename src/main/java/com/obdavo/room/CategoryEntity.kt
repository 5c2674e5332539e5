/*
 * Stores pro categories in Room with a generated id and converts them both ways to Category. Word
 * lists go through Converters as JSON.
 */
package com.obdavo.room

import android.app.Application
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdavo.categories.domain.model.Category

/**
 * A pro category as stored locally; the fields mirror Category.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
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
 * Leaves id at its default of 0, so Room generates a new key on insert.
 */
fun Category.toEntity() = CategoryEntity(
    name = name, color = color, icon = icon, iconUrl = iconUrl, easyLevel = easyLevel,
    mediumLevel = mediumLevel, hardLevel = hardLevel, aiLevel = aiLevel, isForAdult = isForAdult
)

/**
 * Drops the id; the Category carries no key.
 */
fun CategoryEntity.toCategory() = Category(
    name = name, color = color, icon = icon, iconUrl = iconUrl, easyLevel = easyLevel,
    mediumLevel = mediumLevel, hardLevel = hardLevel, aiLevel = aiLevel, isForAdult = isForAdult
)

/**
 * Reads through the shared database in insertion order. An empty table gives an empty list.
 */
suspend fun Application.getCategoriesFromLocal(): List<Category> =
    AppDatabase.getDatabase(this).categoryDao().getCategories().map { it.toCategory() }
