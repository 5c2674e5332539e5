/*
 * Groups the app's Compose colours in one singleton, so screens read them as AppColors.name. Each
 * entry is a read-only Color built from an ARGB literal. The first thirteen repeat the names and
 * values of top-level constants in Color.kt, so changing a colour in one file does not change it
 * in the other.
 */
package com.obdavo.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A Kotlin object has one instance, created on first access, so each Color here is built once and
 * shared.
 */
object AppColors {
    // Cores base
    val darkGrey = Color(0xFF333333)
    val darkGreyVariant = Color(0xFF292929)
    val deepBlue = Color(0xFF1A237E)
    val deepBlueVariant = Color(0xFF0D47A1)
    val yellowMustard = Color(0xFFFFD600)
    val yellowMustardVariant = Color(0xFFFFC107)

    // Tons de cinza
    val lowGray = Color(0xFFCCCCCC)
    val middleGray = Color(0xFF9C9C9C)
    val strongGray = Color(0xFF454545)

    // Cores específicas
    val vipPurple = Color(0xFFDB8DFF)

    // Dificuldade
    val easyGreen = Color(0xFFA2CD97)
    val mediumYellow = Color(0xFFFFE767)
    val hardRed = Color(0xFFFF8080)

    // Respostas
    val incorrectAnswer = Color(0xFFD06060)
    val correctAnswer = Color(0xFF6CA870)

    // Ofertas
    val offerRed = Color(0xFFD44E4E)
    val offerBackgroundRegularPrice = Color(0xFFD9D9D9)
    val offerRegularPriceText = Color(0xFF838383)

    // Estados e seções
    val backgroundColor = Color(0xFFF2B988)
    val toolbarColor = Color(0xFFD98C5F)
    val selectedColor = Color(0xFF3BC9D9)

    /**
     * These six have no heading of their own and fall under the states and sections group.
     */
    val greenNew = Color(0xFF277984)
    val orangeNew = Color(0xFFF26457)
    val purpleNew = Color(0xFFB296D9)
    val purpleStrong = Color(0xFF8360A6)
    val brownNew = Color(0xFF4B2E17)
    val greenPro = Color(0xFFB2A95C)

    // Status
    val greenYes = Color(0xFF5E8E68)
    val redNo = Color(0xFFCC6C6C)

    // Llaves
    val keyYellowDark = Color(0xFFC79100)

    // Invitación VIP
    val NewPurpleVipTop = Color(0xFF2E1065)
    /**
     * Every literal starts with the FF alpha byte, so all these colours are fully opaque.
     */
    val NewPurpleVipMid = Color(0xFF4C1D95)
    val NewPurpleDeep = Color(0xFF3B0F8C)
    val NewPurple = Color(0xFF6D28D9)
    val NewPurpleLottie = Color(0xFF5B21B6)
    val NewPurpleLight = Color(0xFFA78BFA)
    val NewPurplePale = Color(0xFFF5F0FF)
    val NewGold = Color(0xFFF5B301)
    val NewGoldLight = Color(0xFFFFD966)
    val NewPink = Color(0xFFEC4899)
    val NewGreen = Color(0xFF34D399)
    val NewTeal = Color(0xFF2DD4BF)
    val NewButtonNeutral = Color(0xFFF4F2F8)
    val NewBorder = Color(0xFFE2DDED)
    val NewTextSoft = Color(0xFF6B6480)
}
