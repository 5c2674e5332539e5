/*
 * Turns any Throwable into the domain NetworkError and keeps the original throwable alongside the
 * chosen ApiError category.
 */
package com.obdavo.login.data.mapper

import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.NetworkError
import java.io.IOException
import retrofit2.HttpException

internal fun Throwable.toNetworkError(): NetworkError {
  // Only the exception type decides the category: an IOException gives NetworkError, a retrofit
  // HttpException gives UnknownResponse, and anything else gives UnknownError.
  val apiError = when (this) {
    is IOException -> ApiError.NetworkError
    is HttpException -> ApiError.UnknownResponse
    else -> {
      ApiError.UnknownError
    }
  }

  return NetworkError(apiError, this)
}
