// Stand-in for Google Mobile Ads (an ads service, not rebuilt): a loaded native ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
