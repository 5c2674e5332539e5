/*
 * Defines a serializable data class with two non-null strings, both required when decoding.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EndGame(val listEndGame: String, val categoryPlay: String)
