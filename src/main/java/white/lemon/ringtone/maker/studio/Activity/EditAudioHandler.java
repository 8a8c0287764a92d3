package white.lemon.ringtone.maker.studio.Activity;

import android.os.Handler;
import android.os.Message;

class EditAudioHandler extends Handler {
        final EditAudioActivity activity;
        EditAudioHandler(EditAudioActivity ae) {
          this.activity = ae;
        }

        @Override
        public void handleMessage(Message response) {
            // obj must be a CharSequence or null; any other type throws ClassCastException.
            CharSequence message = (CharSequence) response.obj;

            // mProgress is stored before handleProgress runs, so that call sees the new value.
            activity.mProgress = response.arg1;

            activity.handleProgress(message);
        }
    }
