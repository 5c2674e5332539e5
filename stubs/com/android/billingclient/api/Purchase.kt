// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing): only a test's own call creates one.
package com.android.billingclient.api

class Purchase internal constructor(
    val products: List<String>,
    internal val productType: String,
    val purchaseToken: String,
) {
    val purchaseState: Int = PurchaseState.PURCHASED

    @Volatile
    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}
