// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing).
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int)
