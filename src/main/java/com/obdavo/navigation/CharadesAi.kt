/*
 * Defines a serializable data class with one required Boolean, which has no default.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CharadesAi(val isFromBottomNavigation: Boolean)
