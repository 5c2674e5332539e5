/*
 * Declares the suspending sign-in and anonymity calls. Each call returns a NetworkError on the
 * left or its result on the right, and only Google sign-in needs an Android Context.
 */
package com.obdavo.login.domain.repository

import android.content.Context

import arrow.core.Either

import com.obdavo.login.domain.model.Authentication
import com.obdavo.login.domain.model.NetworkError

interface LoginRepository {
    suspend fun singInAnonymous(): Either<NetworkError, Authentication>
    suspend fun singInGoogle(context: Context): Either<NetworkError, Authentication>
    suspend fun getUserIsAnonymous(): Either<NetworkError, Boolean>
}
