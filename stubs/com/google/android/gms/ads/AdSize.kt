// Stand-in for AdMob's AdSize (com.google.android.gms:play-services-ads): a banner's size in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
