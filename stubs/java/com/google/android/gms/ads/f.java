// Stand-in for Google Mobile Ads' obfuscated request builder "f": a() builds the request.
package com.google.android.gms.ads;

public class f {
    public AdRequest a() {
        return new AdRequest();
    }
}
