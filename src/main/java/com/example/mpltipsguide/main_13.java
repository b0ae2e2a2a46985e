/*
 * Shows one of three tip texts picked by main_3.pos, with a blinking photos9 image, a shaking
 * next10 button and, when a connection is found, a banner ad. Every tappable view writes a routing
 * flag into the static main_1.data and calls checkAds. checkAds shows a loading dialog, waits two
 * seconds, then reads static state in SplashActivity (res_ads, adsModel, addtype, increment) and
 * CustomInterstitialAds to decide whether an interstitial is shown. The flag then picks the
 * destination: 0 starts main_3, 1 opens url in a custom tab through chrome_Custom. Because the
 * flag and the ad counter are static, the values left by one screen carry over to the next screen
 * that routes through them.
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

public class main_13 extends AppCompatActivity {

    /**
     * Views looked up in onCreate; next10, img_image_9, img_26 and img_27 each get a click
     * listener that ends in checkAds.
     */
    ImageView img_26, next10, img_image_9, img_27;

    LoadingDialog loadingDialog;
    /**
     * Package the custom tab intent is restricted to, so that browser app handles the page instead
     * of a chooser or default browser.
     */
    public static final String pack = "com.android.chrome";
    /**
     * Address loaded by chrome_Custom for the data 1 route; it is static and not final, so any
     * class can reassign it before a tap.
     */
    public static String url = "https://552.win.qureka.com/intro";
    TextView txt_18, txt_19;
    /**
     * Loaded from R.anim.vibrate in onCreate and started on next10.
     */
    Animation shake;
    /**
     * Used here only for checkConnection, which decides whether bannerad runs.
     */
    NoInternetDialog noInternetDialog;
    ImageView photos9;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_13);
        txt_18 = findViewById(R.id.txt_18);
        txt_19 = findViewById(R.id.txt_19);
        next10 = findViewById(R.id.next10);
        img_image_9 = findViewById(R.id.img_image_9);
        img_26 = findViewById(R.id.img_26);
        img_27 = findViewById(R.id.img_27);
        photos9 = findViewById(R.id.photos9);

        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // REVERSE combined with INFINITE makes each repeat run the fade backwards, 1 to 0 then 0
        // to 1, so photos9 blinks with a two-second full cycle until the view is gone.
        animation.setRepeatMode(Animation.REVERSE);
        photos9.startAnimation(animation);

        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);

        findViewById(R.id.next10).startAnimation(shake);

        // The helpers are created before the connection check because checkConnection is called on
        // noInternetDialog and checkAds later shows and dismisses loadingDialog.
        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // With no connection the banner container stays empty; the tip text and every click route
        // still work.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Text depends on the item selected in main_3
        if (main_3.pos == 0) {
            // Only pos values 0, 1 and 2 are handled; any other value leaves txt_18 and txt_19
            // with whatever the layout set.
            txt_18.setText(" 4. How to withdraw cash via Hike?\n");
            txt_19.setText(" ☛   Users can withdraw cash on Hike by submitting Bank details after the KYC verification.");
        } else if (main_3.pos == 1) {
            txt_18.setText(" Hike messenger से पैसे कैसे कमाते हैं");
            txt_19.setText(" ☛   Hike messenger से पैसे कमाने का सिर्फ़ एक ही तरीका है वह है खेलों जीतो और कमाओ! जैसा कि हमने आपको बताया है कि इसमें आपको बहुत सारे गेम खेलने को मिलते है।\n" +
                    "\n" +
                    " ☛   आपको अपनी पसंद की Hike messenger को सेलेक्ट करना है और इसके बाद आपको गेम खेलने के लिए कुछ टोकन या फिर पैसे लगाने पड़ते है।");
        } else if (main_3.pos == 2) {
            txt_18.setText("\uD83D\uDD2F Fruit Chop – The Best Fruit Slicing messenger");
            txt_19.setText(" ☛  Fruit Chop – The Best Fruit Slicing messenger 35 Comments / Guides / By Team Hike Fruit chop is one of the most popular games in the arcade gaming genre. It is a fruit swipe style arcade game in which you swipe on your screen to cut bouncing fruits while avoiding occasional bombs.");
        }
        // data 0 tells checkAds to open main_3. The other views set 1, which opens the offer page
        // and stays on this screen.
        next10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 0;
                checkAds();
            }
        });

        img_image_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // img_image_9, img_26, img_27 and photos9 all set the flag to 1, so tapping any of
                // them has the same effect.
                main_1.data = 1;
                checkAds();
            }
        });

        img_26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        img_27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        photos9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

    }

    /**
     * Builds a banner that matches adsModel's ad type and adds it to banner_container. An empty
     * type is treated like "facebook", and any other value adds nothing. It returns early when
     * res_ads is on but adsModel has not been set.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            }

            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                // The placement id comes from getFbBanner, and BANNER_HEIGHT_50 requests a fixed
                // 50dp-high banner.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                // A default request built with no extra targeting.
                AdRequest req = new AdRequest.Builder().build();
                adView.loadAd(req);
            }
        }
    }
    /*
            check Ads and Data based
        */
    private void checkAds() {
        // Each branch below that routes the user dismisses this dialog first; during an
        // interstitial retry it stays up, because the retry calls checkAds again.
        loadingDialog.show();
        // The handler posts to the main looper, so routing runs on the UI thread 2000 ms after the
        // tap and the dialog is visible for at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When res_ads is off, the final else routes at once, with no ad and no change to
                // increment.
                if (SplashActivity.res_ads) {
                    //counter condition
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                        //check Ads
                        if (SplashActivity.addtype.equals("facebook")) {

                            // Reached only on the tap where increment equals getCounter(). For
                            // example, with a counter of 3 and increment starting at 1, the first
                            // two taps only raise increment to 2 and then 3, and the third tap
                            // arrives here.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // increment is reset only when an ad is actually shown. The
                                // fallback else below leaves it equal to the counter, so the next
                                // tap tries for an ad again.
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    // main_3 is started before the interstitial is shown.
                                    Intent browserIntent = new Intent(main_13.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    // For data 1 this path does not open the custom tab; it only
                                    // sets load_cat before showing the ad.
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {
                                // An ad is still expected but not loaded, so polling begins: after
                                // 1000 ms checkAds runs again, shows the dialog and waits another
                                // 2000 ms. Each retry therefore takes about three seconds, and
                                // retries continue until the ad loads or ads turns false.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            } else {
                                // No ad is loaded and none is pending, so the user is routed
                                // without an ad and increment stays where it is.
                                loadingDialog.dismiss();
                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_13.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }
                            }

                        } else if (SplashActivity.addtype.equals("admob")) {

                            // Same decisions as the branch above, using isLoaded and show on the
                            // AdMob interstitial held in ginterstitialAd.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_13.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_13.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }
                            }
                        }

                        //Counter else
                    } else {
                        // The counter has not been reached, so this tap is counted and the user is
                        // routed without an ad.
                        SplashActivity.increment = SplashActivity.increment + 1;
                        loadingDialog.dismiss();

                        if (main_1.data == 0) {
                            Intent browserIntent = new Intent(main_13.this, main_3.class);
                            startActivity(browserIntent);
                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }
                    }
                    //res_ads else
                } else {
                    loadingDialog.dismiss();
                    if (main_1.data == 0) {
                        Intent browserIntent = new Intent(main_13.this, main_3.class);
                        startActivity(browserIntent);
                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }
                }

            }
        }, 2000);
    }

    /**
     * Opens url in a custom tab whose toolbar uses purple_200. The intent is restricted to pack
     * before launchUrl starts it.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        // Specify the package name and launch the CustomTabsIntent
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }

}
