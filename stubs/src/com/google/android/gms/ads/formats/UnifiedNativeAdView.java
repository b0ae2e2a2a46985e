// Stand-in for Google Mobile Ads (an ads service, not rebuilt): the view of a native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.TextView;

public class UnifiedNativeAdView extends TextView {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        setText("AdMob native ad " + unifiedNativeAd.adUnitId);
    }
}
