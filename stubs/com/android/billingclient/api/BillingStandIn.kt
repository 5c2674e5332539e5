// Stand-in for the Play Store's side of billing: the product catalogue (billing.json on the class path) and the purchase a test has set.
package com.android.billingclient.api

import com.google.gson.Gson
import java.util.UUID

object BillingStandIn {

    internal val products: List<ProductDetails> by lazy {
        val stream = checkNotNull(BillingStandIn::class.java.getResourceAsStream("/billing.json")) {
            "billing.json is not on the class path"
        }
        stream.reader().use { Gson().fromJson(it, Catalogue::class.java).products }
    }

    @Volatile
    internal var purchase: Purchase? = null
        private set

    /**
     * For tests only (the app never calls it): makes [productId] a completed, not yet acknowledged purchase held
     * by the user, or holds no purchase when [productId] is null.
     */
    @JvmStatic
    fun setPurchase(productId: String?) {
        purchase = productId?.let { id ->
            Purchase(listOf(id), products.first { it.productId == id }.productType, UUID.randomUUID().toString())
        }
    }

    private class Catalogue(val products: List<ProductDetails>)
}
