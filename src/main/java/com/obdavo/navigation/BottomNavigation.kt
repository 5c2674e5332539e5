package com.obdavo.navigation

import kotlinx.serialization.Serializable

/**
 * The route of the screen that holds the bottom bar and its tabs; it carries no arguments.
 */
@Serializable
object BottomNavigation
