// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException: the failure for an account that was
// deleted or disabled. The FirebaseAuth stand-in keeps its accounts in this process and never throws it.
package com.google.firebase.auth

class FirebaseAuthInvalidUserException(message: String) : Exception(message)
