/*
 * A field-less serializable object whose identity alone carries meaning when encoded.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
object Settings
