/*
 * Starts the app by initialising OneSignal and the Retrofit API. When online, it posts the package
 * name as a multipart form to fetch the ad config. The result goes into static fields that
 * MainActivity reads: adsModel, res_ads, addtype and the counters increment and exit_int. A
 * non-null config starts the interstitial load through CustomInterstitialAds. A null body or a
 * failed request turns ads off and opens MainActivity at once.
 */
package com.example.mpltipsguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.mpltipsguide.Utils.AdsModel;
import com.example.mpltipsguide.Utils.ApiClient;
import com.example.mpltipsguide.Utils.ApiInterface;
import com.example.mpltipsguide.Utils.CustomInterstitialAds;
import com.example.mpltipsguide.Utils.NoInternetDialog;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.onesignal.OneSignal;

import java.io.UnsupportedEncodingException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    CustomInterstitialAds customInterstitialAds;
    ApiInterface apiInterface;
    public static int splashAds = 0;
    LottieAnimationView loadingAnimation;
    NoInternetDialog noInternetDialog;
    private AdView adView;
    public static AdsModel adsModel;
    /**
     * Set when a config arrives, and false before that or when the config request fails or returns
     * no body. MainActivity then skips all ads.
     */
    public static boolean res_ads = false;
    /**
     * Counts taps toward the next interstitial: MainActivity compares it with
     * adsModel.getCounter(), adds one on taps that show no ad and resets it to 1 after showing
     * one.
     */
    public static int increment = 1;
    public static int exit_int = 0;
    public static int load_cat= 0;
    /**
     * MainActivity picks the interstitial SDK by comparing this with "facebook" and "admob", and
     * this class does not assign it after its initial empty value.
     */
    public static String addtype = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A new start shows its own splash ad, also when the process outlived the last exit.
        splashAds = 0;
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // getClient() declares UnsupportedEncodingException, and that exception is only logged
        // here.
        try {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        loadingAnimation = new LottieAnimationView(this);
        loadingAnimation.setVisibility(View.VISIBLE);
        customInterstitialAds = new CustomInterstitialAds(this);
        noInternetDialog = new NoInternetDialog(this);
        // The config is requested only when a connection is present.
        if (noInternetDialog.checkConnection()){
            callAds();
        }
    }
    private void homeScreen() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
    private void callAds() {
        // The server identifies the app by its package name, sent as the single form field
        // "package_name".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("package_name", getApplicationContext().getPackageName())
                .build();
        Call<AdsModel> call = apiInterface.getAds(requestBody);
        // Retrofit's enqueue runs the request in the background and on Android calls back on the
        // main thread, so these callbacks can start activities directly.
        call.enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                loadingAnimation.setVisibility(View.VISIBLE);
                res_ads = true;
                // body() is null for an unsuccessful HTTP response, and that case disables ads
                // and opens the home screen.
                adsModel = response.body();
                if (adsModel == null){
                    loadingAnimation.setVisibility(View.GONE);
                    res_ads = false;
                    homeScreen();
                }else{
                    // With a config, this callback only starts the interstitial load and does not
                    // open MainActivity itself.
                    customInterstitialAds.loadInterstitialAds();
                }
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                // A failed request, such as a network or parsing error, turns ads off and still
                // opens MainActivity. The error message is then shown as a toast after finish().
                res_ads = false;
                loadingAnimation.setVisibility(View.GONE);
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
                Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
