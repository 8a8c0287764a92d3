/*
 * Ignores ad load events and calls reloadAd on SecondActivity each time an ad is closed.
 */
package white.lemon.ringtone.maker.studio.Activity;

import com.google.android.gms.ads.AdListener;

class SecondAdListener extends AdListener {

    final SecondActivity activity;

    SecondAdListener(SecondActivity secondActivity) {
        this.activity=secondActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }
}
