package com.obdavo.utils

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// A stored colour string ("#34495e") as an ARGB int, for Color(int).
fun parseColor(color: String): Int = android.graphics.Color.parseColor(color)

@JvmName("parseColorString")
fun String.parseColor(): Int = android.graphics.Color.parseColor(this)

// The word on screen in a traditional match: the longer the word, the smaller the text, so it
// fits its three lines.
fun getTextResizeForTraditionalCharades(word: String): TextUnit = when {
    word.length <= 8 -> 90.sp
    word.length <= 14 -> 70.sp
    word.length <= 22 -> 55.sp
    else -> 40.sp
}
