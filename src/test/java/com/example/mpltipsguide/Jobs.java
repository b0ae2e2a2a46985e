package com.example.mpltipsguide;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * What the job tests share: the admin server on this machine, answered by MockWebServer, and the
 * app run from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Jobs {
    final MockWebServer server = new MockWebServer();
    final App app = new App();

    @Before
    public void setUp() throws IOException {
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        App.reset();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Starts the app with the server's answer and lets the splash run; returns the screen on top. */
    Activity launch(MockResponse answer) throws InterruptedException {
        server.enqueue(answer);
        app.launch();
        app.run(1000);
        return app.current();
    }

    static String configJson(String adtype, String fbInterstitial, String interstitialKey) {
        return "{\"id\":\"1\",\"counter\":2,\"adtype\":\"" + adtype + "\",\"fb_interstitial\":\"" + fbInterstitial
                + "\",\"interstitial_key\":\"" + interstitialKey + "\",\"fb_banner\":\"fb-banner\",\"banner_key\":\"admob-banner\""
                + ",\"fb_native\":\"fb-native\",\"native_key\":\"admob-native\",\"success\":1}";
    }

    static MockResponse config(String adtype, String fbInterstitial, String interstitialKey) {
        return new MockResponse().setBody(configJson(adtype, fbInterstitial, interstitialKey));
    }

    static MockResponse facebook() {
        return config("facebook", "fb-interstitial", "admob-interstitial");
    }

    static MockResponse adsOff() {
        return new MockResponse().setResponseCode(404);
    }

    /** The interstitials shown so far, as the ad stand-ins report them. */
    static List<String> adsShown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }

    void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
