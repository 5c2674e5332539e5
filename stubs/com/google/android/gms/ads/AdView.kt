// Stand-in for the AdMob banner view AdView (com.google.android.gms:play-services-ads): there is no ad server here, so a loaded banner is a plain grey box saying "Ad".
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {

    private var size: AdSize = AdSize.BANNER

    var adUnitId: String = ""

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        val density = resources.displayMetrics.density
        removeAllViews()
        addView(
            TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.DKGRAY)
                setBackgroundColor(Color.LTGRAY)
            },
            FrameLayout.LayoutParams((size.width * density).toInt(), (size.height * density).toInt())
        )
    }

    fun destroy() {
        removeAllViews()
    }
}
