// Stand-in for Facebook Audience Network (an ads service, not rebuilt): a native ad, drawn by NativeAdView.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    final String placementId;

    /**
     * The context is ignored here, unlike in the Facebook SDK.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        AdLoad.start(placementId, new AdLoad.Result() {
            @Override
            public void loaded() {
                config.listener.onAdLoaded(NativeAd.this);
            }

            @Override
            public void failed(AdError adError) {
                config.listener.onError(NativeAd.this, adError);
            }
        });
    }

    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
