/*
 * Shows a home screen with three image buttons and a banner ad, and puts an interstitial ad in
 * front of some navigations and of exit, using the config that SplashActivity keeps in static
 * fields. onCreate requests the banner and native ads only when online, then wires each button to
 * checkAds with its index. checkAds and refresh_exit each wait two seconds behind a loading
 * dialog. Then they show a loaded interstitial, retry every second while CustomInterstitialAds.ads
 * is true, or go straight on. This class also updates the static counters SplashActivity.increment
 * and SplashActivity.exit_int.
 */
package com.example.mpltipsguide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.mpltipsguide.Utils.CustomInterstitialAds;
import com.example.mpltipsguide.Utils.CustomNativeAds;
import com.example.mpltipsguide.Utils.NoInternetDialog;
import com.example.mpltipsguide.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    ImageView main_btn_1;
    ImageView main_btn_2;
    ImageView main_btn_3;
    Animation shake;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        main_btn_1 = findViewById(R.id.main_btn_1);
        main_btn_2 = findViewById(R.id.main_btn_2);
        main_btn_3 = findViewById(R.id.main_btn_3);

        // The helpers and dialogs are built before the connection check because the button
        // handlers and onBackPressed use loadingDialog and noInternetDialog whether or not the
        // device is online.
        customNativeAds=new CustomNativeAds(this);
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(MainActivity.this);
        // Offline, neither the banner nor the native ads are requested, but the click listeners
        // below are still attached.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            customNativeAds.loadNativeAds();
        }

        // The button indices 0, 1 and 2 become the pos given to checkAds, which picks the target
        // activity from them: 0 opens main_1, and 1 or 2 open main_3, each with a matching "pos"
        // extra.
        main_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        main_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });
        main_btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });
    }

    /**
     * Adds a single banner to banner_container, choosing the SDK from adsModel.getAdtype().
     * Nothing is added unless a config arrived (res_ads) and adsModel is set, and a type other
     * than "facebook", empty or "admob" adds nothing.
     */
    private void bannerad() {
        if (SplashActivity.res_ads){
            if (SplashActivity.adsModel == null){
                return;
            }else{
                // An empty ad type falls back to the Facebook banner, so a config with no type
                // still gets a banner.
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")){
                    com.facebook.ads.AdView adView=new com.facebook.ads.AdView(MainActivity.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                }else if (SplashActivity.adsModel.getAdtype().equals("admob")){
                    // The AdMob view needs its size and ad unit id set before loadAd is called,
                    // and the request is built with no extra options.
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
     * Shows the loading dialog, then after 2000 ms decides whether this tap shows an interstitial.
     * An ad is due only when adsModel.getCounter() equals SplashActivity.increment; otherwise
     * increment grows by one and the screen opens directly. Example with counter 3: the first tap
     * finds increment 1 and raises it to 2, the second raises it to 3, and the third matches,
     * shows the ad if loaded and resets increment to 1. The SDK is chosen from
     * SplashActivity.addtype, not from adsModel.getAdtype().
     */
    private void checkAds(final int pos) {
        loadingDialog.show();
        // new Handler() binds to the looper of the calling thread, here the main thread of a
        // click, so the delayed check and the startActivity calls run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads){
                    if (SplashActivity.adsModel == null){
                        loadingDialog.dismiss();
                    }else{
                        if (SplashActivity.adsModel.getCounter() == SplashActivity.increment){
                            if (SplashActivity.addtype.equals("facebook")){
                                // A loaded ad resets increment to 1, so the count toward the next
                                // ad starts over, and the target screen is started before show()
                                // is called.
                                if (CustomInterstitialAds.interstitialAd.isAdLoaded()){
                                    loadingDialog.dismiss();
                                    SplashActivity.increment = 1;
                                    if (pos == 0){
                                        startActivity(new Intent(MainActivity.this, main_1.class)
                                                .putExtra("pos",0));
                                    }else if (pos == 1){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",1));
                                    }else if (pos==2){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",2));
                                    }
                                    CustomInterstitialAds.interstitialAd.show();
                                }else if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    },1000);
                                } else{
                                    // With no ad loaded and none pending, the screen opens without
                                    // an ad and increment is not reset, so it still equals the
                                    // counter and the next tap tries the ad again.
                                    loadingDialog.dismiss();
                                    if (pos == 0){
                                        startActivity(new Intent(MainActivity.this, main_1.class)
                                                .putExtra("pos",0));
                                    }else if (pos == 1){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",1));
                                    }else if (pos==2){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",2));
                                    }
                                }
                            }else if (SplashActivity.addtype.equals("admob")){
                                // The AdMob branch mirrors the Facebook one, using
                                // ginterstitialAd.isLoaded() and show() with the same reset, retry
                                // and fallback rules.
                                if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                                    loadingDialog.dismiss();
                                    SplashActivity.increment = 1;
                                    if (pos == 0){
                                        startActivity(new Intent(MainActivity.this, main_1.class)
                                                .putExtra("pos",0));
                                    }else if (pos == 1){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",1));
                                    }else if (pos==2){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",2));
                                    }
                                    CustomInterstitialAds.ginterstitialAd.show();
                                }else if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    },1000);

                                } else{
                                    loadingDialog.dismiss();
                                    if (pos == 0){
                                        startActivity(new Intent(MainActivity.this, main_1.class)
                                                .putExtra("pos",0));
                                    }else if (pos == 1){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",1));
                                    }else if (pos==2){
                                        startActivity(new Intent(MainActivity.this, main_3.class)
                                                .putExtra("pos",2));
                                    }
                                }
                            }
                        }else{
                            // When it is not this tap's turn, the tap is counted and the screen
                            // opens directly, with no ad.
                            SplashActivity.increment = SplashActivity.increment + 1;
                            loadingDialog.dismiss();
                            if (pos == 0){
                                startActivity(new Intent(MainActivity.this, main_1.class)
                                        .putExtra("pos",0));
                            }else if (pos == 1){
                                startActivity(new Intent(MainActivity.this, main_3.class)
                                        .putExtra("pos",1));
                            }else if (pos==2){
                                startActivity(new Intent(MainActivity.this, main_3.class)
                                        .putExtra("pos",2));
                            }
                        }
                    }
                }else{
                    // Without a config every tap opens its screen after the 2000 ms wait, and
                    // increment is left unchanged.
                    loadingDialog.dismiss();
                    if (pos == 0){
                        startActivity(new Intent(MainActivity.this, main_1.class)
                                .putExtra("pos",0));
                    }else if (pos == 1){
                        startActivity(new Intent(MainActivity.this, main_3.class)
                                .putExtra("pos",1));
                    }else if (pos==2){
                        startActivity(new Intent(MainActivity.this, main_3.class)
                                .putExtra("pos",2));
                    }
                }
            }
        },2000);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Exit!");
        alertDialog.setMessage("Are You Sure you want to Exit?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // With ads enabled, Yes only tries the exit ad when connected. Offline, it goes
                // straight to ExitActivity.
                if (SplashActivity.res_ads){
                    dialog.dismiss();
                    if (noInternetDialog.checkConnection()) {
                        refresh_exit();
                    } else {
                        startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    }
                }else{
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    startActivity(intent);
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Uses the same two-second wait and one-second retry as checkAds but keeps no counter, so an
     * exit ad is tried on every confirmed exit while online. When the interstitial is shown,
     * ExitActivity is not started here and exit_int is set to 1 instead. With no ad loaded and
     * none pending, or without a config, ExitActivity opens directly.
     */
    private void refresh_exit() {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashActivity.res_ads){
                    if (SplashActivity.addtype.equals("facebook")){
                        if (CustomInterstitialAds.interstitialAd.isAdLoaded()){
                            loadingDialog.dismiss();
                            // exit_int = 1 marks that the exit ad was shown, and this class only
                            // ever writes the value.
                            SplashActivity.exit_int = 1;
                            CustomInterstitialAds.interstitialAd.show();
                        }else if (CustomInterstitialAds.ads) {
                            // Each retry calls refresh_exit again, which shows the loading dialog
                            // and waits a further 2000 ms before checking the ad.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refresh_exit();
                                }
                            },1000);
                        } else{
                            loadingDialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                            startActivity(intent);
                        }
                    }else if (SplashActivity.addtype.equals("admob")){
                        if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                            loadingDialog.dismiss();
                            SplashActivity.exit_int = 1;
                            CustomInterstitialAds.ginterstitialAd.show();
                        }else if (CustomInterstitialAds.ads) {
                            // The AdMob branch retries in the same way, until ginterstitialAd is
                            // loaded or CustomInterstitialAds.ads turns false.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refresh_exit();
                                }
                            },1000);

                        } else{
                            loadingDialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                            startActivity(intent);
                        }
                    }
                }else{
                    loadingDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    startActivity(intent);
                }
            }
        },2000);
    }
}
