/*
 * Checks the splash start: the config request sent to the mock server, how the JSON answer is
 * stored in SplashActivity.adsModel, which network shows the splash interstitial, and the
 * fallbacks when a network, the server or the connection fails. Each case ends with MainActivity
 * on top, except offline, where the splash stays with the no-internet dialog.
 */
package com.example.mpltipsguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.mpltipsguide.Utils.CustomInterstitialAds;
import com.example.mpltipsguide.Utils.NoInternetDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class StartTest extends Jobs {

    @Test
    public void facebookConfigIsReadAndItsSplashAdOpensHome() throws Exception {
        Activity home = launch(facebook());

        // takeRequest returns the config request the launch already sent.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /addmob_admin/api.php HTTP/1.1", request.getRequestLine());
        String body = request.getBody().readUtf8();
        // The package name travels as a multipart form part; its Content-Length of 24 is the
        // length of com.example.mpltipsguide.
        assertTrue(body, body.contains("name=\"package_name\"\r\nContent-Length: 24\r\n\r\ncom.example.mpltipsguide\r\n"));
        assertEquals(2, SplashActivity.adsModel.getCounter());
        assertEquals("facebook", SplashActivity.adsModel.getAdtype());
        assertEquals("fb-interstitial", SplashActivity.adsModel.getFbInterstitial());
        assertEquals("admob-interstitial", SplashActivity.adsModel.getInterstitialKey());
        assertEquals("fb-banner", SplashActivity.adsModel.getFbBanner());
        assertEquals("admob-native", SplashActivity.adsModel.getNativeKey());

        assertEquals(List.of("Facebook interstitial fb-interstitial shown"), adsShown());
        // splashAds ends at 2 whether or not the splash ad was shown, as the AdMob failure case
        // also checks.
        assertEquals(2, SplashActivity.splashAds);
        assertTrue(home instanceof MainActivity);
    }

    @Test
    public void admobConfigShowsTheSplashAdThroughAdmob() throws Exception {
        Activity home = launch(config("admob", "fb-interstitial", "admob-interstitial"));

        assertEquals(List.of("AdMob interstitial admob-interstitial shown"), adsShown());
        assertTrue(home instanceof MainActivity);
    }

    @Test
    public void facebookErrorFallsBackToAdmob() throws Exception {
        // An empty Facebook id makes the Facebook load fail, which switches addtype to admob and
        // shows the AdMob ad instead.
        Activity home = launch(config("facebook", "", "admob-interstitial"));

        assertEquals("admob", SplashActivity.addtype);
        assertEquals(List.of("AdMob interstitial admob-interstitial shown"), adsShown());
        assertTrue(home instanceof MainActivity);
    }

    @Test
    public void admobFailureOpensHomeAtOnce() throws Exception {
        Activity home = launch(config("admob", "fb-interstitial", ""));

        assertEquals(List.of(), adsShown());
        // A failed AdMob load has no further fallback: it clears CustomInterstitialAds.ads and
        // home opens at once.
        assertFalse(CustomInterstitialAds.ads);
        assertEquals(2, SplashActivity.splashAds);
        assertTrue(home instanceof MainActivity);
    }

    @Test
    public void anAdTypeWithNoInterstitialTurnsAdsOffAndTheAppRunsOn() throws Exception {
        // An adtype with no interstitial turns res_ads off; taps and the exit then act as with ads
        // off, even with increment at the counter.
        Activity home = launch(config("startapp", "fb-interstitial", "admob-interstitial"));
        assertTrue(home instanceof MainActivity);
        assertFalse(SplashActivity.res_ads);

        SplashActivity.increment = 2;
        tap(home, R.id.main_btn_1);
        app.run(2100);
        assertTrue(app.current() instanceof main_1);
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(100);
        assertTrue(app.activities.get(app.activities.size() - 1) instanceof ExitActivity);

        // A second launch in the same test needs the statics reset; this config drops the adtype
        // key, and home still opens with no ad.
        App.reset();
        home = launch(new MockResponse().setBody(configJson("facebook", "fb-interstitial", "").replace("\"adtype\":\"facebook\",", "")));
        assertTrue(home instanceof MainActivity);
        assertEquals(List.of(), adsShown());
    }

    @Test
    public void aNewStartInTheSameProcessShowsItsOwnSplashAdAndOpensHome() throws Exception {
        // There is no reset between the two launches, so the second starts with the statics the
        // first left, yet still shows its own splash ad.
        launch(facebook());
        Activity home = launch(facebook());

        assertTrue(home instanceof MainActivity);
        assertEquals(2, adsShown().size());
    }

    @Test
    public void httpErrorTurnsAdsOffAndOpensHome() throws Exception {
        Activity home = launch(adsOff());

        assertFalse(SplashActivity.res_ads);
        // The splash finishes after opening home, and with ads off no banner is added.
        assertTrue(app.activities.get(0).isFinishing());
        assertTrue(home instanceof MainActivity);
        assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void networkFailureTurnsAdsOffOpensHomeAndToastsTheError() throws Exception {
        // A stopped server refuses the connection, so the request fails outright instead of
        // returning an HTTP error.
        server.shutdown();

        app.launch();
        // The failure path opens home within 100 ms, with no wait for an ad.
        app.run(100);

        assertFalse(SplashActivity.res_ads);
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void offlineRequestsNoConfigAndSaysWhy() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);

        // Started directly, not through App.launch, which would wait up to ten seconds for a next
        // activity that never comes.
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), SplashActivity.class);
        app.run(1000);

        assertEquals(0, server.getRequestCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof NoInternetDialog);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, app.activities.size());
    }
}
