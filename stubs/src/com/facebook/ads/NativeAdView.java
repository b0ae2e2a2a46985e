// Stand-in for Facebook Audience Network (an ads service, not rebuilt): the view of a loaded native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Facebook native ad " + nativeAd.placementId);
        return view;
    }
}
