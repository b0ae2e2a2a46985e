// Stand-in for AndroidX Browser's CustomTabsIntent (not served): a VIEW intent for the page.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CustomTabsIntent {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static class Builder {
        private Integer toolbarColor;

        public Builder setToolbarColor(int color) {
            toolbarColor = color;
            return this;
        }

        /**
         * Unlike AndroidX, this build adds no session extra, so browsers get a plain VIEW intent.
         */
        public CustomTabsIntent build() {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent();
            if (toolbarColor != null) {
                customTabsIntent.intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
            }
            return customTabsIntent;
        }
    }
}
