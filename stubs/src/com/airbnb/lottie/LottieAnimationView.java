// Stand-in for Lottie's LottieAnimationView (served only as an AAR): a plain ImageView.
package com.airbnb.lottie;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context) {
        super(context);
    }
}
