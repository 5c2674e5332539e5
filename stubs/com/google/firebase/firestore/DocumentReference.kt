// Stand-in for Cloud Firestore's DocumentReference: reads, writes and watches one document of the FirebaseFirestore stand-in's store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(path))

    // Replaces the whole document, as a set without merge does.
    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.write(path, data)
        return Tasks.forResult<Void>(null)
    }

    /**
     * The listener gets the document at once and again after every change to it, until the
     * registration is removed.
     */
    fun addSnapshotListener(listener: (DocumentSnapshot?, Exception?) -> Unit): ListenerRegistration =
        firestore.listen(path, listener)
}
