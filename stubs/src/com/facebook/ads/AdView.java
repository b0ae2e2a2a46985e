// Stand-in for Facebook Audience Network (an ads service, not rebuilt): a banner that shows its placement once loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight(adSize.height);
    }

    public void loadAd() {
        AdLoad.start(placementId, new AdLoad.Result() {
            @Override
            public void loaded() {
                setText("Facebook banner " + placementId);
            }

            @Override
            public void failed(AdError adError) {
            }
        });
    }
}
