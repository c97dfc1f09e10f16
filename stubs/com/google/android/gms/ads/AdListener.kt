// Stand-in for Google Mobile Ads' AdListener (see InterstitialAd.kt), with the one event the app handles.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
}
