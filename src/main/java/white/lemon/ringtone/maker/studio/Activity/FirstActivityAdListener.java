package white.lemon.ringtone.maker.studio.Activity;

import com.google.android.gms.ads.AdListener;

class FirstActivityAdListener extends AdListener {
        final FirstActivity activity;

        FirstActivityAdListener(FirstActivity fa) {
            this.activity=fa;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdLoaded() {
        }

        /**
         * Closing the ad calls reloadAd on the activity. onAdFailedToLoad does nothing, so a failed
         * load is not retried here.
         */
        @Override
        public void onAdClosed() {
            activity.reloadAd();
        }
    }
