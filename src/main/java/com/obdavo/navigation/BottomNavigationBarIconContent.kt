/*
 * Draws the icon of one bottom-navigation item by comparing its position with the shared selected
 * index. A matching position shows the selected icon in white. Any other position shows the
 * unselected icon in the theme green. The icon is always 26 dp and uses the item title as its
 * content description.
 */
package com.obdavo.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obdavo.ui.theme.AppColors

class BottomNavigationBarIconContent(
    private val index: Int,
    private val item: BottomNavigationItem,
    private val selectedItemIndex: State<Int>
) : Function3<BoxScope, Composer, Int, Unit> {
    // Implementa el método invoke con los parámetros requeridos
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1155501579, changed, -1, "com.obdavo.navigation.BottomNavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomNavigationScreen.kt:344)")
        }
        // The selected index is read here for both the icon and the tint. For example, index 2
        // with selected value 2 gives the white selected icon, while a selected value of 0 gives
        // the green unselected icon.
        composer.composeContent(-1155501579) { Icon( if (index == selectedItemIndex.value){item.selectedIcon}else{ item.unselectedIcon}, item.title, Modifier.size(
            26.dp), if (selectedItemIndex.value == index){
            Color.White}else{
            AppColors.greenNew}) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
