/*
 * Declares a serializable singleton with no properties, so it carries no data.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
object Login
