/*
 * Reads what the user types into the focused start or end field as seconds, converts it to pixels
 * with mWaveformView, stores it as mStartPos or mEndPos and refreshes the display.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class EditAudioTextWatcher implements TextWatcher {
    private final EditAudioActivity activity;
    EditAudioTextWatcher(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a focused field is read, so text written by code into an unfocused field does not
        // feed back into the positions.
        if (activity.mStartText.hasFocus()) {
            try {
                // Example: typing 2.5 sets mStartPos to secondsToPixels(2.5); a partial entry such
                // as "-" or "1.2.3" throws NumberFormatException and leaves the position as it
                // was.
                activity.mStartPos = activity.mWaveformView.secondsToPixels(
                        Double.parseDouble(activity.mStartText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (activity.mEndText.hasFocus()) {
            try {
                activity.mEndPos = activity.mWaveformView.secondsToPixels(
                        Double.parseDouble(activity.mEndText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }
}
