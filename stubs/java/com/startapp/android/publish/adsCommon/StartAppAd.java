// Stand-in for the StartApp ad SDK's StartAppAd (ad service, not rebuilt): never shows an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /**
     * Does nothing, whereas the SDK shows its exit ad here.
     */
    public void onBackPressed() {
    }
}
