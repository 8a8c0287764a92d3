/*
 * Starts SecondActivity from FirstActivity, then calls showAd, so the ad call comes after the
 * activity start has been requested.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.Intent;
import android.view.View;

class OpenSecondActivityClickListener implements View.OnClickListener {
        final FirstActivity activity;
        OpenSecondActivityClickListener(FirstActivity fa) {
          this.activity = fa;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new Intent(activity, SecondActivity.class));
            activity.showAd();
        }
}
