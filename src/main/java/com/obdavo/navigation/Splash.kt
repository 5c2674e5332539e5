/*
 * An empty serializable object, distinguished from the others only by its type.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
object Splash
