/*
 * A serializable singleton with no properties, so every encoded form is identical.
 */
package com.obdavo.navigation

import kotlinx.serialization.Serializable

@Serializable
object SignInWithData
