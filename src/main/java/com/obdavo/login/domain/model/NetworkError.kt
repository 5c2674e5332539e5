/*
 * Pairs an ApiError kind with an optional underlying Throwable, giving the failure type.
 */
package com.obdavo.login.domain.model

data class NetworkError(val error: ApiError, val t:Throwable? = null)
