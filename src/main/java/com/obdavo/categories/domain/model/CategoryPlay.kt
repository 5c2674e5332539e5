/*
 * Pairs a category with level and mode strings, and can be serialized or parceled into Android
 * bundles.
 */
package com.obdavo.categories.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CategoryPlay(val category: Category, val level: String, val mode: String) : Parcelable
