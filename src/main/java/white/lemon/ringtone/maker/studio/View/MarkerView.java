/*
 * A focusable image handle tied to a WaveformView. Touch drags and left and right key presses
 * become pixel steps passed to the waveform's dragMarker, which updates the selection and notifies
 * the editor.
 */
package white.lemon.ringtone.maker.studio.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A focusable handle for the start or end marker; dragging it or the arrow keys move it. */
public class MarkerView extends ImageView {
    private WaveformView waveform;
    private boolean isStart;
    private float lastX;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void attach(WaveformView waveform, boolean isStart) {
        this.waveform = waveform;
        this.isStart = isStart;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking focus on touch lets the arrow keys move this marker afterwards.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            lastX = event.getRawX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Screen coordinates are used because the marker is translated as it is dragged, so
            // coordinates relative to the view would shift with it. Adding only the rounded step
            // keeps the leftover fraction: three 0.4-pixel moves give 0, 0, then 1.
            int dx = Math.round(event.getRawX() - lastX);
            lastX += dx;
            waveform.dragMarker(isStart, dx);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each left or right key press moves the marker by one pixel column; other keys go to the
        // default handling.
        int dx = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (dx == 0) {
            return super.onKeyDown(keyCode, event);
        }
        waveform.dragMarker(isStart, dx);
        return true;
    }
}
