/*
 * Shows one page of guide text, chosen by main_3.pos, with a blinking image, a shaking next button
 * and a banner ad when online. Every tap goes through checkAds. After a 2 s loading dialog, it
 * either shows the shared interstitial from CustomInterstitialAds or moves on at once. The next
 * button leads to main_10, and the image taps open a fixed link in a browser custom tab. The path
 * taken depends on static state shared across screens: main_1.data, SplashActivity.increment,
 * res_ads, addtype and the config's counter.
 */
package com.example.mpltipsguide;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

public class main_9 extends AppCompatActivity {

    TextView txt_11;
    ImageView next6;
    ImageView img_image_5;
    ImageView img_18;
    ImageView img_19;
    ImageView photos5;
    CustomNativeAds customNativeAds;
    Animation shake;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    /**
     * Link opened by chrome_Custom after an image tap.
     */
    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Browser package the custom tab is pinned to.
     */
    public static final String pack = "com.android.chrome";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_9);


        txt_11 = findViewById(R.id.txt_11);
        next6 = findViewById(R.id.next6);
        img_image_5 = findViewById(R.id.img_image_5);
        img_18 = findViewById(R.id.img_18);
        img_19 = findViewById(R.id.img_19);
        photos5 = findViewById(R.id.photos5);


        customNativeAds = new CustomNativeAds(main_9.this);
        loadingDialog = new LoadingDialog(main_9.this);
        noInternetDialog = new NoInternetDialog(main_9.this);


        //animation

        Animation anm = new AlphaAnimation(1.0f, 0.0f);
        anm.setDuration(1000); //You can manage the time of the blink with this parameter
        // Fades from opaque to invisible over 1000 ms and restarts without end, so the image
        // blinks about once a second.
        anm.setInterpolator(new LinearInterpolator());
        anm.setRepeatCount(Animation.INFINITE);
        photos5.startAnimation(anm);

        shake = AnimationUtils.loadAnimation(main_9.this, R.anim.vibrate);
        findViewById(R.id.next6).startAnimation(shake);


        // The banner is requested only if checkConnection reports a connection at creation; it is
        // not retried later.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Any pos other than 0, 1 or 2 leaves the text the layout gives.
        if (main_3.pos == 0) {
            txt_11.setText("4. Set a particular score - Play the messenger available in the Hike app and set new scores on a regular basis. Then, submit the scores, which could bring you instant cash.\n" +
                    "\n" +
                    "");
        } else if (main_3.pos == 1) {
            txt_11.setText("1 \u0938\u092c\u0938\u0947 \u092a\u0939\u0932\u0947 \u0906\u092a Hike messenger \u0915\u0940 \u0935\u0947\u092c\u0938\u093e\u0907\u091f \u092a\u0930 \u091c\u093e\u090f \u092f\u093e \u095e\u093f\u0930 \u090f\u092e\u092a\u0940\u090f\u0932 \u0917\u0947\u092e \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0907\u0938 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\n");

        } else if (main_3.pos == 2) {
            txt_11.setText("\uD83D\uDD2F Pool – A Fun Battle messenger\n" +
                    "\n" +
                    " ☛  Pool is an 8-ball variation of the Pool messenger, which is played on a 6-pocket pool table with a full rack of 15 balls & a cue ball. Your aim is to pocket all your 7 colored balls assigned to you (either Solids or Stripes) and then ultimately pocket the 8 ball before your opponent.");
        }


        // data is set before checkAds because checkAds reads it only after its 2 s delay. 0 means
        // go on to main_10; 1 means open the custom tab, once the interstitial closes when
        // one is shown.
        next6.setOnClickListener(view -> {
            main_1.data = 0;
            checkAds();

        });

        img_image_5.setOnClickListener(view -> {
            main_1.data = 1;
            checkAds();
        });
        img_18.setOnClickListener(view -> {
            main_1.data = 1;
            checkAds();
        });
        img_19.setOnClickListener(view -> {
            main_1.data = 1;
            checkAds();
        });
        photos5.setOnClickListener(view -> {
            main_1.data = 1;
            checkAds();
        });
    }

    //banner ads load
    private void bannerad() {
        // Uses the same network choice as the interstitials: facebook or empty adds a Facebook
        // banner, admob adds an AdMob BANNER, and any other type adds nothing.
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

    //ads increment

    private void checkAds() {
        // Each poll below calls checkAds again, so show runs again and each retry waits 1 s plus 2
        // s. An ad that takes 7 s to load is found on the third check, at about 8 s.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads) {

                    // An interstitial is due only when increment reaches counter. Otherwise
                    // increment goes up by one and the tap proceeds without an ad.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                        // Tests addtype, not adtype, because a Facebook failure switches the live
                        // object to AdMob.
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // increment is reset only when an ad is shown, so after a failed
                                // load the next tap is still due.
                                SplashActivity.increment = 1;
                                // For the next button, main_10 is started right before show. For a
                                // link tap, load_cat = 1 makes the ad's close handler open the
                                // tab, so the tab waits for the close.
                                if (main_1.data == 0) {

                                    startActivity(new Intent(main_9.this, main_10.class));
                                } else if (main_1.data == 1) {

                                    SplashActivity.load_cat = 1;
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);

                            } else {
                                // The load failed: go on without an ad and leave increment
                                // unchanged.
                                loadingDialog.dismiss();

                                if (main_1.data == 0) {
                                    startActivity(new Intent(main_9.this, main_10.class));
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }

                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Same steps as the Facebook branch, tested with isLoaded on the AdMob
                            // object.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;
                                if (main_1.data == 0) {
                                    startActivity(new Intent(main_9.this, main_10.class));
                                } else if (main_1.data == 1) {

                                    SplashActivity.load_cat = 1;
                                }

                                CustomInterstitialAds.ginterstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);

                            } else {
                                loadingDialog.dismiss();

                                if (main_1.data == 0) {
                                    startActivity(new Intent(main_9.this, main_10.class));
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }

                            }
                        }
                    } else {
                        // The tap still proceeds right away, and only the count moves toward
                        // counter.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        if (main_1.data == 0) {
                            startActivity(new Intent(main_9.this, main_10.class));
                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }
                    }

                } else {
                    // Ads are off: dismiss and go straight on, with increment untouched.
                    loadingDialog.dismiss();
                    if (main_1.data == 0) {
                        startActivity(new Intent(main_9.this, main_10.class));
                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }

                }

            }
        }, 2000);
    }

    //custom chrome

    private void chrome_Custom() {
        // Called straight from checkAds when no ad is shown, so the tab opens as soon as the
        // dialog closes.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_9.this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(main_9.this, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }


}
