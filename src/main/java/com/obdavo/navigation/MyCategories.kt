/*
 * A serializable singleton with no fields, so only its type is encoded.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
object MyCategories
