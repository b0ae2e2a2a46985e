/*
 * Puts one native ad into the current screen's native_container, from the network the stored
 * config names. loadNativeAds reads the statics SplashActivity.res_ads and
 * SplashActivity.adsModel, and does nothing unless res_ads is true and a config is present. The
 * view is added later, in the ad SDK's load callback, so a failed load leaves the container empty.
 */
package com.example.mpltipsguide.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.example.mpltipsguide.R;
import com.example.mpltipsguide.SplashActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads the native ad of the config's network into the screen's native_container. The network is
 * chosen as bannerad() chooses it: "facebook" or "" loads fb_native, "admob" loads native_key.
 */
public class CustomNativeAds {
    /**
     * Must be an Activity: loadNativeAds casts it to find the container, and it also builds the ad
     * views.
     */
    Context context;

    public CustomNativeAds(Context context) {
        this.context = context;
    }

    public void loadNativeAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            }
            // Looked up before the request so the load callbacks, which run later, add to this
            // screen's container; the layout must contain native_container.
            final ViewGroup container = ((Activity) context).findViewById(R.id.native_container);
            // An empty adtype counts as Facebook, and any adtype other than these three loads
            // nothing.
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                final NativeAd nativeAd = new NativeAd(context, SplashActivity.adsModel.getFbNative());
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                    }

                    // Errors are ignored: there is no retry and no fallback to the other network.
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Each successful load adds a child, so calling loadNativeAds twice can
                        // stack two ads.
                        container.addView(NativeAdView.render(context, nativeAd));
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }
                }).build());
            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                // Only the unified native format is requested, so the listener below is the sole
                // success path.
                AdLoader adLoader = new AdLoader.Builder(context, SplashActivity.adsModel.getNativeKey())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                                adView.setNativeAd(unifiedNativeAd);
                                container.addView(adView);
                            }
                        })
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
