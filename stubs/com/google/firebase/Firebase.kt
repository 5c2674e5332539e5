// Stand-in for the Firebase entry object (firebase-common): the receiver of the Firebase.analytics extension.
package com.google.firebase

object Firebase
