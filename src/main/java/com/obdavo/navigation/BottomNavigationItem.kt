package com.obdavo.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One tab of the bottom bar. The id is the fixed tab name the click handlers match; the title is
 * the shown, translated one. A tab with isVipNecessary is highlighted on tap without navigating.
 */
data class BottomNavigationItem(
    val id: String,
    val title: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val isVipNecessary: Boolean,
    val hasNews: Boolean = false,
    val badgeCount: Int? = null,
) {
    /**
     * The tab's route, by the same ids BottomNavigationBarItemClick matches; any other id opens
     * the start tab, Categories.
     */
    val route: Any
        get() = when (id) {
            "Mis Categorias" -> MyCategories
            "Charadas AI" -> CharadesAi(true)
            "VIP" -> CharadesVip(true)
            "Ajustes" -> Settings
            else -> Categories
        }
}
