package com.obdavo.navigation

import kotlinx.serialization.Serializable

/**
 * The route of the sign-in graph; navigating to it opens its start destination, Login.
 */
@Serializable
object Auth
