package com.example.mpltipsguide.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The dialog that tells the user the device is offline.
 */
public class NoInternetDialog extends AlertDialog {

    public NoInternetDialog(Context context) {
        super(context);
        setTitle("No Internet");
        setMessage("No internet connection. Connect to the internet and try again.");
    }

    /**
     * Returns whether the device is connected; when it is not, shows this dialog.
     */
    public boolean checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        show();
        return false;
    }
}
