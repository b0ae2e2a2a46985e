/*
 * Shows the following page of the same tip sequence, again choosing its text by main_3.pos, and
 * routes the next arrow and the image taps through checkAds. The next arrow stores 0 in
 * main_1.data and the three image views store 1. After a two-second delay, checkAds consults
 * SplashActivity's ad settings and counter and the CustomInterstitialAds state, may show an
 * interstitial, and then opens main_13 or the offer page. When a connection is reported, both a
 * native ad and a banner are loaded.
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

public class main_12 extends AppCompatActivity {

    TextView txt_16,txt_17;
    ImageView next9,img_24,img_25,photos8;
    Animation shake;
    /**
     * Public and reassignable. chrome_Custom reads it only when it runs, so it uses whatever value
     * the field holds at that moment.
     */
    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Restricts the custom tab intent to this browser package instead of letting the system choose
     * a handler.
     */
    public static final String pack = "com.android.chrome";

    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    /**
     * Stays visible from the start of checkAds until the decision is made. Only the retry path
     * leaves it up and calls checkAds again.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_12);

        txt_16 = findViewById(R.id.txt_16);
        txt_17 = findViewById(R.id.txt_17);
        next9 = findViewById(R.id.next9);
        img_24 = findViewById(R.id.img_24);
        img_25 = findViewById(R.id.img_25);
        photos8 = findViewById(R.id.photos8);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);


        // Alpha runs from 1 to 0 over 1000 ms and repeats forever, making photos8 blink for as
        // long as the screen is shown.
        Animation anim  = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        photos8.startAnimation(anim);


         // Runs the resource animation on the next arrow; rl and next9 refer to the same view.
         shake = AnimationUtils.loadAnimation(main_12.this,R.anim.vibrate);
        View rl = (View)findViewById(R.id.next9);
        rl.startAnimation(shake);


        // Both the native ad and the banner need a network, so neither is requested when
        // checkConnection reports none.
        if(noInternetDialog.checkConnection()){
            customNativeAds.loadNativeAds();
            bannerad();

        }

        // Values 0, 1 and 2 of main_3.pos each set a heading and a body. Any other value keeps the
        // layout's own text.
        if (main_3.pos == 0){
            txt_16.setText(" 3. Is Hike banned in India?\n");
            txt_17.setText(" ☛   No Hike is not banned in India. It is not available in google play store due to some technical issues.");

        }else if (main_3.pos == 1){
            txt_16.setText(" All messenger");
            txt_17.setText(" ☛   जैसे ही आप होम पेज पर जाते है वह ऑप्शन All messenger होता है जहाँ से आप Hike messenger में खेले जाने वाले सभी गेम देख सकते है और खेल सकते है।");
        }else if (main_3.pos == 2){
            txt_16.setText(" Tips & Tricks");
            txt_17.setText(" ☛   Collect coins – Coins collected are added to your final score so remember to collect coins on your way.Select your power-ups. Not all power-ups give same benefit, for e.g. star speed might make you prone to killing yourself. Do not activate it if you can’t handle it.");
        }

        next9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is a static flag read by checkAds two seconds later. 0 moves on to main_13,
                // and 1 stays here and opens the offer page. A later tap within that
                // delay overwrites it.
                main_1.data = 0;
                checkAds();
            }
        });

        img_24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image taps store 1 so that the delayed check opens the offer page rather than
                // main_13.
                main_1.data = 1;
                checkAds();
            }
        });

        img_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        photos8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });
    }


    // Shows an interstitial once every adsModel.getCounter() clicks, then moves on
    private void checkAds() {
        // The dialog covers the two-second wait that comes before any ad decision.
        loadingDialog.show();
        // Posted on the current thread's looper, which is the main thread in a click handler, so
        // the body may start activities and change views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With ads disabled, the tap skips all counting and goes straight to the final
                // else.
                if (SplashActivity.res_ads ) {
                    // An ad is tried only on the tap where increment reaches getCounter(). With a
                    // counter of 2 and increment at 1, the first tap raises increment to 2 and the
                    // second tap tries for an ad.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        if (SplashActivity.addtype.equals("facebook")){
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Resetting to 1 starts the count for the next ad over. Taps that
                                // find no ad leave increment unchanged, so the attempt repeats on
                                // the next tap.
                                SplashActivity.increment=1;
                                // For flag 0, main_13 is launched before the interstitial is
                                // shown. For flag 1 the code only sets load_cat and does not open
                                // the offer page itself.
                                if (main_1.data == 0) {
                                    Intent intent = new Intent(main_12.this, main_13.class);
                                    startActivity(intent);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While ads is true the code waits for the load by calling
                                // checkAds again after one second. Each call adds the two-second
                                // delay again, giving three seconds per retry.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    // No ad is pending, so the tap is carried out without one.
                                    loadingDialog.dismiss();
                                    if (main_1.data==0){
                                        Intent intent = new Intent(main_12.this, main_13.class);
                                        startActivity(intent);
                                    }else if (main_1.data==1){
                                        chrome_Custom();
                                    }
                                }
                            }
                        }else if (SplashActivity.addtype.equals("admob")){
                            // Mirrors the facebook branch, checking the admob interstitial through
                            // isLoaded() instead.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                                loadingDialog.dismiss();
                                SplashActivity.increment=1;
                                if (main_1.data == 0) {
                                    Intent intent = new Intent(main_12.this, main_13.class);
                                    startActivity(intent);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            }else {
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    if (main_1.data==0){
                                        Intent intent = new Intent(main_12.this, main_13.class);
                                        startActivity(intent);
                                    } else if (main_1.data==1){
                                        chrome_Custom();
                                    }
                                }
                            }
                        }
                    } else {
                        // Below the counter, the tap is counted and then handled at once with no
                        // ad.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        if (main_1.data==0){
                            Intent intent = new Intent(main_12.this, main_13.class);
                            startActivity(intent);
                        } else if (main_1.data==1){
                            chrome_Custom();
                        }
                    }
                } else {
                    loadingDialog.dismiss();
                    if (main_1.data==0){
                        Intent intent = new Intent(main_12.this, main_13.class);
                        startActivity(intent);
                    } else if (main_1.data==1){
                        chrome_Custom();
                    }
                }
            }
        },2000);
    }

    private void bannerad() {
        // No banner is added when ads are off or adsModel is null. An empty ad type falls into the
        // facebook branch.
        if (SplashActivity.res_ads){
            if (SplashActivity.adsModel == null )
                return;
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")){
                // The facebook banner uses the placement id from getFbBanner() at a height of 50
                // dp.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                // Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.banner_container);

                // Add the ad view to your activity layout
                adContainer.addView(adView);

                // Request an ad
                adView.loadAd();
            }else if (SplashActivity.adsModel.getAdtype().equals("admob")){
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                // The ad unit id comes from getBannerKey() and must be set before loadAd. The
                // request is built with default options after the view is attached.
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    private void chrome_Custom() {

        // Opens url in a custom tab with the purple_200 toolbar color, limited to the pack
        // browser.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        int color = Color.parseColor("#FF0000");
        builder.setToolbarColor(color);
    }
}
