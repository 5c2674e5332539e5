/*
 * Carries one String, categoryPlay, which kotlinx.serialization writes out when encoding.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
data class StartGame(val categoryPlay: String)
