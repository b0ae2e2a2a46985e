/*
 * Second guide screen in the chain, showing texts picked by the static main_3.pos, a blinking
 * image, a shaking next button and, when online, a native ad and a banner. Taps write the static
 * main_1.data and call checkAds: 0 means main_7 and 1 means the offer page. checkAds waits 2
 * seconds behind a loading dialog, then uses SplashActivity's shared counter and ad settings to
 * show an interstitial, retry, or move on directly. SplashActivity.increment is static, so taps on
 * main_5 and on this screen add up toward the same next interstitial.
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
 * Guide screen after main_5, with text chosen by main_3.pos. In checkAds, main_1.data 0 opens
 * main_7 and 1 opens the offer page.
 */
public class main_6 extends AppCompatActivity {

    /**
     * For pos 0 and 1 all three are filled; pos 2 sets only txt_7 and txt_8.
     */
    TextView txt_6, txt_7, txt_8;

    ImageView next3;
    ImageView img_12, img_13;
    ImageView photos3;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Browser package that chrome_Custom limits the Custom Tab intent to; if that app is missing,
     * launching throws ActivityNotFoundException.
     */
    public final static String pack = "com.android.chrome";
    /**
     * Offer page opened by chrome_Custom; static and writable, so a value set elsewhere before a
     * tap is the one used.
     */
    public static String url = "https://552.win.qureka.com/intro";
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_6);

        txt_6 = findViewById(R.id.txt_6);
        txt_7 = findViewById(R.id.txt_7);
        txt_8 = findViewById(R.id.txt_8);

        next3 = findViewById(R.id.next3);

        img_12 = findViewById(R.id.img_12);
        img_13 = findViewById(R.id.img_13);

        photos3 = findViewById(R.id.photos3);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // Blinks photos3: alpha goes from 1 to 0 in 1000 ms, then restarts at full opacity,
        // repeating for as long as the view shows.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        photos3.startAnimation(animation);

        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        findViewById(R.id.next3).startAnimation(shake);

        // Both the native ad and the banner load only when a connection is found; unlike main_5,
        // this screen also calls loadNativeAds.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }

        // Texts depend on the static main_3.pos; a value outside 0 to 2 keeps the layout's own
        // text in all three views.
        if (main_3.pos == 0) {
            txt_6.setText(" \uD83D\uDD2F How to Play Hike and Win Cash in Mobile Premier League?\n");
            txt_7.setText("☛ The following steps have to be followed to understand How to Play Hike:\n");
            txt_8.setText("1. Download the application - To get started with the Hike messenger, first, download the .apk file from the official website. Google Play Store does not host a version of the application, yet.\n\n");
        } else if (main_3.pos == 1) {
            txt_6.setText(" \uD83D\uDD2F Hike Game App डाउनलोड कैसे करें\n");
            txt_7.setText(" ☛   Hike App को डाउनलोड और इनस्टॉल करने के बाद आपकों 20 रुपये और 40 टोकन मिलते है जिसे आप Hike messenger खेल सकते है बिना कोई अपना पैसे लगायें! इसके लिए आपकों हमारा Refer Code “ABCD1234” इस्तेमाल करना प\u095Cेगा");
            txt_8.setText(" ☛   अगर आप बिना Refer code के इस्तेमाल से इस डाउनलोड और इनस्टॉल करते है तो आपकों कुछ नहीं मिलता है और फिर Hike messenger खेलने के लिए आपको अपने पैसे डालने प\u095Cते है इसलिए Refer Code “ABCD1234” इस्तेमाल करें।");
        } else if (main_3.pos == 2) {
            txt_7.setText(" \uD83D\uDD2F   Space Breaker – Best Brick Breaker Game Ever");
            txt_8.setText(" ☛   Space Breaker is an Arcade based on the old brick breaking game where you break the different mazes of bricks by launching a ball at them. It is one of the oldest and most popular gaming categories and now you can earn money by participating in tournaments on Hike and creating a high score.");
        }

        // The flag must be written before checkAds, because the delayed runnable reads main_1.data
        // 2000 ms later and sees whatever the latest tap stored.
        next3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 0;
                checkAds();
            }
        });

        // The image taps and photos3 share one outcome: data 1, meaning the offer page or an
        // interstitial with load_cat set.
        img_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

        img_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

        photos3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_1.data = 1;
                checkAds();
            }

        });

    }

    /**
     * Creates one banner in R.id.banner_container from adsModel.getAdtype(): "facebook" and an
     * empty string both give a Facebook 50 dp banner, "admob" an AdMob banner with getBannerKey(),
     * and any other type nothing. Returns early when res_ads is false or adsModel is null.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            } else {
                if ((SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals(""))) {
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
    }

    /**
     * After showing the dialog and waiting 2000 ms, routes the tap. If res_ads is false it goes
     * straight on. If the tap count in SplashActivity.increment equals adsModel.getCounter(), an
     * interstitial is tried; otherwise increment is raised and the tap proceeds. For example, with
     * counter 2 and increment 1, one tap raises increment to 2 and opens main_7, and the next
     * shows an interstitial and sets increment back to 1.
     */
    private void checkAds() {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads) {
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The network is chosen by SplashActivity.addtype here, which is a
                        // separate field from the adsModel type used for the banner.
                        if (SplashActivity.addtype.equals("facebook")) {
                            // Ad ready: the count restarts at 1. data 0 starts main_7 before
                            // show(), so the ad covers the new screen. data 1 only sets load_cat
                            // to 1, and no Custom Tab is opened here.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;
                                if (main_1.data == 0) {
                                    Intent intent_for = new Intent(main_6.this, main_7.class);
                                    startActivity(intent_for);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // Ad still loading while CustomInterstitialAds.ads is true:
                                // checkAds is called again after 1000 ms and adds its own 2000 ms
                                // wait, so each retry is about 3 seconds. The counter holds until
                                // an ad loads or ads turns false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    checkAds();
                                                }
                                            }, 1000);

                                } else {
                                    // No ad is expected, so the dialog is closed and the tap goes
                                    // straight to its target, with increment left as it was.
                                    loadingDialog.dismiss();
                                    if (main_1.data == 0) {
                                        Intent intent_for = new Intent(main_6.this, main_7.class);
                                        startActivity(intent_for);
                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }
                                }
                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Mirrors the Facebook branch with
                            // CustomInterstitialAds.ginterstitialAd and its isLoaded check.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;
                                if (main_1.data == 0) {
                                    Intent intent_for = new Intent(main_6.this, main_7.class);
                                    startActivity(intent_for);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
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
                                        Intent intent_for = new Intent(main_6.this, main_7.class);
                                        startActivity(intent_for);
                                    } else if (main_1.data == 1) {
                                        chrome_Custom();
                                    }
                                }
                            }
                        }
                    } else {
                        // Below the ad turn: the tap is counted and completes without an
                        // interstitial.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        if (main_1.data == 0) {
                            Intent intent_for = new Intent(main_6.this, main_7.class);
                            startActivity(intent_for);
                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }
                    }
                } else {
                    // Ads switched off: close the dialog and go straight to the target, leaving
                    // the counter alone.
                    loadingDialog.dismiss();
                    if (main_1.data == 0) {
                        Intent intent_for = new Intent(main_6.this, main_7.class);
                        startActivity(intent_for);
                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }
                }
            }
        }, 2000);

    }

    /**
     * Builds a Custom Tab with a purple_200 toolbar, limits it to the pack browser and opens url.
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
