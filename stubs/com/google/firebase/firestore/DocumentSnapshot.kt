// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document's fields, or none when it does not exist.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

class DocumentSnapshot internal constructor(private val data: Map<String, Any?>?) {

    fun exists(): Boolean = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getLong(field: String): Long? = (get(field) as? Number)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as? Boolean

    fun getTimestamp(field: String): Timestamp? = get(field) as? Timestamp
}
