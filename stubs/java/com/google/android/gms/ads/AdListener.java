// Stand-in for Google Mobile Ads' AdListener (ad service, not rebuilt): callbacks with empty
// bodies, under the plain and the obfuscated names (a, c) this code overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void a() {
    }

    public void c() {
    }
}
