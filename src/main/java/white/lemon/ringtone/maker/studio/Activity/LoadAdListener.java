package white.lemon.ringtone.maker.studio.Activity;

import com.google.android.gms.ads.AdListener;

class LoadAdListener extends AdListener {
        final LoadAudioActivity activity;

        LoadAdListener(LoadAudioActivity la) {

            this.activity=la;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdLoaded() {

        }

        /**
         * Closing the ad calls reloadAd on the activity; a failed load is ignored and not retried here.
         */
        @Override
        public void onAdClosed() {
            activity.reloadAd();
        }
    }
