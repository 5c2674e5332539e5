/*
 * Lists, upserts and deletes user categories, which are keyed by name.
 */
package com.obdavo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MyCategoryDao {
    /**
     * Returns a Flow that emits again after every change to the table, sorted by name.
     */
    @Query("SELECT * FROM my_categories ORDER BY name")
    fun getMyCategories(): Flow<List<MyCategoryEntity>>

    /** Saving a category under a name that exists replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMyCategory(category: MyCategoryEntity)

    /**
     * A name that is not stored deletes nothing.
     */
    @Query("DELETE FROM my_categories WHERE name = :name")
    suspend fun deleteMyCategory(name: String)
}
