/*
 * Ignores ad load events and finishes PolicyActivity when its ad is closed.
 */
package white.lemon.ringtone.maker.studio.Activity;

import com.google.android.gms.ads.AdListener;

class PolicyAdListener extends AdListener {
    final PolicyActivity activity;

    PolicyAdListener(PolicyActivity policyActivity) {
        this.activity=policyActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
