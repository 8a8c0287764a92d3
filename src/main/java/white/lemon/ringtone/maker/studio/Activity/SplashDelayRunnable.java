/*
 * After a failed ad load, moves from the splash to FirstActivity. Because adLoaded is checked and
 * cleared first, nothing happens if another splash path has already opened it.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    final SplashAdListener splashListener;

    SplashDelayRunnable(SplashAdListener splashAdListener) {
        splashListener = splashAdListener;
    }

    @Override
    public void run()
    {
        if(splashListener.activity.adLoaded)
        {
            Intent i=new Intent(splashListener.activity, FirstActivity.class);
            splashListener.activity.adLoaded=false;
            splashListener.activity.startActivity(i);
            splashListener.activity.finish();
        }
    }
}
