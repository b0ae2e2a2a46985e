// Stand-in for Google Mobile Ads (an ads service, not rebuilt): a banner that shows its ad unit once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setHeight(adSize.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.send(adUnitId, new Runnable() {
            @Override
            public void run() {
                setText("AdMob banner " + adUnitId);
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
