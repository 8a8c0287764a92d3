// Stand-in for Google Mobile Ads' banner view (ad service, not rebuilt): an empty view that never
// shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: there is never an ad to show. */
    public void a(AdRequest request) {
    }
}
