/*
 * Holds a flat palette of named, fully opaque Compose colors as read-only properties on a
 * singleton object, with no logic or shared state. Each value is a 0xAARRGGBB literal whose
 * leading FF byte gives full alpha, and a numeric suffix on each name groups the entries.
 */
package com.obdavo.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Being an object, the palette is built once on first access and every caller shares the same
 * properties.
 */
object SelectedColors {
    val red500 = Color(0xFFE53935)
    val pink700 = Color(0xFFD81B60)
    val purple700 = Color(0xFF8E24AA)
    val deepPurple700 = Color(0xFF5E35B1)
    val indigo700 = Color(0xFF3949AB)
    val blue700 = Color(0xFF1E88E5)
    val lightBlue700 = Color(0xFF039BE5)
    val cyan700 = Color(0xFF00ACC1)
    val teal700 = Color(0xFF00897B)
    val green700 = Color(0xFF43A047)
    val lightGreen700 = Color(0xFF7CB342)
    val lime700 = Color(0xFFC0CA33)
    val yellow700 = Color(0xFFFDD835)
    val amber700 = Color(0xFFFFB300)
    val orange700 = Color(0xFFFB8C00)
    val deepOrange700 = Color(0xFFF4511E)
    val brown700 = Color(0xFF6D4C41)
    val grey700 = Color(0xFF757575)
    val blueGrey700 = Color(0xFF546E7A)

    val green800 = Color(0xFF2E7D32)
    val red800 = Color(0xFFC62828)
    val pink800 = Color(0xFFAD1457)
    val purple800 = Color(0xFF6A1B9A)
    val deepPurple800 = Color(0xFF4527A0)
    val indigo800 = Color(0xFF283593)
    val blue800 = Color(0xFF1565C0)
    val lightBlue800 = Color(0xFF0277BD)
    val cyan800 = Color(0xFF00838F)
    val teal800 = Color(0xFF00695C)
    /**
     * green800_2 holds the same literal as green800 (and green900), so these names yield equal
     * Color values.
     */
    val green800_2 = Color(0xFF2E7D32)
    val lightGreen800 = Color(0xFF558B2F)
    val lime800 = Color(0xFF9E9D24)
    val yellow800 = Color(0xFFF9A825)
    val amber800 = Color(0xFFFF8F00)
    val orange800 = Color(0xFFEF6C00)
    val deepOrange800 = Color(0xFFD84315)
    val brown800 = Color(0xFF4E342E)
    val grey800 = Color(0xFF424242)
    val blueGrey800 = Color(0xFF37474F)

    /**
     * The 900 group stops at lightGreen, so names like red900 or orange900 do not exist and will
     * not compile.
     */
    val green900 = Color(0xFF2E7D32)
    val pink900 = Color(0xFFC2185B)
    val purple900 = Color(0xFF7B1FA2)
    val deepPurple900 = Color(0xFF512DA8)
    val indigo900 = Color(0xFF303F9F)
    val blue900 = Color(0xFF1976D2)
    val lightBlue900 = Color(0xFF0288D1)
    val cyan900 = Color(0xFF0097A7)
    val teal900 = Color(0xFF00796B)
    val green900_2 = Color(0xFF388E3C)
    val lightGreen900 = Color(0xFF689F38)
}
