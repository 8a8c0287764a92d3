/*
 * Receives progress messages: arg1 becomes the activity's mProgress and obj, cast to CharSequence,
 * is handed to handleProgress.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.Handler;
import android.os.Message;

class EditAudioHandler extends Handler {
        final EditAudioActivity activity;
        EditAudioHandler(EditAudioActivity ae) {
          this.activity = ae;
        }

        @Override
        public void handleMessage(Message msg) {
            CharSequence message = (CharSequence) msg.obj;

            // Assigned before the call, so the new value is already in place when handleProgress
            // runs.
            activity.mProgress = msg.arg1;

            activity.handleProgress(message);
        }
    }
