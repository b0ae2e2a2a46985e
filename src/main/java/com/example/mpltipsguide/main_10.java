/*
 * Shows one of three tip texts picked by main_3.pos and sends every tap through the same paced
 * interstitial gate as main_1. Taps write the shared main_1.data flag, 0 for next7 and 1 for
 * img_20, img_21 and photos6, and checkAds reads it after a two-second loading wait. On paths
 * without an interstitial, data 0 opens main_11 and data 1 opens url in a Custom Tab. When an
 * interstitial is shown, main_11 is started first and data 1 only sets SplashActivity.load_cat.
 * Banner and native ads are requested in onCreate only when a connection is reported.
 */
package com.example.mpltipsguide;

import android.content.Intent;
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
 * Tip screen whose text depends on main_3.pos. next7 opens main_11, and the other three images
 * open the offer page through checkAds.
 */
public class main_10 extends AppCompatActivity {

    /**
     * Tip title and body; for pos 2 only txt_13 is set, so txt_12 keeps the text it has in the
     * layout.
     */
    TextView
            txt_12,
            txt_13;

    /**
     * next7 is the only control that leads on to main_11; img_20, img_21 and photos6 share the
     * offer-page route.
     */
    ImageView
            next7,
            photos6,
            img_20,
            img_21;

    /**
     * Covers the 2000 ms wait in checkAds; the retry branches leave it showing between attempts.
     */
    LoadingDialog loadingDialog;
    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;

    /**
     * A separate field from main_1.url; chrome_Custom in this class reads this one, so changing
     * main_1.url does not affect it.
     */
    public static String url = "https://552.win.qureka.com/intro";
    public static final String pack = "com.android.chrome";

    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_10);

        txt_12 = findViewById(R.id.txt_12);
        txt_13 = findViewById(R.id.txt_13);

        next7 = findViewById(R.id.next7);

        img_20 = findViewById(R.id.img_20);
        img_21 = findViewById(R.id.img_21);
        photos6 = findViewById(R.id.photos6);


        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);


        // Fades photos6 linearly from opaque to invisible over 1000 ms and then restarts from
        // opaque, repeating forever; 500 ms into each cycle it is half transparent.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        photos6.startAnimation(anim);


        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);

        // Only next7 gets the vibrate animation here; photos6 already runs the fade above.
        findViewById(R.id.next7).startAnimation(shake);

        // Offline, no ads load, but the tip text and listeners below are still set, and taps still
        // go through checkAds.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }
        // main_3.pos is a static field read once here; any value other than 0, 1 or 2 leaves both
        // texts as the layout defines them.
        if (main_3.pos == 0) {


            txt_12.setText(" 1. Does Hike really give money?\n");
            txt_13.setText(" ☛   Yes Mobile Premiere League really adds cash in Paytm. One can earn money by winning games in the app or by referring the gaming app to friends and family too.\n\n");


        } else if (main_3.pos == 1) {


            txt_12.setText(" 2 जैसे ही आप वेबसाइट आप जायेगे आपकों Hike messenger Downlaod बटन पर क्लिक करना है और Hike App download हो जाएगा।");
            txt_13.setText(" 3 अब आप इस Hike App को इनस्टॉल करें।");


        } else if (main_3.pos == 2) {


            txt_13.setText("🔯 Runner No. 1 – Best Endless Running messenger\n\n" + " ☛  Runner No. 1, as the name suggests is an infinite running game where you try to outsmart obstacles and outrun a hungry bear. It is one of the most popular gaming categories and now you can earn money by participating in tournaments on Hike and creating a high score.");
        }


        next7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on main_1, not on this class, because checkAds here reads
                // main_1.data; 0 selects main_11.
                main_1.data = 0;
                checkAds();
            }
        });

        img_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1 opens no screen. checkAds opens the offer page.
                main_1.data = 1;
                checkAds();

            }
        });

        img_21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
                checkAds();

            }
        });

        photos6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
                checkAds();

            }
        });

    }

    /**
     * Same banner logic as main_1.bannerad: nothing unless res_ads is set and adsModel is
     * non-null, then a Facebook banner for getAdtype() "facebook" or empty, an AdMob one for
     * "admob", and none for other values.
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
        // Same gate as main_1.checkAds, except that data 0 leads to main_11; the dialog is shown
        // straight away and stays up through the 2000 ms delay.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SplashActivity.res_ads) {
                    // For example, with getCounter() 2, a tap made while increment is 1 takes the
                    // else branch and raises it to 2, and the next tap matches and shows an
                    // interstitial if one is loaded.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Reset only on this path, where an ad is shown; paths that
                                // continue without an ad keep increment at getCounter(), so the
                                // next tap is due an ad again.
                                SplashActivity.increment = 1;

                                // main_11 is started before show(), so the interstitial covers the
                                // new screen; for data 1 the offer page is not opened, only
                                // SplashActivity.load_cat is set to 1.
                                if (main_1.data == 0) {

                                    Intent intent = new Intent(main_10.this, main_11.class);
                                    startActivity(intent);

                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }


                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While CustomInterstitialAds.ads is true, checkAds is rescheduled
                                // after 1000 ms and waits its own 2000 ms again, a recheck every
                                // three seconds until the ad loads or the flag turns false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    // When ads is false, continue directly without an ad and
                                    // without touching increment.
                                    loadingDialog.dismiss();

                                    if (main_1.data == 0) {

                                        Intent intent = new Intent(main_10.this, main_11.class);
                                        startActivity(intent);

                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }


                                }
                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Mirrors the Facebook branch, using the Google interstitial's
                            // isLoaded() and show().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {

                                    Intent intent = new Intent(main_10.this, main_11.class);
                                    startActivity(intent);

                                } else if (main_1.data == 1) {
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

                                    if (main_1.data == 0) {

                                        Intent intent = new Intent(main_10.this, main_11.class);
                                        startActivity(intent);

                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }


                                }
                            }
                        }
                    } else {
                        // No ad due: count the tap and go on right away, since the 2000 ms wait
                        // has already passed.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();

                        if (main_1.data == 0) {

                            Intent intent = new Intent(main_10.this, main_11.class);
                            startActivity(intent);

                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }


                    }
                } else {
                    // Ads disabled by res_ads: every tap waits two seconds, then continues; the
                    // counter is not used.
                    loadingDialog.dismiss();

                    if (main_1.data == 0) {

                        Intent intent = new Intent(main_10.this, main_11.class);
                        startActivity(intent);

                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }


                }

            }
        }, 2000);
    }

    /**
     * Opens url in a Custom Tab pinned to pack, as the other guide screens do.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The colour is set on the builder before build(), which produces the intent that
        // launchUrl uses.
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        // With a package set, the intent resolves only to that app instead of letting the system
        // choose a browser.
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

}
