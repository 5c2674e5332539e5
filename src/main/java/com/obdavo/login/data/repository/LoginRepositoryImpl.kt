/*
 * Signs users in through Firebase Auth, either anonymously or with a Google ID token obtained from
 * Credential Manager, and reports whether the current user is anonymous. Every public method
 * returns Either and turns non-fatal failures into NetworkError through toNetworkError. The Google
 * path first signs in with the Firebase credential and then waits on an auth state listener until
 * a non-anonymous user is present, returning that user as Authentication.
 */
package com.obdavo.login.data.repository

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.obdavo.login.data.mapper.toNetworkError
import com.obdavo.login.domain.model.ApiError
import com.obdavo.login.domain.model.Authentication
import com.obdavo.login.domain.model.NetworkError
import com.obdavo.login.domain.repository.LoginRepository
import com.obdavo.utils.toAuthentication
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.auth.GoogleAuthProvider
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

internal class LoginRepositoryImpl @Inject constructor(
  private val auth: FirebaseAuth,
) : LoginRepository {
  override suspend fun singInAnonymous(): Either<NetworkError, Authentication> {
    return try {
      auth.signInAnonymously()
        .await()
        .toAuthentication()
        .right()
    } catch (throwable: Throwable) {
      // nonFatalOrThrow rethrows fatal throwables. Any other throwable becomes Left and is then
      // categorised by its type.
      throwable.nonFatalOrThrow().left()
    }.mapLeft { it.toNetworkError() }
  }

  override suspend fun singInGoogle(context: Context): Either<NetworkError, Authentication> {
    return try {
      val credentialManager = CredentialManager.create(context)
      // The 36-character UUID string is hashed to 32 SHA-256 bytes, and each byte becomes two
      // lowercase hex digits, giving a 64-character nonce. A byte of -1 formats as "ff".
      val nonce = UUID.randomUUID().toString().toByteArray()
      val digest = MessageDigest.getInstance("SHA-256").digest(nonce)
      val hashedNonce = digest.joinToString("") { "%02x".format(it) }

      // With authorized-account filtering off, the picker offers every Google account on the
      // device, not only accounts that signed in before.
      val googleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .setNonce(hashedNonce)
        .build()

      val request = GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()

      val result = credentialManager.getCredential(context = context, request = request)

      val credential = result.credential

      // Parses the returned credential's data bundle as a Google ID token. The token is then
      // wrapped as a Firebase credential without an access token.
      val googleIdTokenCredential = GoogleIdTokenCredential
        .createFrom(credential.data)
      val firebaseCredential = GoogleAuthProvider.getCredential(
        googleIdTokenCredential.idToken,
        null
      )

      // A failed sign-in throws here and ends in the Left below.
      auth.signInWithCredential(firebaseCredential).await()

     // This inner Either is the value of the whole outer try, so a failure while waiting becomes a
     // Left here and is not caught by the outer catches.
     try {
        awaitFirebaseAuthUpdate().right()
      } catch (throwable: Throwable) {
        throwable.nonFatalOrThrow().left()
      }.mapLeft { it.toNetworkError() }

    } catch (e: GetCredentialCancellationException) {
      // This catch must stay before the generic Exception catch; otherwise a user cancel would be
      // mapped by type, probably to UnknownError.
      Either.Left(NetworkError(ApiError.SignInCancelByUser))
    } catch (e: Exception) {
      // Cancellation is rethrown; only other failures become Left.
      Either.Left(e.nonFatalOrThrow().toNetworkError())
    }
  }

  // Suspends until Firebase reports a signed-in, non-anonymous user
  private suspend fun awaitFirebaseAuthUpdate(): Authentication = suspendCancellableCoroutine { continuation ->
    var listener: AuthStateListener? = null

    // Define the listener
    listener = AuthStateListener { firebaseAuth ->
      val currentUser = firebaseAuth.currentUser
      // The isActive check stops a second resume when the listener fires again before it is
      // removed. Anonymous users are ignored, so the wait continues past them.
      if (currentUser != null && continuation.isActive && currentUser.isAnonymous.not()) {
        // Remove the listener and resume the coroutine
        listener?.let {
          auth.removeAuthStateListener(it)
          continuation.resume(currentUser.toAuthentication())
        }
      }
    }

    // Add the listener
    auth.addAuthStateListener(listener)
    // A cancelled wait removes the listener, so it no longer holds this continuation.
    continuation.invokeOnCancellation { listener?.let { auth.removeAuthStateListener(it) } }
  }

  /**
   * A null currentUser throws IllegalArgumentException, which maps to UnknownError. Otherwise the
   * user's anonymous flag is returned as Right.
   */
  override suspend fun getUserIsAnonymous(): Either<NetworkError, Boolean> {
    return try {
      (auth.currentUser?.isAnonymous
        ?: throw IllegalArgumentException("Failed to obtain User")).right()
    } catch (throwable: Throwable) {
      throwable.nonFatalOrThrow().left()
    }.mapLeft { it.toNetworkError() }
  }
}
