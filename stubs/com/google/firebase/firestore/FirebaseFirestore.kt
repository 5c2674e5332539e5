// Stand-in for Cloud Firestore: a process-wide, in-memory store of documents, seeded from firestore.json on the class path.
package com.google.firebase.firestore

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

class FirebaseFirestore private constructor() {

    // Keyed by "collection/document".
    private val documents: MutableMap<String, MutableMap<String, Any?>> = loadSeed()

    private val listeners = mutableListOf<Pair<String, (DocumentSnapshot?, Exception?) -> Unit>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /**
     * For tests: sets one field of a document (creating the document when it is missing) and
     * tells the document's snapshot listeners.
     */
    fun changeField(collection: String, document: String, field: String, value: Any?) {
        val path = "$collection/$document"
        documents.getOrPut(path) { mutableMapOf() }[field] = value
        notifyListeners(path)
    }

    internal fun read(path: String): DocumentSnapshot = DocumentSnapshot(documents[path]?.toMap())

    internal fun write(path: String, data: Map<String, Any?>) {
        documents[path] = data.toMutableMap()
        notifyListeners(path)
    }

    internal fun listen(path: String, listener: (DocumentSnapshot?, Exception?) -> Unit): ListenerRegistration {
        val entry = path to listener
        listeners.add(entry)
        listener(read(path), null)
        return ListenerRegistration { listeners.remove(entry) }
    }

    private fun notifyListeners(path: String) {
        listeners.filter { it.first == path }.forEach { it.second.invoke(read(path), null) }
    }

    // firestore.json: { "collection": { "document": { "field": value, ... }, ... }, ... }
    private fun loadSeed(): MutableMap<String, MutableMap<String, Any?>> {
        val stream = checkNotNull(javaClass.getResourceAsStream("/firestore.json")) {
            "firestore.json is not on the class path"
        }
        // Whole numbers come back as Long, as Firestore gives them.
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        @Suppress("UNCHECKED_CAST")
        val seed = stream.reader().use { gson.fromJson(it, Map::class.java) } as Map<String, Map<String, Map<String, Any?>>>
        val store = mutableMapOf<String, MutableMap<String, Any?>>()
        seed.forEach { (collection, collectionDocuments) ->
            collectionDocuments.forEach { (document, fields) -> store["$collection/$document"] = fields.toMutableMap() }
        }
        return store
    }

    companion object {
        private val instance = FirebaseFirestore()

        fun getInstance(): FirebaseFirestore = instance
    }
}
