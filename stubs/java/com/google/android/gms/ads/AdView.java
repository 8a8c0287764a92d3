// Stand-in for Google Mobile Ads' banner view (ad service, not rebuilt): a view group, as the real
// banner is, that never gets an ad as its child, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is never an ad to show. */
    public void loadAd(AdRequest request) {
    }
}
