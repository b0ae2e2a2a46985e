/*
 * Runs the next guide screen with the same tap flow as main_7: each tap stores its target in the
 * static main_1.data and shows a loading dialog. Two seconds on, checkAds decides from the static
 * state in SplashActivity and CustomInterstitialAds whether to show an interstitial, poll for one,
 * or move on to main_9 for data 0 or chrome_Custom for data 1. onCreate sets txt_10 from
 * main_3.pos, animates the arrow and photos4, and loads native and banner ads only when online.
 * Because increment lives in SplashActivity, taps here continue the count left by earlier screens.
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
 * One step of the guide: shows the text for main_3.pos, native and banner ads when online, and
 * routes taps through checkAds. The next5 arrow opens main_9, while the images open the offer
 * page.
 */
public class main_8 extends AppCompatActivity {
    /**
     * Filled with one of three fixed texts chosen by main_3.pos; other values leave it as it is.
     */
    TextView txt_10;
    /**
     * next5 leads to main_9; img_16 and img_17 lead to the custom tab.
     */
    ImageView next5, img_16, img_17;
    /**
     * Its loadNativeAds runs only after a successful connection check.
     */
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Blinking image that also acts as a link to the custom tab.
     */
    ImageView photos4;
    Animation shake;
    /**
     * Read by chrome_Custom at launch time; being public, static and non-final, it can be
     * reassigned from any class.
     */
    public static String url = "https://552.win.qureka.com/intro";
    /**
     * setPackage receives this, so the tab opens in that app rather than through a chooser.
     */
    public static final String pack = "com.android.chrome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before the lookups below, which would otherwise return null.
        setContentView(R.layout.activity_main_8);

        txt_10 = findViewById(R.id.txt_10);
        next5 = findViewById(R.id.next5);
        img_16 = findViewById(R.id.img_16);
        img_17 = findViewById(R.id.img_17);
        photos4 = findViewById(R.id.photos4);



        customNativeAds = new CustomNativeAds(this);

        // Covers the 2 s wait in checkAds; each branch that proceeds dismisses it.
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        //animattion
        shake = AnimationUtils.loadAnimation(this, R.anim.vibrate);
        // Same view as next5; the vibrate resource animates the forward arrow.
        View next = findViewById(R.id.next5);
        next.startAnimation(shake);


        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // A linear fade from opaque to clear over one second that restarts from opaque each cycle,
        // so photos4 keeps blinking.
        photos4.startAnimation(animation);





        // Native and banner ads are requested only with a connection; everything after this runs
        // either way.
        if(noInternetDialog.checkConnection()){
            customNativeAds.loadNativeAds();
            bannerad();
        }
        // Unmatched pos values fall through all three checks and leave txt_10 unchanged.
        if(main_3.pos == 0){
            String txt12 = "3. Choose battle 1v1 or tournament - Then, either compete with other players in 1v1 matches, join a tournament or register yourself for an upcoming tournament.\n\n" ;

            txt_10.setText(txt12);
        }else
            if(main_3.pos == 1) {
                String txt12 = "🔯   अगर आपको Hike App गूगल प्ले स्टोर में नहीं मिलता है तो आप इस तरीके का इस्तेमाल करें और Hike messenger की वेबसाइट से Hike App Download करें।" ;

                txt_10.setText(txt12);
        }else
                if(main_3.pos == 2) {
                    String txt12 = "🔯   Run out : Fast Paced Cricket Based messenger\n\n" +
                            "☛  Cricket in India is nothing less than a religion. So anything to do with cricket and everybody is out with their own set of likes and dislikes along with their own expertise. Now, one doesn’t really need to be a fan to understand that all the three aspects of cricket" ;

                    txt_10.setText(txt12);
        }


        // Forward arrow: data 0 sends each proceeding path of checkAds to main_9.
        next5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // data is a static shared across screens and read only when the checkAds runnable
                // fires, so the last tap before then decides the target.
                main_1.data = 0;
                checkAds();
            }
        });

        img_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 1 tells checkAds to stay here and open the offer page.
                main_1.data = 1;
                checkAds();


            }
        });

        // Same as img_16: data 1, then checkAds.
        img_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
                checkAds();

            }
        });

        // Taps on the blinking image also lead to the offer page.
        photos4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                main_1.data = 1;
                checkAds();



            }
        });


    }

    /**
     * Adds one banner to banner_container when ads are on. It picks the network from
     * adsModel.getAdtype(), while checkAds uses SplashActivity.addtype, so the two choices are
     * independent.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            // Without a model there is no placement or unit ID, so no banner is added.
            if (SplashActivity.adsModel == null){
                return;
            }else {
                // An empty adtype falls to the Facebook banner; unknown values add nothing.
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {

                    // 50 dp Facebook banner using the fbBanner placement ID, loaded after it is
                    // placed in the container.
                    com.facebook.ads.AdView bannerAdView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(bannerAdView);
                    bannerAdView.loadAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {


                    // AdMob banner: the size and the unit ID from getBannerKey() are set before
                    // loadAd.
                    com.google.android.gms.ads.AdView adbanner = new com.google.android.gms.ads.AdView(this);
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
     * Called after each tap. It shows the dialog and waits 2 s, then either proceeds at once (ads
     * off, or not yet the counter-th tap) or, on the counter-th tap, shows a loaded interstitial,
     * polls every second while CustomInterstitialAds.ads is true, or gives up and proceeds.
     */
    private void checkAds() {
        loadingDialog.show();
        // new Handler() uses the main thread's looper here, so run is executed on the UI thread.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        if (SplashActivity.res_ads) {
                            // Example: with getCounter() at 2 and increment at 1, one tap raises
                            // increment to 2 and proceeds. The next tap matches and, once an ad
                            // shows, resets increment to 1, giving an ad on every second tap.
                            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                                // The static addtype picks the interstitial SDK; each branch
                                // checks its own ad object for readiness.
                                if (SplashActivity.addtype.equals("facebook")) {
                                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                         loadingDialog.dismiss();
                                        SplashActivity.increment =1;
                                        // For data 0, main_9 starts before show(), so the ad
                                        // covers it. For data 1, only load_cat becomes 1, and
                                        // chrome_Custom is not called here.
                                        if(main_1.data == 0){
                                            Intent intent = new Intent(main_8.this,main_9.class);
                                            startActivity(intent);

                                        }else
                                        if(main_1.data == 1){

                                            SplashActivity.load_cat =1;


                                        }
                                        CustomInterstitialAds.interstitialAd.show();
                                    } else {
                                        // Still loading: checkAds runs again in 1 s, re-showing
                                        // the dialog and waiting another 2 s, about 3 s per retry,
                                        // for as long as ads stays true.
                                        if (CustomInterstitialAds.ads){
                                            new android.os.Handler().postDelayed(
                                                    new Runnable() {
                                                        public void run() {
                                                            checkAds();
                                                        }
                                                    },
                                                    1000);
                                        }else {
                                            // increment is not reset when giving up, so the next
                                            // tap retries the interstitial.
                                            loadingDialog.dismiss();
                                            if(main_1.data == 0){
                                                Intent intent = new Intent(main_8.this,main_9.class);
                                                startActivity(intent);

                                            }else
                                            if(main_1.data == 1){

                                                chrome_Custom();


                                            }

                                        }
                                    }
                                } else if (SplashActivity.addtype.equals("admob")) {
                                    // Same flow as the facebook branch, using the AdMob
                                    // interstitial.
                                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                        loadingDialog.dismiss();
                                        SplashActivity.increment =1;
                                        if(main_1.data == 0){
                                            Intent intent = new Intent(main_8.this,main_9.class);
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
                                                Intent intent = new Intent(main_8.this,main_9.class);
                                                startActivity(intent);

                                            }else
                                            if(main_1.data == 1){

                                                chrome_Custom();


                                            }

                                        }
                                    }
                                }


                            } else {

                                // Counting tap: increment grows by one, then the tap proceeds with
                                // no ad.
                                SplashActivity.increment++;
                                loadingDialog.dismiss();
                                if(main_1.data == 0){
                                    Intent intent = new Intent(main_8.this,main_9.class);
                                    startActivity(intent);

                                }else
                                    if(main_1.data == 1){

                                        chrome_Custom();

                                    }

                            }
                        } else {
                            // Ads disabled: after the wait, proceed straight to the target.
                            loadingDialog.dismiss();
                            if(main_1.data == 0){
                                Intent intent = new Intent(main_8.this,main_9.class);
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
     * Launches url in a custom tab with a purple_200 toolbar, restricted to pack. checkAds calls
     * it for data 1 when no interstitial is shown.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_8.this, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        customTabsIntent.launchUrl(this, Uri.parse(url));
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
