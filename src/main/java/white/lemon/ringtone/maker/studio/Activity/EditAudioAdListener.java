package white.lemon.ringtone.maker.studio.Activity;

import com.google.android.gms.ads.AdListener;

class EditAudioAdListener extends AdListener {
    private final EditAudioActivity activity;
    EditAudioAdListener(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Closing the ad calls reloadAd; a failed load is ignored and not retried here.
     */
    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }
}
