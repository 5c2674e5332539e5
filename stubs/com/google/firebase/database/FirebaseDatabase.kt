// Stand-in for Firebase Realtime Database: a process-wide instance whose root reference the app's DI provides.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    val reference: DatabaseReference = DatabaseReference()

    companion object {
        private val instance = FirebaseDatabase()

        fun getInstance(): FirebaseDatabase = instance
    }
}
