// Stand-in for Cloud Firestore's CollectionReference: names a collection of the FirebaseFirestore stand-in's store.
package com.google.firebase.firestore

class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
