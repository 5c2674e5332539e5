// Stand-in for Firebase's Timestamp (firebase-common): a point in time that a Firestore document field can hold.
package com.google.firebase

import java.util.Date

class Timestamp(private val date: Date) {

    fun toDate(): Date = date
}
