// Stand-in for AdMob's AdRequest (com.google.android.gms:play-services-ads): a request with no targeting, as the app builds it.
package com.google.android.gms.ads

class AdRequest internal constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
