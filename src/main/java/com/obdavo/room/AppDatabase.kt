/*
 * Holds two tables, each with its own DAO, behind one lazily built, process-wide Room instance.
 */
package com.obdavo.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The app's local database: the pro categories fetched at start and the user's own categories.
 */
@Database(entities = [CategoryEntity::class, MyCategoryEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun myCategoryDao(): MyCategoryDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked: after the first build the lock is skipped. Inside the lock INSTANCE is
         * read again, so racing threads still build one database on the application context.
         */
        fun getDatabase(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "charades_database")
                .build()
                .also { INSTANCE = it }
        }
    }
}
