// Stand-in for Google Mobile Ads' AdRequest (see InterstitialAd.kt): a request carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
