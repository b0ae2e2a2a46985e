// Stand-in for Google Mobile Ads (an ads service, not rebuilt): a request for an ad. It succeeds when the
// ad unit id is non-empty and fails otherwise; the answer is posted to the main looper, as the SDK
// answers.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    void send(final String adUnitId, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                (TextUtils.isEmpty(adUnitId) ? failed : loaded).run();
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
