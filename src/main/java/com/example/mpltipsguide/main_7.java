/*
 * Runs one guide screen in which every tap waits behind a loading dialog before it acts. onCreate
 * sets txt_9 from main_3.pos, starts a blinking fade on photos8 and a shake on the forward arrow,
 * and adds a banner only when connected. Each listener stores its target in the static main_1.data
 * and then calls checkAds. Two seconds later checkAds reads the static ad state in SplashActivity
 * and CustomInterstitialAds to show an interstitial, poll again, or go straight on, ending in
 * main_8 for data 0 or chrome_Custom for data 1.
 */
package com.example.mpltipsguide;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

/**
 * One step of the guide: shows the text picked by main_3.pos, adds a banner when online, and sends
 * every tap through checkAds. The next4 arrow leads on to main_8, while the images open the
 * offer page.
 */
public class main_7 extends AppCompatActivity {
    /**
     * Gets one of three fixed texts chosen by main_3.pos; any other pos leaves it unchanged.
     */
    TextView txt_9;
    /**
     * next4 moves forward with data 0; the other three set data 1 and lead to the custom tab.
     */
    ImageView next4, img_image_3, img_14, img_15;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    /**
     * Only its checkConnection result is used here, and only to decide whether bannerad runs.
     */
    NoInternetDialog noInternetDialog;
    ImageView photos8;
    Animation shake;
    /**
     * Page that chrome_Custom opens; it is public, static and non-final, so any class can replace
     * it before a tap reaches chrome_Custom.
     */
    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Package name handed to setPackage, so the custom tab is sent to that app instead of through
     * a browser chooser.
     */
    public static final String pack = "com.android.chrome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById calls below return null until it
        // is inflated.
        setContentView(R.layout.activity_main_7);


        txt_9 = findViewById(R.id.txt_9);
        next4 = findViewById(R.id.next4);
        img_image_3 = findViewById(R.id.img_image_3);
        img_14 = findViewById(R.id.img_14);
        img_15 = findViewById(R.id.img_15);

        photos8 = findViewById(R.id.photos8);

        customNativeAds = new CustomNativeAds(this);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);


        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // Alpha falls from 1 to 0 each second and, under the default restart mode, snaps back to
        // 1, so photos8 blinks for as long as the screen is shown.
        photos8.startAnimation(animation);




        //animattion
        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        // This looks up the same view as next4 again and plays the vibrate animation resource on
        // the forward arrow.
        View next = findViewById(R.id.next4);
        next.startAnimation(shake);


        // Only the banner depends on the connection; the text and listeners below are set offline
        // too, so offline taps still reach checkAds.
        if(noInternetDialog.checkConnection()){
            bannerad();
        }
        // pos 0, 1 and 2 each pick a different fixed text; a value outside these matches no branch
        // and txt_9 keeps its current text.
        if(main_3.pos == 0){
            String txt12 = "2. Choose or select a messenger - Once you have downloaded the Hike messenger, select the messenger that you wish to play. Mobile Premier League has a wise and extensive list offering over ten messengers.\n\n" ;

            txt_9.setText(txt12);
        }else
            if(main_3.pos == 1) {
                String txt12 = " ☛   सबसे पहले गूगल प्ले स्टोर से Hike messenger Download करे या फिर नीचे दिए गए बटन पर क्लिक करें। अब आपकों “DO YOU HAVE A CODE” पर क्लिक करें। अब Refer Code “N6ZRJNNQ” और मोबाइल नंबर डालकर सबमिट करे और अब आपका Hike Account बन चुका है।" ;

                txt_9.setText(txt12);
        }else
                if(main_3.pos == 2) {
                    String txt12= " 🔯   Pro Cricket – A Fans Favorite messenger\n\n"+
                            " ☛  Pro cricket is a fun messenger of cricket in which you have to smash the bowlers around the park by timing your hits perfectly. Maximize your score in this limited over & limited wickets format cricket messenger and win money on Mobile Premier League." ;

                    txt_9.setText(txt12);
        }


        // Forward arrow: with data 0, each path of checkAds that proceeds starts main_8, whether
        // or not an interstitial is shown.
        next4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // main_1.data is static and is read only when the delayed runnable in checkAds
                // runs, so a second tap within the 2 s wait overrides the target of the first.
                main_1.data = 0;
                checkAds();
            }
        });

        img_image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1 tells checkAds to stay here and open the offer page.
                main_1.data = 1;
               checkAds();



            }
        });

        // Same action as img_image_3: data 1, then checkAds.
        img_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
               checkAds();



            }
        });

        img_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
               checkAds();



            }
        });

        // The blinking image behaves like the other images and leads to the offer page.
        photos8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
               checkAds();



            }
        });


    }

    /**
     * Adds one banner view to banner_container when ads are on. The network comes from
     * adsModel.getAdtype(), not from SplashActivity.addtype, which checkAds uses, so the banner
     * and the interstitial pick their networks separately.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            // With no model there is no placement or unit ID to use, so nothing is added.
            if (SplashActivity.adsModel == null){
                return;
            }else {
                // An empty adtype is handled like facebook; any value other than facebook, empty
                // or admob adds no banner.
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {

                    // Facebook banner 50 dp tall using the fbBanner placement ID, attached to the
                    // container and then loaded.
                    com.facebook.ads.AdView bannerAdView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(bannerAdView);
                    bannerAdView.loadAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {


                    com.google.android.gms.ads.AdView adbanner = new com.google.android.gms.ads.AdView(this);
                    // Size and unit ID are both set before loadAd; the unit comes from
                    // getBannerKey().
                    adbanner.setAdSize(AdSize.BANNER);
                    adbanner.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                    RelativeLayout adContanier = findViewById(R.id.banner_container);
                    adContanier.addView(adbanner);
                    AdRequest request = new AdRequest.Builder().build();
                    adbanner.loadAd(request);

                }
            }
        }
    }

    /**
     * Runs after each tap: it shows the dialog, waits 2 s, then routes by main_1.data. If ads are
     * off, or this is not the counter-th tap, it proceeds at once. On the counter-th tap it shows
     * a loaded interstitial, polls each second while CustomInterstitialAds.ads is true, or
     * proceeds without an ad.
     */
    private void checkAds() {
        loadingDialog.show();
        // new Handler() binds to the calling thread's looper, the main thread here, so run
        // executes on the UI thread and may start activities and touch the dialog.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        if (SplashActivity.res_ads) {
                            // Example: with getCounter() returning 3 and increment at 1, the first
                            // tap finds 1 != 3, raises increment to 2 and goes on, and the second
                            // raises it to 3. The third tap matches and tries an interstitial, and
                            // showing one resets increment to 1, so ads come on every third tap.
                            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                                if (SplashActivity.addtype.equals("facebook")) {
                                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                         loadingDialog.dismiss();
                                        SplashActivity.increment =1;
                                        // For data 0, main_8 is started before show(), so the ad
                                        // appears above the next screen. For data 1, only load_cat
                                        // is set, and no custom tab is opened on this path.
                                        if(main_1.data == 0){
                                            Intent intent = new Intent(main_7.this,main_8.class);
                                            startActivity(intent);

                                        }else
                                        if(main_1.data == 1){

                                            SplashActivity.load_cat =1;

                                        }
                                        CustomInterstitialAds.interstitialAd.show();
                                    } else {
                                        // While ads is true the ad counts as still loading, so
                                        // checkAds is called again after 1 s. That call re-shows
                                        // the dialog and adds its own 2 s wait, so each retry
                                        // takes about 3 s, with no limit on retries.
                                        if (CustomInterstitialAds.ads){
                                            new android.os.Handler().postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            checkAds();
                                                        }
                                                    },
                                                    1000);
                                        }else {
                                            // Giving up here leaves increment equal to the
                                            // counter, so the next tap will try an interstitial
                                            // again.
                                            loadingDialog.dismiss();
                                            if(main_1.data == 0){
                                                Intent intent = new Intent(main_7.this,main_8.class);
                                                startActivity(intent);

                                            }else
                                            if(main_1.data == 1){

                                                chrome_Custom();

                                            }

                                        }
                                    }
                                } else if (SplashActivity.addtype.equals("admob")) {
                                    // Mirrors the facebook branch, using the AdMob interstitial
                                    // and its isLoaded check.
                                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                        loadingDialog.dismiss();
                                        SplashActivity.increment =1;
                                        if(main_1.data == 0){
                                            Intent intent = new Intent(main_7.this,main_8.class);
                                            startActivity(intent);

                                        }else
                                            if(main_1.data == 1){

                                                SplashActivity.load_cat =1;

                                            }

                                        CustomInterstitialAds.ginterstitialAd.show();
                                    } else {
                                        if (CustomInterstitialAds.ads){
                                            new android.os.Handler().postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            checkAds();
                                                        }
                                                    },
                                                    1000);
                                        }else {
                                            loadingDialog.dismiss();
                                            if(main_1.data == 0){
                                                Intent intent = new Intent(main_7.this,main_8.class);
                                                startActivity(intent);

                                            }else
                                                if(main_1.data == 1){

                                                    chrome_Custom();

                                                }

                                        }
                                    }
                                }


                            } else {

                                // Not yet the ad tap: count this one and proceed without an ad.
                                SplashActivity.increment++;
                                loadingDialog.dismiss();
                                if(main_1.data == 0){
                                    Intent intent = new Intent(main_7.this,main_8.class);
                                    startActivity(intent);

                                }else
                                    if(main_1.data == 1){

                                        chrome_Custom();

                                    }

                            }
                        } else {
                            // Ads are off: proceed after the wait, without counting.
                            loadingDialog.dismiss();
                            if(main_1.data == 0){
                                Intent intent = new Intent(main_7.this,main_8.class);
                                startActivity(intent);

                            }else
                                if(main_1.data == 1){

                                    chrome_Custom();
                                }

                        }
                    }
                },
                2000);
    }

    /**
     * Opens url in a custom tab with a purple_200 toolbar, pinned to pack. checkAds calls it when
     * data is 1 and no interstitial is shown.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_7.this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
