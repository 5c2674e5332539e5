package com.obdavo

import com.android.billingclient.api.BillingStandIn
import com.google.firebase.auth.FirebaseAuth
import com.obdavo.room.AppDatabase
import gameserver.GameServer
import java.io.UncheckedIOException

/**
 * Puts the stand-ins in a fresh state before a test: the game server running, nobody signed in, no purchase,
 * and no database kept from an earlier test's application.
 */
object TestSupport {
    fun reset() {
        try {
            GameServer.start(GameServer.DEFAULT_PORT)
        } catch (e: UncheckedIOException) {
            // Another Robolectric sandbox of this JVM already serves the port.
        }
        FirebaseAuth.getInstance().signOut()
        BillingStandIn.setPurchase(null)
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
