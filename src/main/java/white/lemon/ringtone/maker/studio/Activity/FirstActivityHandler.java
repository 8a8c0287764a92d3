/*
 * Handles message 0, which FirstShuffleTask sends after shuffling: a non-empty shuffledApps list
 * goes to populateData; code 99 and any other code are ignored.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.Handler;
import android.os.Message;

class FirstActivityHandler extends Handler {
        final FirstActivity activity;
        FirstActivityHandler(FirstActivity fa) {
            this.activity=fa;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (activity.shuffledApps.size() > 0) {
                        activity.populateData(activity.shuffledApps);
                    }
                    break;
            }
        }

    }
