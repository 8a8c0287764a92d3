/*
 * Clicking the view acts like the system back key: it calls the activity's onBackPressed and
 * nothing else.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class LoadBackClickListener implements View.OnClickListener {

        private final LoadAudioActivity activity;
        LoadBackClickListener(LoadAudioActivity la) {

            this.activity= la;

        }
        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
