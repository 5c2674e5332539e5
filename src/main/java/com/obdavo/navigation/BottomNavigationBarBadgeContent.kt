/*
 * Draws the badge slot of one bottom-navigation item. It shows a news badge when the item has
 * news, an empty Badge for the item whose id is "Charadas AI", and nothing for any other item.
 * Each branch opens and closes its own replaceable group under a distinct key.
 */
package com.obdavo.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class BottomNavigationBarBadgeContent(private val item: BottomNavigationItem) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // When the change flags match this pattern and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1336314295, changed, -1, "com.obdavo.navigation.BottomNavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomNavigationScreen.kt:335)")
        }
        if (item.hasNews) {
            composer.startReplaceableGroup(-265996923)
            composer.composeContent(-265996923) { Badge(content = BottomNavigationNewsBadge.content) }
            composer.endReplaceableGroup()
        } else if (item.id == "Charadas AI") {
            composer.startReplaceableGroup(-265996696)
            composer.composeContent(-265996696) { Badge() }
            composer.endReplaceableGroup()
        } else {
            // This empty group keeps the no-badge case shaped like the other branches.
            composer.startReplaceableGroup(-265996617)
            composer.endReplaceableGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
