/*
 * Checks navigation: the home buttons and their loading wait, the exit dialog with and without
 * ads, screens opened with no config, the guide's forward chain and the texts chosen by
 * main_3.pos. Time advances only through App.run, which also starts every activity asked for in
 * the meantime.
 */
package com.example.mpltipsguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NavigationTest extends Jobs {

    @Test
    public void homeButtonsOpenTheirScreensAfterTheLoadingDialog() throws Exception {
        Activity home = launch(adsOff());

        tap(home, R.id.main_btn_1);
        // run(1800) advances 1900 ms, because its loop also runs at passed == 1800, and run(300)
        // adds 400 ms, so main_1 opens between 1900 and 2300 ms after the tap.
        app.run(1800);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home, app.current());
        app.run(300);
        assertTrue(app.current() instanceof main_1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // home is still alive under main_1, so it can be tapped again; main_btn_2 leads to main_3
        // with pos 1 and main_btn_3 with pos 2.
        tap(home, R.id.main_btn_2);
        app.run(2100);
        assertTrue(app.current() instanceof main_3);
        assertEquals(1, main_3.pos);

        tap(home, R.id.main_btn_3);
        app.run(2100);
        assertTrue(app.current() instanceof main_3);
        assertEquals(2, main_3.pos);
    }

    @Test
    public void exitNoClosesTheDialogAndYesWithAdsOffClosesTheApp() throws Exception {
        Activity home = launch(adsOff());

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.run(100);
        assertFalse(dialog.isShowing());
        assertEquals(home, app.current());

        home.onBackPressed();
        // With ads off, Yes starts ExitActivity at once, and its finishAffinity leaves it
        // finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(100);
        Activity exit = app.activities.get(app.activities.size() - 1);
        assertTrue(exit instanceof ExitActivity);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitYesWithAdsOnShowsTheExitAdWhoseCloseOpensExitActivity() throws Exception {
        Activity home = launch(facebook());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With ads on, Yes waits as a tap does: home is still current after 1900 ms, then the exit
        // ad shows and its close starts ExitActivity.
        app.run(1800);
        assertEquals(home, app.current());
        app.run(300);

        // The first entry is the splash ad; the second is the exit ad, which uses the same
        // Facebook id.
        assertEquals(List.of("Facebook interstitial fb-interstitial shown", "Facebook interstitial fb-interstitial shown"), adsShown());
        assertTrue(app.activities.get(app.activities.size() - 1) instanceof ExitActivity);
        assertEquals(0, SplashActivity.exit_int);
    }

    @Test
    public void exitYesOfflineWithAdsOnOpensExitActivity() throws Exception {
        Activity home = launch(facebook());
        // The network is dropped after the config was read, so ads are still on when Yes is
        // pressed, yet ExitActivity starts within 100 ms.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(100);

        assertTrue(app.activities.get(app.activities.size() - 1) instanceof ExitActivity);
    }

    @Test
    public void screensOpenedBeforeAnyConfigGoOnWithoutAds() {
        // As when Android brings the app back on a screen in a new process: no splash has run.
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), MainActivity.class);
        // After App.reset, adsModel is null, so taps must go on without ads instead of waiting for
        // one.
        tap(home, R.id.main_btn_1);
        app.run(2100);
        assertTrue(app.current() instanceof main_1);

        tap(app.start(new Intent(RuntimeEnvironment.getApplication(), main_5.class), main_5.class), R.id.next2);
        app.run(2100);
        assertTrue(app.current() instanceof main_6);
    }

    @Test
    public void guideWalksFromMain1ThroughMain13BackToMain3() throws Exception {
        tap(launch(adsOff()), R.id.main_btn_1);
        app.run(2100);
        // Each id is tapped on the screen the previous one led to, matching the screens list one
        // to one; main_13's next10 leads back to main_3.
        int[] forward = {R.id.img_start, R.id.image_1, R.id.img1, R.id.next1, R.id.next2, R.id.next3, R.id.next4,
                R.id.next5, R.id.next6, R.id.next7, R.id.next8, R.id.next9, R.id.next10};
        List<Class<?>> screens = List.of(main_2.class, main_3.class, main_4.class, main_5.class, main_6.class, main_7.class,
                main_8.class, main_9.class, main_10.class, main_11.class, main_12.class, main_13.class, main_3.class);
        for (int i = 0; i < forward.length; i++) {
            tap(app.current(), forward[i]);
            app.run(2100);
            assertEquals(screens.get(i), app.current().getClass());
            if (app.current() instanceof main_9) {
                assertTrue(text(R.id.txt_11).startsWith("4. Set a particular score"));
            }
        }
        // Entered through main_1 rather than a home button, pos keeps its reset value 0.
        assertEquals(0, main_3.pos);
    }

    @Test
    public void guideTextsFollowThePosOfTheHomeButton() throws Exception {
        Activity home = launch(adsOff());

        tap(home, R.id.main_btn_2);
        app.run(2100);
        // pos 1, from main_btn_2, picks the text set shown in main_4's txt_1.
        tap(app.current(), R.id.img1);
        app.run(2100);
        assertEquals("🔯 HIKE messenger क्या है और HIKE Download करें", text(R.id.txt_1));

        tap(home, R.id.main_btn_3);
        app.run(2100);
        tap(app.current(), R.id.img1);
        app.run(2100);
        // pos 2 picks another set, which also applies two screens later to main_6's txt_7.
        assertEquals("🔯 Sniper – Shoot those zombies down.", text(R.id.txt_1));
        tap(app.current(), R.id.next1);
        app.run(2100);
        tap(app.current(), R.id.next2);
        app.run(2100);
        assertEquals(" \uD83D\uDD2F   Space Breaker – Best Brick Breaker Game Ever", text(R.id.txt_7));
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }
}
