/*
 * Checks the interstitial counter, the wait a tap makes for its ad, and the banner and native
 * placements, reading results from the activity stack, the "Ads" log, the opened intents and the
 * SplashActivity statics. The job configs all have counter 2, so, with increment starting at 1, a
 * counted tap alternates between only raising the count and showing an ad. The banner and native
 * checks skip the splash and set the config statics directly.
 */
package com.example.mpltipsguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mpltipsguide.Utils.AdsModel;
import com.example.mpltipsguide.Utils.CustomInterstitialAds;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AdsTest extends Jobs {
    /**
     * facebook() uses fb-interstitial for both the splash ad and tap ads, so every Facebook
     * interstitial logs this same line.
     */
    private static final String SPLASH_AD = "Facebook interstitial fb-interstitial shown";

    @Test
    public void everyCounterthTapShowsTheInterstitialAndResetsTheCount() throws Exception {
        Activity home = launch(facebook());

        // increment 1 is below counter 2, so no ad is shown: the count goes to 2 and main_1 opens
        // after the loading wait.
        tap(home, R.id.main_btn_1);
        app.run(2100);
        assertTrue(app.current() instanceof main_1);
        assertEquals(List.of(SPLASH_AD), adsShown());
        assertEquals(2, SplashActivity.increment);

        // increment now equals counter 2, so the ad is shown and the count goes back to 1.
        tap(app.current(), R.id.img_start);
        app.run(2100);
        assertTrue(app.current() instanceof main_2);
        assertEquals(List.of(SPLASH_AD, SPLASH_AD), adsShown());
        assertEquals(1, SplashActivity.increment);
    }

    @Test
    public void aTapWaitsWhileTheAdIsStillLoading() throws Exception {
        Activity home = launch(facebook());
        // Makes the next tap want an ad, then swaps in a never-loaded InterstitialAd, keeping the
        // loaded one aside to put back.
        SplashActivity.increment = 2;
        com.facebook.ads.InterstitialAd loaded = CustomInterstitialAds.interstitialAd;
        CustomInterstitialAds.interstitialAd = new com.facebook.ads.InterstitialAd(home, "still-loading");

        tap(home, R.id.main_btn_1);
        app.run(5000);
        assertEquals(home, app.current());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With the loaded ad back in place, the held tap goes on, shows it and opens main_1.
        CustomInterstitialAds.interstitialAd = loaded;
        app.run(3000);
        assertTrue(app.current() instanceof main_1);
        assertEquals(List.of(SPLASH_AD, SPLASH_AD), adsShown());
    }

    @Test
    public void aTapGoesOnWithoutAnAdWhenNoneCanLoad() throws Exception {
        // Both ids are empty, so no interstitial can load; the count stays at 2 because no ad was
        // shown.
        Activity home = launch(config("facebook", "", ""));
        SplashActivity.increment = 2;

        tap(home, R.id.main_btn_1);
        app.run(2100);

        assertTrue(app.current() instanceof main_1);
        assertEquals(List.of(), adsShown());
        assertEquals(2, SplashActivity.increment);
    }

    @Test
    public void anOfferTapOpensTheOfferPageWhenItsAdCloses() throws Exception {
        tap(launch(facebook()), R.id.main_btn_1);
        app.run(2100);

        // With increment at 2, this offer tap shows an ad whose close opens
        // CustomInterstitialAds.url as an ACTION_VIEW intent; that intent has no component, so
        // main_1 stays on top.
        tap(app.current(), R.id.img_1);
        app.run(2100);

        assertTrue(app.current() instanceof main_1);
        assertEquals(List.of(SPLASH_AD, SPLASH_AD), adsShown());
        Intent tab = app.opened.get(app.opened.size() - 1);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(CustomInterstitialAds.url, tab.getDataString());
        assertEquals(0, SplashActivity.load_cat);
    }

    @Test
    public void anOfferTapWithNoAdOpensTheOfferPageAtOnce() throws Exception {
        tap(launch(adsOff()), R.id.main_btn_1);
        app.run(2100);

        tap(app.current(), R.id.img_1);
        app.run(2100);

        assertTrue(app.current() instanceof main_1);
        Intent tab = app.opened.get(app.opened.size() - 1);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(main_1.url, tab.getDataString());
        assertEquals(0, SplashActivity.load_cat);
    }

    @Test
    public void bannerOfTheConfigNetworkFillsBannerContainer() {
        assertEquals(com.facebook.ads.AdView.class, bannerOn("facebook", true));
        assertEquals(com.facebook.ads.AdView.class, bannerOn("", true));
        assertEquals(com.google.android.gms.ads.AdView.class, bannerOn("admob", true));
        // An unknown adtype, or res_ads false, leaves the container empty.
        assertEquals(null, bannerOn("unity", true));
        assertEquals(null, bannerOn("facebook", false));
    }

    @Test
    public void nativeAdOfTheConfigNetworkFillsItsContainer() {
        assertEquals("Facebook native ad fb-native", nativeAdOn("facebook", true));
        assertEquals("AdMob native ad admob-native", nativeAdOn("admob", true));
        assertEquals(null, nativeAdOn("facebook", false));
    }

    /** Opens main_5 with the given config as the splash left it; returns the banner's type. */
    private Class<?> bannerOn(String adtype, boolean resAds) {
        ViewGroup container = screen(main_5.class, adtype, resAds).findViewById(R.id.banner_container);
        return container.getChildCount() == 0 ? null : container.getChildAt(0).getClass();
    }

    /** Opens main_1 with the given config as the splash left it; returns the native ad's text. */
    private String nativeAdOn(String adtype, boolean resAds) {
        ViewGroup container = screen(main_1.class, adtype, resAds).findViewById(R.id.native_container);
        // The first child is read as a TextView whose text names the network and the placement id
        // it was loaded with.
        return container.getChildCount() == 0 ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    private Activity screen(Class<? extends Activity> type, String adtype, boolean resAds) {
        // Parses the JSON the server would send, with the facebook() ids, instead of running the
        // splash.
        SplashActivity.adsModel = new Gson().fromJson(configJson(adtype, "fb-interstitial", "admob-interstitial"), AdsModel.class);
        SplashActivity.res_ads = resAds;
        Activity activity = app.start(new Intent(RuntimeEnvironment.getApplication(), type), type);
        app.run(100);
        return activity;
    }
}
