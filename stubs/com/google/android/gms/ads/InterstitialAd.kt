// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves; the ads service is
// not rebuilt. loadAd makes an ad ready at once; show() displays nothing and reports the ad closed.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(val context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    /**
     * Ignores adUnitId, which the real loadAd requires, throwing IllegalStateException if it is
     * unset.
     */
    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        isLoaded = false
        adListener?.onAdClosed()
    }
}
