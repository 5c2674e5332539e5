/*
 * Holds one category's name, look and four difficulty-level string lists, in a form that can be
 * passed as a Parcelable and serialized.
 */
package com.obdavo.categories.domain.model

import android.os.Parcelable
import com.obdavo.my_categories.domain.model.selectedColors
import com.obdavo.my_categories.domain.model.selectedIcons
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each Category built without a color or icon draws one at random from selectedColors or
 * selectedIcons, so two defaults can differ.
 */
@Parcelize
@Serializable
data class Category(
    val name: String = "", val color: String = selectedColors.random(),
    val icon: Int = selectedIcons.random(), val iconUrl: String? = null,
    var easyLevel: List<String> = listOf(), var mediumLevel: List<String> = listOf(),
    var hardLevel: List<String> = listOf(), var aiLevel: List<String> = listOf(),
    var isForAdult: Boolean = false
): Parcelable
