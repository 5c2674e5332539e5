// Stand-in for Firebase Authentication's AuthCredential: the Google ID token handed to signInWithCredential.
package com.google.firebase.auth

class AuthCredential internal constructor(internal val idToken: String?)
