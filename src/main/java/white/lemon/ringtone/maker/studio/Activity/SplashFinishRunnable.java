/*
 * Starts FirstActivity and finishes the splash, but only if adLoaded is still set. Clearing it
 * first stops the ad listener and the delay runnable from opening FirstActivity again.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.Intent;

class SplashFinishRunnable implements Runnable {
    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity splashActivity) {
        this.activity=splashActivity;
    }

    @Override
    public void run()
    {
        if(activity.adLoaded) {
            Intent splashIntent = new Intent(activity, FirstActivity.class);
            activity.adLoaded=false;
            activity.startActivity(splashIntent);
            activity.finish();
        }
    }
}
