/*
 * Shows a guide page whose title and body come from main_3.pos, with a blinking image and a
 * shaking next button. Tapping next moves on to main_5, while the other images open the external
 * page. Ads and click routing follow main_3's pattern: each click writes main_1.data, and checkAds
 * reads it after a 2000 ms delay together with the SplashActivity counters and
 * CustomInterstitialAds. pos is static in main_3, so this screen shows whatever value was last
 * stored there, including when it is opened from elsewhere.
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

public class main_4 extends AppCompatActivity {

    /**
     * txt_1 receives the title and txt_2 the body, both chosen by main_3.pos.
     */
    TextView txt_1 , txt_2;
    /**
     * next1 advances to main_5. photos1 blinks and, when tapped, opens the external page.
     */
    ImageView next1 , photos1 ;
    /**
     * Both open the external page through checkAds.
     */
    ImageView img_8 , img_9;

    /**
     * These are separate copies from main_3's fields, so changing main_3.url does not affect this
     * screen.
     */
    public static final String pack = "com.android.chrome";
    /**
     * Static and non-final, so chrome_Custom reads its value at each launch.
     */
    public static String url = "https://552.win.qureka.com/intro";
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    Animation shake;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_4);

        txt_1 = findViewById(R.id.txt_1);
        txt_2 = findViewById(R.id.txt_2);
        next1 = findViewById(R.id.next1);
        img_8 = findViewById(R.id.img_8);
        img_9 = findViewById(R.id.img_9);
        photos1 = findViewById(R.id.photos1);

        // Alpha goes from 1.0 to 0.0 over 1000 ms and repeats forever. With the default RESTART
        // repeat mode, the image fades out and snaps back to opaque once per second.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        photos1.startAnimation(anim);

        // Loaded from the same vibrate resource as main_3 and started on next1 only.
        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        findViewById(R.id.next1).startAnimation(shake);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // The same connectivity gate as main_3. Offline, no native or banner ad is requested.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }



        // Only the values 0, 1 and 2 set text. Any other pos leaves both views as the layout
        // defines them.
        if(main_3.pos==0){
            txt_1.setText("🔯 How to Play HIKE: What Is HIKE? Complete guide on How to Play HIKE Game and Details About WWW HIKE Live");
            txt_2.setText(" ☛   How to Play HIKE: Do you want to know How to Play HIKE? The game may be your biggest concern if you're into sports. Well, you can follow this guide to master How to Play HIKE. Know the Complete guide on How to Play Mobile Premier League Game and Win Cash in HIKE.");
        } else if (main_3.pos==1) {
            txt_1.setText("🔯 HIKE messenger क्या है और HIKE Download करें");
            txt_2.setText(" \u261b   \u092e\u094b\u092c\u093e\u0907\u0932 \u092a\u0930 \u0917\u0947\u092e \u0916\u0947\u0932\u0928\u093e \u0939\u092e \u0938\u092c\u0915\u094b\u0902 \u092a\u0938\u0902\u0926 \u0939\u0948 \u0914\u0931 \u091c\u092c \u092d\u0940 \u0939\u092e \u0959\u093e\u0932\u0940 \u0939\u094b\u0924\u0947 \u0939\u0948\u0902 \u0905\u0958\u094d\u0938\u0930 \u092e\u094b\u092c\u093e\u0907\u0932 \u092a\u0930 \u0917\u0947\u092e \u0916\u0947\u0932\u0928\u0947 \u0932\u0917 \u091c\u093e\u0924\u0947 \u0939\u0948 \u0939\u092e \u0926\u093f\u0928 \u0915\u0947 \u0915\u0908 \u0918\u0923\u094d\u091f\u0947 \u0917\u0947\u092e \u0916\u0932\u0924\u0947 \u0939\u0948 \u092a\u0930\u0902\u0924\u0941 \u0915\u094d\u092f\u093e \u0906\u092a \u091c\u093e\u0928\u0924\u0947 \u0939\u0948 \u0906\u092a \u0905\u092a\u0928\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092a\u0930 HIKE messenger \u0916\u0947\u0932\u0915\u0930 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u0948");
        } else if (main_3.pos==2) {
            txt_1.setText("🔯 Sniper – Shoot those zombies down.");
            // The body is joined from three lines with explicit newlines, so it shows as separate
            // lines in txt_2.
            txt_2.setText(" ☛   Sniper – Shoot those zombies down.\n" +
                    "41 Comments / Guides / By Team HIKE\n" +
                    "Sniper is one of the games which has become very popular amongst the players in a very short time. Available as a first person shooting game, you need to kill the incoming waves of zombies to protect your city. Sniper is available on the HIKE platform in the tournament mode.");
        }


        // data 0 means go on to main_5. img_8, img_9 and photos1 set 1, which opens the offer
        // page and keeps the user here.
        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Data 0 is the only value that leads to main_5.
                main_1.data = 0;
                checkAds();

            }
        });

        img_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });
        img_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });
        photos1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });


    }


    /**
     * Same selection as main_3.bannerad, kept as an independent copy. "facebook" or an empty
     * adtype gives the Audience Network banner, "admob" gives a Google BANNER, and any other type
     * adds nothing.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) return;
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(main_4.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                // The view is added to banner_container before loadAd so the ad renders in that
                // slot.
                adContainer.addView(adView);
                adView.loadAd();

            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {

                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(SplashActivity.adsModel.getBannerKey());

                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(mAdView);

                // A default request with no extras.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }


    }

    /**
     * Shows the loading dialog, waits 2000 ms, then decides whether an interstitial is due. Every
     * path that does not retry dismisses the dialog and acts on main_1.data: 0 starts main_5, 1
     * opens the offer page (when an ad is shown, by setting SplashActivity.load_cat to 1 for its
     * close).
     */
    private void checkAds() {
        // Visible through the 2000 ms wait. Every path except the retry dismisses it.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads) {
                    // This screen shares the same static increment as main_3, so taps on both
                    // screens count toward one cap. Example: with counter 2, a tap on main_3
                    // raising increment from 1 to 2 makes the next tap here an ad slot.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The network comes from SplashActivity.addtype.
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {  //checking if the facebook ad is loaded.
                                loadingDialog.dismiss();
                                // Reset only when an ad is about to be shown, restarting the count
                                // toward the next interstitial.
                                SplashActivity.increment = 1;

                                // For data 0, main_5 is started before show() is called.
                                if(main_1.data==0){
                                    Intent intent = new Intent(main_4.this , main_5.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    // load_cat is set instead of opening the Custom Tab here.
                                    SplashActivity.load_cat = 1;

                                }

                                // displaying the ads.
                                CustomInterstitialAds.interstitialAd.show();

                            } else if (CustomInterstitialAds.ads)
                            {
//                              Delaying for 1 seconds if ads is not loaded to load the ads again.
                                new Handler().postDelayed(new Runnable() {
                                    // Retries every 1000 ms, on top of checkAds' 2000 ms delay,
                                    // while CustomInterstitialAds.ads is true and the ad is not
                                    // loaded. The loading dialog is shown again on each pass.
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            }

                            else {
                                // Fallback with no ad. increment stays equal to the counter, so
                                // the next tap here or on main_3 is again an ad slot.
                                loadingDialog.dismiss();

                                if(main_1.data==0){
                                    Intent intent = new Intent(main_4.this , main_5.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    chrome_Custom();

                                }
                            }

                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Google interstitial branch, mirroring the Audience Network branch
                            // above.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) { // checking if the google ad is loaded.
                                loadingDialog.dismiss();
                                // Reset only alongside an actual show().
                                SplashActivity.increment = 1;

                                if(main_1.data==0){
                                    Intent intent = new Intent(main_4.this , main_5.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    SplashActivity.load_cat = 1;

                                }

                                // displaying ads
                                CustomInterstitialAds.ginterstitialAd.show();

                            } else if (CustomInterstitialAds.ads) {
//                                    Delaying for 1 seconds if ads is not loaded to load the ads again.

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);

                            } else {
                                // Google fallback without an ad. increment is left unchanged.
                                loadingDialog.dismiss();

                                if(main_1.data==0){
                                    Intent intent = new Intent(main_4.this , main_5.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    chrome_Custom();

                                }
                            }

                        }

                    } else {
//                            increasing increment here

                        SplashActivity.increment++;
                        // Reached on taps that are not ad slots, after increment has been raised
                        // by one.
                        loadingDialog.dismiss();

                        if(main_1.data==0){
                            Intent intent = new Intent(main_4.this , main_5.class);
                            startActivity(intent);
                        }else if(main_1.data==1){
                            chrome_Custom();

                        }
                    }
                } else {
                    // With res_ads false, increment is neither read nor changed.
                    loadingDialog.dismiss();

                    if(main_1.data==0){
                        Intent intent = new Intent(main_4.this , main_5.class);
                        startActivity(intent);
                    }else if(main_1.data==1){
                        chrome_Custom();

                    }

                }


            }
        }, 2000);

    }

    /**
     * Opens url in a Custom Tab with the purple_200 toolbar colour.
     */
    private void chrome_Custom() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this , R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        // Setting the package on the built intent directs launchUrl to that single browser.
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));

        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
