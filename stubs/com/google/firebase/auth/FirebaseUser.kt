// Stand-in for Firebase Authentication's FirebaseUser: the signed-in user that the FirebaseAuth stand-in keeps.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val isAnonymous: Boolean
) {

    // The account lives in this process only, so there is nothing newer to fetch.
    fun reload(): Task<Void> = Tasks.forResult<Void>(null)
}
