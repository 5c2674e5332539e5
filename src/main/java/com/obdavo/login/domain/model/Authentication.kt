/*
 * Holds the result of a successful sign-in: a token and a display name.
 */
package com.obdavo.login.domain.model

data class Authentication(val token:String, val name:String)
