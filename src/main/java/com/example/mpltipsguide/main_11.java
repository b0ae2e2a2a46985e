/*
 * Shows one page of tips, choosing its heading and body text from main_3.pos, and sends every tap
 * through checkAds before leaving the screen. The next arrow stores 0 in the static main_1.data
 * flag and the four image views store 1. After a two-second wait, checkAds reads the ad settings
 * and tap counter held in SplashActivity and the interstitial state in CustomInterstitialAds, may
 * show an interstitial, and then opens main_12 for flag 0 or the offer page in a custom tab for
 * flag 1. SplashActivity.increment is static, so its count carries over between visits and between
 * any activities that update it.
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

public class main_11 extends AppCompatActivity {

    TextView txt_14 , txt_15;
    ImageView next8,img_image_7,img_22,img_23,photos7;
    Animation shake;
    /**
     * Address that chrome_Custom opens. It is public and not final, so other code can reassign it
     * before a tap reads it.
     */
    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Package the custom tab intent is bound to, so the page opens in that browser app rather than
     * in whatever handles the link by default.
     */
    public static final String pack = "com.android.chrome";

    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    /**
     * Shown for the whole wait in checkAds and dismissed on every path that finishes the tap,
     * except the retry path, which keeps it up while it polls for an ad.
     */
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_11);

        txt_14 = findViewById(R.id.txt_14);
        txt_15 = findViewById(R.id.txt_15);
        next8 = findViewById(R.id.next8);
        img_image_7 = findViewById(R.id.img_image_7);
        photos7 = findViewById(R.id.photos7);
        img_22 = findViewById(R.id.img_22);
        img_23 = findViewById(R.id.img_23);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

       // Fades photos7 from fully opaque to invisible over one second and restarts without end, so
       // the view keeps blinking while the screen is open.
       Animation anim  = new AlphaAnimation(1.0f, 0.0f);
       anim.setDuration(1000); //You can manage the blinking time with this parameter
       anim.setInterpolator(new LinearInterpolator());
       anim.setRepeatCount(Animation.INFINITE);
       photos7.startAnimation(anim);


         // The shake animation comes from resources and runs on the next arrow; rl is the same
         // view as next8, looked up a second time.
         shake = AnimationUtils.loadAnimation(main_11.this,R.anim.vibrate);
        View rl = (View)findViewById(R.id.next8);
        rl.startAnimation(shake);

        // Banner loading needs a network, so it is skipped when checkConnection reports none.
        if (noInternetDialog.checkConnection()){
            bannerad();
        }


        // main_3.pos picks one of three text sets, for 0, 1 or 2. Any other value leaves whatever
        // text the layout itself defines.
        if (main_3.pos == 0){
            txt_14.setText(" 2. Is Hike app safe?\n");
            txt_15.setText(" ☛   Yes, Hike app is completely safe. " +
                    "Some people think it is scam. The spend too much money thinking they will always get profit by winning. But sometimes when they excessively lose the game, they don't get money and feel its a scam.\n\n");


        } else if (main_3.pos == 1){
            txt_14.setText("🔯 Hike messenger कैसे खेलते हैं");
            txt_15.setText(" ☛   यह तीसरा तरीका है जो बेहद आसान हैं इसके लिए आपको सिंपल अपनी बैंक डेटिल्स डालीं है और पैसे सीधे आपके bank account में आ जायेंगे।\n\nतो कुल मिलाकर अगर आप खाली समय मे गेम खेलने के शौकीन है तो आपको Hike messenger खेलने चाहिये जिसे आप मनोरंज के साथ-साथ कुछ पैसे भी कमा सकते है।");

        }else if (main_3.pos == 2){
            txt_14.setText(" How to Play Runner No. 1");
            txt_15.setText(" ☛   Tournaments : In the Hike app select the game Runner No. 1. Select a tournament from the list of available tournaments. Confirm tournament fees and start your game. You can play unlimited number of times while the tournament is live. ");

        }


        next8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is a static flag that checkAds reads two seconds later. 0 moves on to
                // main_12, and 1 stays here and opens the offer page. A second tap
                // inside that delay overwrites it for every pending check.
                main_1.data = 0;
                checkAds();
            }
        });

        img_image_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each image view sets flag 1, so the delayed check ends by opening the offer page
                // instead of moving on.
                main_1.data = 1;
                checkAds();
            }
        });

        img_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        img_23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        photos7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });


    }


    // Shows an interstitial once every adsModel.getCounter() clicks, then moves on
    private void checkAds() {
        // Shown first so the user sees progress during the fixed two-second delay before any
        // decision is made.
        loadingDialog.show();
        // A Handler built with no arguments uses the calling thread's looper, here the main
        // thread, so the delayed body runs on the UI thread and can start activities and touch
        // views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With res_ads false no ad is considered at all, and the outer else simply carries
                // out the tap.
                if (SplashActivity.res_ads ) {
                    // increment counts taps since the last interstitial. For example, with
                    // getCounter() at 3 and increment at 1, the first tap bumps it to 2, the
                    // second bumps it to 3, and the third matches, tries to show an ad, and resets
                    // increment to 1.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The interstitial choice reads SplashActivity.addtype, while bannerad
                        // reads adsModel.getAdtype().
                        if (SplashActivity.addtype.equals("facebook")){
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment=1;
                                // For flag 0 the next screen is started before show() is called.
                                // For flag 1 only load_cat is set to 1, and the offer page is not
                                // opened here.
                                if (main_1.data == 0) {
                                    Intent intent = new Intent(main_11.this, main_12.class);
                                    startActivity(intent);
                                } else if (main_1.data == 1) {
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // A true CustomInterstitialAds.ads is treated as a load still
                                // pending, so checkAds runs again one second later. That re-shows
                                // the dialog and waits another two seconds, so each retry cycle
                                // takes three seconds.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    }, 1000);
                                } else {
                                    // No ad is coming, so the tap proceeds without one. increment
                                    // still equals getCounter(), so the next tap will try for an
                                    // ad again.
                                    loadingDialog.dismiss();
                                    if (main_1.data==0){
                                        Intent intent = new Intent(main_11.this, main_12.class);
                                        startActivity(intent);
                                    }else if (main_1.data==1){
                                        chrome_Custom();
                                    }
                                }
                            }
                        }else if (SplashActivity.addtype.equals("admob")){
                            // Same steps as the facebook branch, but checks the admob interstitial
                            // with isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                                loadingDialog.dismiss();
                                SplashActivity.increment=1;
                                if (main_1.data == 0) {
                                    Intent intent = new Intent(main_11.this, main_12.class);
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
                                        Intent intent = new Intent(main_11.this, main_12.class);
                                        startActivity(intent);
                                    } else if (main_1.data==1){
                                        chrome_Custom();
                                    }
                                }
                            }
                        }
                    } else {
                        // No ad is due yet, so this tap is counted and carried out straight away.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        if (main_1.data==0){
                            Intent intent = new Intent(main_11.this, main_12.class);
                            startActivity(intent);
                        } else if (main_1.data==1){
                            chrome_Custom();
                        }
                    }
                } else {
                    loadingDialog.dismiss();
                    if (main_1.data==0){
                        Intent intent = new Intent(main_11.this, main_12.class);
                        startActivity(intent);
                    } else if (main_1.data==1){
                        chrome_Custom();
                    }
                }
            }
        },2000);
    }

    private void bannerad() {
        // Returns without a banner when ads are off or adsModel is null. An empty ad type is
        // handled the same way as facebook.
        if (SplashActivity.res_ads){
            if (SplashActivity.adsModel == null )
                return;
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")){
                // The facebook banner is 50 dp high and takes its placement id from getFbBanner().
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
                // The ad unit id must be set before loadAd. The view is added to the container
                // first, and then a default request with no extras is built and sent.
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }



    private void chrome_Custom() {

        // Builds a custom tab with the purple_200 toolbar color, binds it to pack and opens url in
        // it.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        int color = Color.parseColor("#FF0000");
        builder.setToolbarColor(color);
    }
}
