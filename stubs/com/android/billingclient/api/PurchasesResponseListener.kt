// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing).
package com.android.billingclient.api

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
