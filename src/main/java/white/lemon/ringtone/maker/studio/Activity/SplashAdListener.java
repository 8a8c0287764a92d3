/*
 * Drives the splash screen from interstitial ad events. A loaded ad is shown while adLoaded is
 * still set. A failed load waits 3000 ms and then lets SplashDelayRunnable move on. Closing the ad
 * starts FirstActivity and finishes the splash. Each path that opens FirstActivity checks adLoaded
 * and clears it first, so FirstActivity is opened only once.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener
{
    final SplashActivity activity;


    SplashAdListener(SplashActivity splashActivity)
    {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded()
    {
        // The ad is shown only when it is loaded and adLoaded is set.
        if(activity.interstitialAd.isLoaded() && activity.adLoaded) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // The Handler binds to the looper of the thread that delivers the callback, and
        // postDelayed waits 3000 ms, which is three seconds.
        Handler handler = new Handler();
        handler.postDelayed(new SplashDelayRunnable(this),3000);
    }

    @Override
    public void onAdClosed()
    {
        if(activity.adLoaded)
        {
            Intent in=new Intent(activity, FirstActivity.class);
            activity.adLoaded=false;
            activity.startActivity(in);
            activity.finish();
        }
    }

}
