/*
 * Menu screen with eight image tiles. When a connection is found it loads native ads and a banner,
 * and image_4 and image_5 shake to draw attention. Each tile writes a routing flag into the static
 * main_1.data and calls checkAds. checkAds waits two seconds behind a loading dialog, then uses
 * SplashActivity's static ad settings and tap counter to decide whether an interstitial is shown.
 * Flag 0, set only by image_1, then starts main_3; flag 1 opens url in a custom tab through
 * chrome_Custom.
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

public class main_2 extends AppCompatActivity {
    /**
     * image_1 is the only tile that leads to main_3; image_2 through image_8 all route to the
     * custom tab.
     */
    ImageView image_1, image_2, image_3, image_4, image_5, image_6, image_7, image_8;

    LoadingDialog loadingDialog;
    /**
     * Package the custom tab intent is restricted to, so the page opens in that browser app.
     */
    public static final String pack = "com.android.chrome";
    /**
     * Static and not final, so another class can change the page opened for the data 1 route.
     */
    public static String url = "https://552.win.qureka.com/intro";
    Animation shake;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        image_3 = findViewById(R.id.image_3);
        image_4 = findViewById(R.id.image_4);
        image_5 = findViewById(R.id.image_5);
        image_6 = findViewById(R.id.image_6);
        image_7 = findViewById(R.id.image_7);
        image_8 = findViewById(R.id.image_8);
        // Created before the connection check so that loadNativeAds can run inside it.
        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);

        // image_4 and image_5 share one Animation object, so their shakes start together and stay
        // in step.
        findViewById(R.id.image_4).startAnimation(shake);
        findViewById(R.id.image_5).startAnimation(shake);

        // Native ads and the banner are requested only when checkConnection reports a connection;
        // the tiles work either way.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }

        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 0 makes checkAds start main_3 once its delay and any ad have been handled.
                main_1.data = 0;
                checkAds();
            }
        });

        // data 1 makes checkAds open the offer page without leaving this screen.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });
        image_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });
        image_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        image_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });

        image_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });
        image_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                main_1.data = 1;
                checkAds();
            }
        });
    }

    /**
     * Adds a banner for adsModel's ad type to banner_container, treating an empty type as
     * "facebook". Any other type adds nothing, and nothing happens when res_ads is off or adsModel
     * is null.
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
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                // The AdMob unit id comes from getBannerKey, and the size must be set before
                // loadAd.
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                AdRequest req = new AdRequest.Builder().build();
                adView.loadAd(req);
            }
        }
    }

    /*
        check Ads and Data based
    */
    private void checkAds() {
        // The dialog covers the 2000 ms wait and any retry loop; routing branches dismiss it
        // before leaving.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With res_ads off, the last else routes immediately and leaves increment
                // unchanged.
                if (SplashActivity.res_ads) {
                    //counter condition
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                        //check Ads
                        if (SplashActivity.addtype.equals("facebook")) {

                            // Reached when increment equals getCounter(). With a counter of 2 and
                            // increment at 1, the first tap only raises increment to 2, and the
                            // second tap gets here.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Resetting to 1 restarts the count only after an ad is shown; the
                                // no-ad fallback leaves increment at the counter value, so the
                                // next tap tries again.
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_2.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    // With data 1, the ad is shown and load_cat is set, but
                                    // chrome_Custom is not called on this path.
                                    SplashActivity.load_cat = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {
                                // The ad is expected but not ready: checkAds is re-run after 1000
                                // ms, adding another 2000 ms wait, so each poll takes about three
                                // seconds until the ad loads or ads becomes false.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            } else {
                                // The ad is not loaded and no load is pending, so the user is
                                // routed without an ad.
                                loadingDialog.dismiss();
                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_2.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }
                            }

                        } else if (SplashActivity.addtype.equals("admob")) {

                            // Mirrors the branch above for AdMob, checking isLoaded on
                            // ginterstitialAd.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;

                                if (main_1.data == 0) {
                                    Intent browserIntent = new Intent(main_2.this, main_3.class);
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
                                    Intent browserIntent = new Intent(main_2.this, main_3.class);
                                    startActivity(browserIntent);
                                } else if (main_1.data == 1) {
                                    chrome_Custom();
                                }
                            }
                        }

                        //Counter else
                    } else {
                        // Below the counter: this tap is counted and routing happens without an
                        // ad.
                        SplashActivity.increment = SplashActivity.increment + 1;
                        loadingDialog.dismiss();

                        if (main_1.data == 0) {
                            Intent browserIntent = new Intent(main_2.this, main_3.class);
                            startActivity(browserIntent);
                        } else if (main_1.data == 1) {
                            chrome_Custom();
                        }
                    }
                    //res_ads else
                } else {
                    // Ads are disabled, so the user is routed directly.
                    loadingDialog.dismiss();
                    if (main_1.data == 0) {
                        Intent browserIntent = new Intent(main_2.this, main_3.class);
                        startActivity(browserIntent);
                    } else if (main_1.data == 1) {
                        chrome_Custom();
                    }
                }

            }
        }, 2000);
    }

    /**
     * Builds a custom tab with a purple_200 toolbar, restricts its intent to pack, and opens url.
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
