// Stand-in for Facebook Audience Network (an ads service, not rebuilt): the load every format shares.
// A load succeeds when the placement id is non-empty and fails otherwise; the answer is posted to
// the main looper, as the SDK answers.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class AdLoad {

    interface Result {
        void loaded();

        void failed(AdError adError);
    }

    static void start(final String placementId, final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    result.failed(new AdError());
                } else {
                    result.loaded();
                }
            }
        });
    }
}
