package com.example.mpltipsguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.mpltipsguide.Utils.CustomInterstitialAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app in Robolectric as its users run it: starts SplashActivity, waits for the config
 * answer, and starts each activity that the app asks for, in order.
 */
class App {
    final List<Activity> activities = new ArrayList<>();
    final List<Intent> opened = new ArrayList<>();
    /** res_ads as the process starts with it, read before any run changes it. */
    private static final boolean RES_ADS_AT_START = SplashActivity.res_ads;

    /** The app keeps its state in statics: each run sets them as a fresh start has them. */
    static void reset() {
        SplashActivity.splashAds = 0;
        SplashActivity.adsModel = null;
        SplashActivity.res_ads = RES_ADS_AT_START;
        SplashActivity.increment = 1;
        SplashActivity.exit_int = 0;
        SplashActivity.load_cat = 0;
        SplashActivity.addtype = "";
        CustomInterstitialAds.ads = true;
        CustomInterstitialAds.interstitialAd = null;
        CustomInterstitialAds.ginterstitialAd = null;
        main_1.data = 0;
        main_3.pos = 0;
    }

    /** Starts the launcher activity and waits, in real time, until the splash opens the next screen. */
    SplashActivity launch() throws InterruptedException {
        SplashActivity splash = start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), SplashActivity.class);
        for (int i = 0; i < 500 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    <T extends Activity> T start(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        activities.add(activity);
        return activity;
    }

    /** Lets the given time pass on the main looper, starting every activity asked for meanwhile. */
    @SuppressWarnings("unchecked")
    void run(long millis) {
        for (long passed = 0; passed <= millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                opened.add(intent);
                if (intent.getComponent() != null) {
                    try {
                        start(intent, (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The activity on top: the last started that is not finishing. */
    Activity current() {
        for (int i = activities.size() - 1; i > 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.get(0);
    }
}
