// Stand-in for Google Mobile Ads' obfuscated interstitial "i": InterstitialAd under the short names
// a (unit id, listener, load), d (loaded) and g (show).
package com.google.android.gms.ads;

import android.content.Context;

public class i extends InterstitialAd {
    public i(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
