/*
 * Loads one full-screen interstitial from Facebook or AdMob, chosen by the config's adtype, and
 * decides what happens when it closes. loadInterstitialAds starts the chain. The listener that
 * loads first records its network in SplashActivity.addtype. splashAds moves from 0 to 1 to 2, so
 * the first loaded ad is shown at once and its close opens MainActivity a single time. On later
 * closes, load_cat set to 1 opens the custom tab and exit_int set to 1 opens ExitActivity;
 * otherwise the same object loads its next ad.
 */
package com.example.mpltipsguide.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.mpltipsguide.ExitActivity;
import com.example.mpltipsguide.MainActivity;
import com.example.mpltipsguide.R;
import com.example.mpltipsguide.SplashActivity;
import com.example.mpltipsguide.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static fields hold the one interstitial per network, shared across activities. Each screen checks
 * isLoaded and show() on them directly.
 */
public class CustomInterstitialAds {
    Context context;
    public static InterstitialAd ginterstitialAd;
    LoadingDialog loadingDialog;
    public static boolean fb_inters_ads = true;
    /**
     * True at start and after a successful load, false after a failure; each screen keeps polling only
     * while this is true.
     */
    public static boolean ads = true;

    /**
     * Replaced on each load_interstitialAd call. Screens call isAdLoaded and show on whatever
     * instance this field holds at the time.
     */
    public static com.facebook.ads.InterstitialAd interstitialAd;

    public static String url = "https://552.win.qureka.com/intro";


    /**
     * Creates its own LoadingDialog, which the splash-path listeners dismiss.
     */
    public CustomInterstitialAds(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * With ads on and a config present, this picks the network from adtype. With ads off it only
     * dismisses the dialog and starts no activity.
     */
    public void loadInterstitialAds() {
        if (SplashActivity.res_ads) {
            // Returns without loading or navigating when no config has been parsed.
            if (SplashActivity.adsModel == null) {
                return;
            }
            if ("facebook".equals(SplashActivity.adsModel.getAdtype()) || "".equals(SplashActivity.adsModel.getAdtype())) {
                load_interstitialAd();
            } else if ("admob".equals(SplashActivity.adsModel.getAdtype())) {
                load_GinterstitialAd();
            } else {
                // No interstitial network for this ad type, or none given: ads go off and the
                // splash moves on, as when no config comes.
                SplashActivity.res_ads = false;
                context.startActivity(new Intent(context, MainActivity.class));
            }

        } else {
            loadingDialog.dismiss();
        }
    }

    //Facebook interstitial ads

    private void load_interstitialAd() {
        // The listener reads the static field rather than a local, so the reload after a close
        // reuses this same object and placement.
        interstitialAd = new com.facebook.ads.InterstitialAd(context, SplashActivity.adsModel.getFbInterstitial());
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {


            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // splashAds 1 means this was the first ad, shown on load. Moving it to 2 lets this
                // branch run once, so later closes do not reopen MainActivity.
                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    loadingDialog.dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                // A screen sets load_cat to 1 just before showing the ad for a link tap. Clearing
                // it first keeps the tab from opening again on the next close.
                if (SplashActivity.load_cat == 1) {
                    SplashActivity.load_cat = 0;
                    chrome_Custom();
                }
                // On the exit path the return skips loadAd, so no further ad is loaded.
                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;

                    context.startActivity(new Intent(context, ExitActivity.class));
                    return;
                }
                // Loads the next ad on the same object, so isAdLoaded becomes true again for the
                // next screen that checks it.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook error falls back to AdMob. load_GinterstitialAd sets addtype to
                // "admob", so the screens then poll the AdMob object.
                ads = false;
                load_GinterstitialAd();
                loadingDialog.dismiss();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                SplashActivity.addtype = "facebook";
                // Only the first load, while splashAds is 0, is shown at once. Later loads wait
                // until a screen calls show.
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    interstitialAd.show();
                }
                ads = true;

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());




    }

    //google admob interstitial full screen

    private void load_GinterstitialAd() {
        // Set before loading rather than on success, so screens poll this AdMob object while it is
        // still loading and after it fails.
        SplashActivity.addtype = "admob";


        ginterstitialAd = new InterstitialAd(context);
        ginterstitialAd.setAdUnitId(SplashActivity.adsModel.getInterstitialKey());
        ginterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    ginterstitialAd.show();
                }

                ads = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure while splashAds is 0 goes straight to MainActivity and sets 2, so a
                // later close cannot take the splash branch.
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }

                ads = false;
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    loadingDialog.dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                if (SplashActivity.load_cat == 1) {
                    SplashActivity.load_cat = 0;
                    chrome_Custom();
                }
                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;
                    context.startActivity(new Intent(context, ExitActivity.class));
                    return;
                }
                ginterstitialAd.loadAd(new AdRequest.Builder().build());


            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        ginterstitialAd.loadAd(new AdRequest.Builder().build());


    }

    //chrome custom tabs

    private void chrome_Custom() {
        // Opens url in a custom tab with a purple_200 toolbar. It runs only from the close
        // handlers, after a link tap's ad.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor( context, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        // Pinned to that browser, as on every screen; launchUrl throws ActivityNotFoundException if it
        // is not installed.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));

    }
}
