/*
 * Loads each given AdView with a freshly built default ad request.
 */
package com.obdavo.navigation

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

private object BannerAdLoader: Function1<AdView, Unit> {
    override fun invoke(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
    }
}
