/*
 * Shows a screen of seven tappable images that either advance to main_4 or open an external page
 * in a Custom Tab, with an interstitial ad possibly shown in between. onCreate binds the views and
 * starts the shake animation on two images. It loads native and banner ads only when
 * NoInternetDialog reports a connection, and it stores the "pos" extra in the static pos, which
 * main_4 later reads. Each click writes the shared static main_1.data before calling checkAds,
 * because the delayed callback reads it. checkAds depends on static state held in SplashActivity
 * (res_ads, adsModel, addtype, increment, load_cat) and in CustomInterstitialAds.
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

public class main_3 extends AppCompatActivity {

    /**
     * Bound in onCreate. Each image's click listener ends in checkAds.
     */
    ImageView img1, img2, img3, img4, img5, img6, img7;
    /**
     * Passed to setPackage in chrome_Custom, so the Custom Tab is directed at this one browser
     * package.
     */
    public static final String pack = "com.android.chrome";
    /**
     * Public, static and non-final, so chrome_Custom reads whatever value it holds at the moment
     * of each launch.
     */
    public static String url = "https://552.win.qureka.com/intro";
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Static so that it outlives this activity: main_4 reads main_3.pos to choose which of its
     * three texts to show. It is 0 when the extra is missing.
     */
    public static int pos=0;
    /**
     * A single Animation instance is shared by img4 and img5.
     */
    Animation shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_3);

        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img7 = findViewById(R.id.img7);


        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);



        // The vibrate animation is loaded once, and both views are looked up again by id to start
        // it.
        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        findViewById(R.id.img4).startAnimation(shake);
        findViewById(R.id.img5).startAnimation(shake);


        // Without a connection no ad is requested, and banner_container stays empty.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
        bannerad();
        }

        // A missing "pos" extra yields 0, which main_4 treats as its first topic.
        pos = getIntent().getIntExtra("pos",0);




        // Only img1 sets data to 0, which opens main_4. Every other image sets 1, which keeps the
        // user here and opens the offer page.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 0;
                checkAds();

            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });

        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });

        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });

        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data=1;
                checkAds();
            }
        });


    }


    /**
     * Picks the banner network from adsModel.getAdtype(). "facebook" or an empty type uses the
     * Audience Network banner with getFbBanner(), and "admob" uses a Google Mobile Ads BANNER with
     * getBannerKey(). Any other type adds nothing, and the method returns early when res_ads is
     * false or adsModel is null.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) return;
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(main_3.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                // The view goes into banner_container before loadAd, so the ad fills that slot
                // once it arrives.
                adContainer.addView(adView);
                adView.loadAd();

            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {

                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(SplashActivity.adsModel.getBannerKey());

                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(mAdView);

                // A plain request with no targeting or extras.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }


    }




    /**
     * Shows the loading dialog, waits 2000 ms, then decides whether an interstitial is due. Every
     * path that ends without a retry dismisses the dialog and then acts on main_1.data: 0 starts
     * main_4, 1 opens the offer page (when an ad is shown, by setting
     * SplashActivity.load_cat to 1 for its close).
     */
    private void checkAds() {
        // Shown first so the user sees progress through the 2000 ms delay. The retry path shows it
        // again on each pass.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads) {
                    // This check acts as a frequency cap. Example: with getCounter() 3 and
                    // increment 1, the first tap raises increment to 2 and the second to 3, both
                    // navigating without an ad. The third tap matches, and if an ad is loaded it
                    // is shown and increment goes back to 1.
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // The network is chosen by SplashActivity.addtype, not by
                        // adsModel.getAdtype() as in bannerad.
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {  //checking if the facebook ad is loaded.
                                loadingDialog.dismiss();
                                // Resetting to 1 restarts the count, so the next interstitial
                                // needs counter taps again.
                                SplashActivity.increment = 1;
                                if(main_1.data==0){
                                    Intent intent = new Intent(main_3.this , main_4.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    // For data 1 the Custom Tab is not opened here.
                                    SplashActivity.load_cat = 1;

                                }

                                // displaying the ads.
                                CustomInterstitialAds.interstitialAd.show();

                            } else if (CustomInterstitialAds.ads)
                            {
//                              Delaying for 1 seconds if ads is not loaded to load the ads again.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // While the ad is not loaded and CustomInterstitialAds.ads
                                        // stays true, this repeats every 1000 ms plus checkAds'
                                        // own 2000 ms. increment keeps its value, so each retry
                                        // still matches the counter.
                                        checkAds();
                                    }
                                }, 1000);
                            }

                            else {
                                // No ad will come, so the action runs at once. increment is not
                                // reset, so the next tap is again an ad slot.
                                loadingDialog.dismiss();

                                if(main_1.data==0){
                                    Intent intent = new Intent(main_3.this , main_4.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    chrome_Custom();

                                }
                            }

                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Same structure as the Audience Network branch, using the Google
                            // interstitial's isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) { // checking if the google ad is loaded.
                                loadingDialog.dismiss();
                                // Reset here as well, only when an ad is actually shown.
                                SplashActivity.increment = 1;
                                if(main_1.data==0){
                                    Intent intent = new Intent(main_3.this , main_4.class);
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
                                // Google fallback without an ad, matching the Audience Network
                                // fallback above.
                                loadingDialog.dismiss();
                                if(main_1.data==0){
                                    Intent intent = new Intent(main_3.this  , main_4.class);
                                    startActivity(intent);
                                }else if(main_1.data==1){
                                    chrome_Custom();

                                }
                            }

                        }

                    } else {
//                            increasing increment here

                        SplashActivity.increment++;
                        // Non-slot taps reach this point after increment is raised by one.
                        loadingDialog.dismiss();
                        if(main_1.data==0){
                            Intent intent = new Intent(main_3.this , main_4.class);
                            startActivity(intent);
                        }else if(main_1.data==1){
                            chrome_Custom();

                        }
                    }
                } else {
                    // With res_ads false the counter is neither read nor changed.
                    loadingDialog.dismiss();
                    if(main_1.data==0){
                        Intent intent = new Intent(main_3.this , main_4.class);
                        startActivity(intent);
                    }else if(main_1.data==1){
                        chrome_Custom();

                    }

                }


            }
        }, 2000);

    }

    /**
     * Builds a Custom Tab with the purple_200 toolbar colour and opens url in it.
     */
    private void chrome_Custom() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this , R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        // The package is set on the built intent, so launchUrl targets only that browser.
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));

        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
