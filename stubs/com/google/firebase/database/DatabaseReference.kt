// Stand-in for Firebase Realtime Database's DatabaseReference: provided by the app's DI; the app calls none of its members.
package com.google.firebase.database

class DatabaseReference internal constructor()
