/*
 * Wires eight image buttons to one paced interstitial-ad gate that runs before a tap is acted on.
 * Each listener sets the static data flag, 0 for img_start and 1 for the seven tiles, then calls
 * checkAds. checkAds waits two seconds behind a loading dialog and, using SplashActivity's ad
 * settings and click counter, shows an interstitial, retries, or goes straight on. On paths
 * without an interstitial, data 0 opens main_2 and data 1 opens url in a Custom Tab through
 * chrome_Custom. The banner and native ads are requested in onCreate only when NoInternetDialog
 * reports a connection.
 */
package com.example.mpltipsguide;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
 * Entry screen. img_start leads on to main_2, while the seven numbered tiles open the offer page.
 * Every click goes through checkAds.
 */
public class main_1 extends AppCompatActivity {


    /**
     * Only img_start sets data to 0; img_1 through img_7 all set 1 and so share a single
     * destination.
     */
    ImageView
            img_start,
            img_1,
            img_2,
            img_3,
            img_4,
            img_5,
            img_6,
            img_7;

    /**
     * Shown at the start of every checkAds call and dismissed on each branch that ends the wait;
     * the retry branches leave it up between attempts.
     */
    LoadingDialog loadingDialog;
    /**
     * data is static and shared: other screens such as main_10 write main_1.data before calling
     * their own checkAds, and each checkAds reads it only when its delayed task runs, two seconds
     * after the tap.
     */
    public static int data, position;
    /**
     * Page opened by chrome_Custom; it is read at launch time, so an assignment to this public
     * static field from another class affects the next launch.
     */
    public static String url = "https://552.win.qureka.com/intro";
    CustomNativeAds customNativeAds;
    /**
     * The Custom Tab intent is pinned to this package, so the page opens only in that app rather
     * than in whichever browser the system would pick.
     */
    public static final String pack = "com.android.chrome";
    NoInternetDialog noInternetDialog;
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_1);


        img_start = findViewById(R.id.img_start);

        img_1 = findViewById(R.id.img_1);
        img_2 = findViewById(R.id.img_2);
        img_3 = findViewById(R.id.img_3);
        img_4 = findViewById(R.id.img_4);
        img_5 = findViewById(R.id.img_5);
        img_6 = findViewById(R.id.img_6);
        img_7 = findViewById(R.id.img_7);

        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);

        // The same Animation object loaded from R.anim.vibrate is started on both img_5 and img_6,
        // so the two tiles move in step.
        findViewById(R.id.img_5).startAnimation(shake);
        findViewById(R.id.img_6).startAnimation(shake);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        // Ads are requested only when a connection is reported; offline, banner_container stays
        // empty and no native ads load, but the click listeners below are still set.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            customNativeAds.loadNativeAds();
        }


        position = getIntent().getIntExtra("pos", 0);

        img_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 selects the main_2 route in checkAds; the tiles below use 1.
                data = 0;
                checkAds();
            }
        });

        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // 1 opens no screen here. checkAds opens the offer page.
                data = 1;
                checkAds();
            }
        });

        img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();
            }
        });


        img_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();

            }
        });
        img_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();


            }
        });

        img_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();


            }
        });
        img_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();

            }
        });

        img_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                data = 1;
                checkAds();

            }
        });

    }


    /**
     * Adds a banner to banner_container only when SplashActivity.res_ads is set and adsModel is
     * non-null: a Facebook banner when getAdtype() is "facebook" or empty, an AdMob banner when it
     * is "admob", and none for any other value.
     */
    private void bannerad() {

        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            }
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                // The AdMob view needs its size and unit id set before loadAd; the request is
                // built with no extra options.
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


    // Shows an interstitial every adsModel.getCounter() clicks, then moves on to the next screen or category
    private void checkAds() {
        // Shown at once so the user sees progress during the fixed 2000 ms delay before any
        // decision is made.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SplashActivity.res_ads) {
                    // Counter gate: an interstitial is due only when increment equals
                    // getCounter(). For example, with getCounter() 3 and increment 1, the first
                    // two taps raise increment to 2 and then 3 without an ad, and the third tap
                    // shows one if loaded and resets increment to 1.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The SDK to check is chosen by SplashActivity.addtype, not by
                        // adsModel.getAdtype() as in bannerad.
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Reset only when an interstitial is about to be shown, so
                                // counting starts over from the next tap.
                                SplashActivity.increment = 1;

                                // The next screen is started before show(), so the interstitial
                                // appears over main_2; for data 1 nothing is opened here, only
                                // SplashActivity.load_cat is set to 1.
                                if (data == 0) {

                                    Intent intent = new Intent(main_1.this, main_2.class);
                                    startActivity(intent);

                                } else if (data == 1) {
                                    SplashActivity.load_cat = 1;
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While CustomInterstitialAds.ads is true, checkAds runs again
                                // after 1000 ms; each retry shows the dialog and waits another
                                // 2000 ms, so the ad is rechecked every three seconds until it
                                // loads or ads turns false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    // Going on without an ad leaves increment unchanged, so it
                                    // still equals getCounter() and the next tap tries for an
                                    // interstitial again.
                                    loadingDialog.dismiss();

                                    if (data == 0) {

                                        Intent intent = new Intent(main_1.this, main_2.class);
                                        startActivity(intent);

                                    } else if (data == 1) {
                                        chrome_Custom();
                                    }

                                }
                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Same flow as the Facebook branch, tested with the Google
                            // interstitial's isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (data == 0) {

                                    Intent intent = new Intent(main_1.this, main_2.class);
                                    startActivity(intent);

                                } else if (data == 1) {
                                    SplashActivity.load_cat = 1;
                                }


                                CustomInterstitialAds.ginterstitialAd.show();
                            } else {
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();

                                    if (data == 0) {

                                        Intent intent = new Intent(main_1.this, main_2.class);
                                        startActivity(intent);

                                    } else if (data == 1) {
                                        chrome_Custom();
                                    }

                                }
                            }
                        }
                    } else {
                        // No ad due yet: count this tap and continue at once, the 2000 ms wait
                        // having already passed.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();

                        if (data == 0) {

                            Intent intent = new Intent(main_1.this, main_2.class);
                            startActivity(intent);

                        } else if (data == 1) {
                            chrome_Custom();
                        }


                    }
                } else {
                    // With res_ads false every tap just waits two seconds and continues; increment
                    // is left untouched.
                    loadingDialog.dismiss();

                    if (data == 0) {

                        Intent intent = new Intent(main_1.this, main_2.class);
                        startActivity(intent);

                    } else if (data == 1) {
                        chrome_Custom();
                    }


                }

            }
        }, 2000);
    }


    /**
     * Launches url in a Custom Tab with a purple_200 toolbar, limited to the pack package.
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
