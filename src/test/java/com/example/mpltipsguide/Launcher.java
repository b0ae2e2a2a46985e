/*
 * Prints a text walk-through of the app. It starts SplashActivity through App, lets five seconds
 * pass, then applies each tap from the taps property and lets ten seconds pass after each. After
 * every step, show() prints only what is new, using counters and last-seen references kept in
 * fields.
 */
package com.example.mpltipsguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as its users do, with the config from the admin server at the
 * system property api.base.url (default http://localhost:8080/), and prints each screen it opens.
 * Run: mvn test -Dtest=Launcher [-Dtaps="main_btn_1 img_start back yes"], where a tap is a view
 * id on the current screen, back, or yes / no on the open dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final App app = new App();
    /**
     * How many entries of app.activities, the "Ads" log and app.opened have already been printed.
     */
    private int shownActivities, shownIntents, shownAds;
    /**
     * The last dialog and toast printed, compared by reference so that the same one is not printed
     * twice.
     */
    private AlertDialog shownDialog;
    private CharSequence shownToast;

    @Test
    public void run() throws InterruptedException {
        // Clears the statics left by any earlier run in this process.
        App.reset();
        app.launch();
        app.run(5000);
        show();
        // An unset or blank property splits into one empty string, which the check below skips.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            Activity activity = app.current();
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if ((tap.equals("yes") || tap.equals("no")) && (ShadowAlertDialog.getLatestAlertDialog() == null
                    || !ShadowAlertDialog.getLatestAlertDialog().isShowing())) {
                System.out.println("no dialog open");
            } else if (tap.equals("yes") || tap.equals("no")) {
                // yes presses the positive button and no presses the negative one, on the latest
                // alert dialog.
                ShadowAlertDialog.getLatestAlertDialog().getButton(tap.equals("yes")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else if (activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())) == null) {
                System.out.println("no view " + tap + " on " + activity.getClass().getSimpleName());
            } else {
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
            // Ten seconds is well past the 2100 ms the job tests allow for a tap's loading wait.
            app.run(10000);
            show();
        }
    }

    private void show() {
        for (; shownActivities < app.activities.size(); shownActivities++) {
            Activity activity = app.activities.get(shownActivities);
            // Finished activities are still listed, and marked, since App keeps every activity it
            // started.
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.findViewById(android.R.id.content));
        }
        for (; shownAds < ShadowLog.getLogsForTag("Ads").size(); shownAds++) {
            System.out.println("[ad] " + ShadowLog.getLogsForTag("Ads").get(shownAds).msg);
        }
        for (; shownIntents < app.opened.size(); shownIntents++) {
            Intent intent = app.opened.get(shownIntents);
            // Intents with a component were started as activities and printed above; the rest are
            // printed with their data and target package.
            if (intent.getComponent() == null) {
                System.out.println("== Custom Tab " + intent.getData() + " in " + intent.getPackage());
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            System.out.println("[toast] " + toast);
        }
    }

    private void print(View view) {
        // Prints TextViews with text and ImageViews with a content description, recursing only
        // into ViewGroups; other views and empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
