/*
 * Shows one of three guide texts picked by the static main_3.pos, with a blinking image, a shaking
 * next button and, when a connection is found, a banner ad. Each tap stores its target in the
 * static main_1.data and calls checkAds: 0 means the next screen and 1 means the offer page.
 * checkAds shows a loading dialog, waits 2 seconds, then reads that flag together with
 * SplashActivity's ad settings to show an interstitial first, retry, or go straight on.
 * chrome_Custom opens the offer page in a Custom Tab. When SplashActivity.res_ads is true,
 * checkAds expects SplashActivity.adsModel and the matching interstitial in CustomInterstitialAds
 * to be set.
 */
package com.example.mpltipsguide;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.mpltipsguide.Utils.CustomInterstitialAds;
import com.example.mpltipsguide.Utils.CustomNativeAds;
import com.example.mpltipsguide.Utils.NoInternetDialog;
import com.example.mpltipsguide.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Guide screen whose text is picked by main_3.pos. Every tap goes through checkAds, where
 * main_1.data decides the result: 0 opens main_6, and 1 opens the offer page and stays here.
 */
public class main_5 extends AppCompatActivity {
    /**
     * Package name passed to setPackage in chrome_Custom, so only that browser app can handle the
     * Custom Tab intent; if it is not installed, starting the intent throws
     * ActivityNotFoundException.
     */
    public final static String pack = "com.android.chrome";
    /**
     * Page opened by chrome_Custom; it is static and not final, so other code can replace it
     * before a tap.
     */
    public static String url = "https://552.win.qureka.com/intro";
    TextView txt_3, txt_4;
    ImageView next2;
    ImageView img_image_1, img_10, img_11, photos2;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Loaded from R.anim.vibrate and started once on next2 in onCreate; how long and how often it
     * runs comes from that resource.
     */
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_5);

        txt_3 = findViewById(R.id.txt_3);
        txt_4 = findViewById(R.id.txt_4);
        next2 = findViewById(R.id.next2);

        img_image_1 = findViewById(R.id.img_image_1);
        img_10 = findViewById(R.id.img_10);
        img_11 = findViewById(R.id.img_11);

        photos2 = findViewById(R.id.photos2);

        // Fades photos2 from fully opaque (1) to transparent (0) over 1000 ms and repeats without
        // end; with the default restart mode it snaps back to opaque every second, which gives a
        // blink.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        photos2.startAnimation(animation);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        findViewById(R.id.next2).startAnimation(shake);

        // The banner is requested only when NoInternetDialog reports a connection; without one the
        // banner container stays empty, while the text and tap handlers below are set up either
        // way.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }


        // main_3.pos is static and set before this screen opens; a value other than 0, 1 or 2
        // leaves both TextViews with whatever the layout gives them.
        if (main_3.pos == 0) {
            txt_3.setText(" \uD83D\uDD2F How to Play HIKE?");
            txt_4.setText(" ☛   Mobile Premier League (also known as HIKE) is a mobile e-Sports platform application that has a colossal fanbase in India. It is founded by Bangalore-based Galactus Funware Technology Pvt. Ltd.Users can compete in multiple skill-based mobile gaming tournaments on Hike. It was launched first in September 2018 and as of April 2019, it claims a user base of more than 25 million.");
        } else if (main_3.pos == 1) {
            txt_3.setText(" \uD83D\uDD2F HIKE messenger क्या है\n");
            txt_4.setText(" ☛   अगर आप यह सोच रहें है कि यह Dream11 जैसा App है तो आप बिलकुल गलत है क्योंकि यह पूरी तरह से dream11 से अलग है और इसमें आपकों कईं सारे mobile messenger खलने को मिलते है और साथ ही आप इसमें ड्रीम11 की तरह टीम बनाकर भी खेल सकते है।\n\n");
        } else if (main_3.pos == 2) {
            txt_3.setText(" \uD83D\uDD2F Football Stars – Make Highscore Your Goal!");
            txt_4.setText(" ☛   Football Stars – Make Highscore Your Goal!\n8 Comments / Guides / By Team Hike\nFootball or Soccer is one of the most popular games across the globe and now it can be played online too. Football stars can now be played on the Hike app in the tournament mode. You can download Hike app from play store to play Football and join any tournament of your choice.");
        }

        // Every listener writes main_1.data before calling checkAds because the flag is read only
        // after the 2000 ms delay; if a second tap lands inside that time, both delayed runs see
        // the later value.
        next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 0;
                checkAds();
            }
        });

        // The three images and photos2 all set data to 1, so they lead to the offer page, or to an
        // interstitial with load_cat set, instead of to main_6.
        img_image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

        img_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

        img_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

        photos2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });
    }

    /**
     * Adds one banner to R.id.banner_container and picks the SDK by adsModel.getAdtype().
     * "facebook" or an empty string gives a Facebook banner 50 dp high placed with getFbBanner().
     * "admob" gives an AdMob banner using getBannerKey() as its unit id, and any other type adds
     * nothing.
     */
    private void bannerad() {
        // Nothing is added when res_ads is false or adsModel was never filled.
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            } else {
                if ((SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals(""))) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                }

                else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(mAdView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then after 2000 ms decides how to finish the tap. With res_ads
     * false it goes straight to the target. Otherwise it compares adsModel.getCounter() with the
     * shared SplashActivity.increment: when they differ, increment rises by one and the tap
     * proceeds without an ad, and when they match an interstitial is due. For example, with
     * counter 3 and increment at 1, two taps raise increment to 2 and 3 and navigate, and the
     * third shows an interstitial and resets increment to 1.
     */
    private void checkAds() {

        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads) {
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The interstitial network comes from SplashActivity.addtype here, not
                        // from adsModel.getAdtype() as in bannerad.
                        if (SplashActivity.addtype.equals("facebook")) {
                            // Ad ready: increment returns to 1 to restart the count. For data 0,
                            // main_6 is started before show(), so the ad appears over the new
                            // screen. For data 1, only SplashActivity.load_cat is set to 1, and
                            // this branch does not open the Custom Tab.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    Intent intent_for = new Intent(main_5.this, main_6.class);
                                    startActivity(intent_for);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // Ad not ready but CustomInterstitialAds.ads is true: checkAds
                                // runs again after 1000 ms, shows the dialog again and waits
                                // another 2000 ms, so each retry takes about 3 seconds. increment
                                // stays unchanged until an ad loads or ads turns false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    checkAds();
                                                }
                                            }, 1000);

                                } else {
                                    // With ads false no interstitial is awaited, so the dialog
                                    // closes and the tap goes straight to its target without
                                    // resetting increment.
                                    loadingDialog.dismiss();

                                    if (main_1.data == 0) {
                                        Intent intent_for = new Intent(main_5.this, main_6.class);
                                        startActivity(intent_for);
                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }
                                }
                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Same steps as the Facebook branch, using the AdMob interstitial held
                            // in CustomInterstitialAds.ginterstitialAd and its isLoaded check.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    Intent intent_for = new Intent(main_5.this, main_6.class);
                                    startActivity(intent_for);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }

                                CustomInterstitialAds.ginterstitialAd.show();
                            } else {
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    checkAds();
                                                }
                                            }, 1000);

                                } else {
                                    loadingDialog.dismiss();

                                    if (main_1.data == 0) {
                                        Intent intent_for = new Intent(main_5.this, main_6.class);
                                        startActivity(intent_for);
                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }
                                }
                            }
                        }
                    } else {
                        // Not yet the interstitial turn: this tap is counted and proceeds with no
                        // ad.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        if (main_1.data == 0) {
                            Intent intent_for = new Intent(main_5.this, main_6.class);
                            startActivity(intent_for);
                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }
                    }
                } else {
                    // Ads are off, so the dialog closes and the tap proceeds directly; increment
                    // is not touched.
                    loadingDialog.dismiss();

                    if (main_1.data == 0) {
                        Intent intent_for = new Intent(main_5.this, main_6.class);
                        startActivity(intent_for);
                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }
                }
            }
        }, 2000);

    }

    /**
     * Opens url in a Custom Tab with a purple_200 toolbar, limited to the browser package in pack.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
