/*
 * Handles message 1, which ExitShuffleTask sends after shuffling: a non-empty shuffledApps list
 * goes to populateData; code 99 and any other code are ignored.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
        final Exit_Activity activity;
        ExitHandler(Exit_Activity ea) {
          this.activity = ea;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (activity.shuffledApps.size() > 0) {
                        activity.populateData(activity.shuffledApps);
                    }
                    break;
            }
        }
    }
