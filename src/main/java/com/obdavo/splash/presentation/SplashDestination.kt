/*
 * Closed set of splash outcomes; only Maintenance carries data, an hour count.
 */
package com.obdavo.splash.presentation

sealed interface SplashDestination {

    data object Pending : SplashDestination

    data object Ready : SplashDestination

    data class Maintenance(val hours: Int) : SplashDestination

    data object ForceUpdate : SplashDestination
}
