/*
 * Retrofit endpoint that fetches an Authentication with a GET request.
 */
package com.obdavo.login.data.remote

import com.obdavo.login.domain.model.Authentication
import retrofit2.http.GET

internal interface LoginApi {
  @GET("login")
  suspend fun doLogin(): Authentication
}
