/*
 * Lets Room store List<String> columns as Gson JSON text.
 */
package com.obdavo.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Word lists are stored as JSON text.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun toList(json: String): List<String> = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
}
