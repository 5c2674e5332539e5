package com.obdavo.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * These top-level values repeat the AppColors entries of the same name. Change both places
 * together or they will drift apart.
 */
val darkGrey = Color(0xFF333333) // cinza escuro
val darkGreyVariant = Color(0xFF292929) // cinza escuro, mais escuro
val deepBlue = Color(0xFF1A237E) // azul de pouca intensidade
val deepBlueVariant = Color(0xFF0D47A1) // azul de pouca intensidade, mais escuro
val yellowMustard = Color(0xFFFFD600) // amarelo fraco
val yellowMustardVariant = Color(0xFFFFC107) // amarelo fraco mais escuro
val lowGray = Color(0xFFCCCCCC) // cinza claro
val middleGray = Color(0xFF9C9C9C) // cinza médio
val strongGray = Color(0xFF454545) // cinza quase preto
val vipPurple = Color(0xFFDB8DFF) // roxo claro
val easyGreen = Color(0xFFA2CD97) // verde
val mediumYellow = Color(0xFFFFE767) // amarelo claro
val hardRed = Color(0xFFFF8080) // vermelho claro
