/*
 * Holds one Int, time, and the annotation lets kotlinx.serialization encode and decode it.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Maintenance(val time: Int)
