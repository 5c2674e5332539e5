/*
 * Reports whether the active default network claims internet capability, returning false when the
 * connectivity service, active network or its capabilities cannot be obtained.
 */
package com.obdavo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun hasActiveInternet(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    // Checks only the declared internet capability, not NET_CAPABILITY_VALIDATED, so an unverified
    // network can still yield true.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
