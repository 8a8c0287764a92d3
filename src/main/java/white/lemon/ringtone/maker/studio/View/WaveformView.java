/*
 * Draws a zoomable waveform with a selection and a play line, and turns touches into scrolling or
 * marker moves. setData supplies the peaks. setZoomLevel and then recomputeHeights build one
 * height per pixel column, and setSelection and setOffset keep positions within maxPos(). Touches
 * and dragMarker change start, end or offset and then call the EditorCallback, so the owner reads
 * the new values back.
 */
package white.lemon.ringtone.maker.studio.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the waveform and the selection. One pixel column covers 2^zoom steps of WaveformData.
 * Positions (start, end, offset, playback) are pixel columns from the start of the audio.
 */
public class WaveformView extends View {
    public static final int MAX_ZOOM = 10;
    private static final int DRAG_NONE = 0, DRAG_START = 1, DRAG_END = 2, DRAG_SCROLL = 3;

    private final Paint paint = new Paint();
    private WaveformData data;
    private EditorCallback callback;
    /**
     * Empty until recomputeHeights runs, so onDraw draws no waveform before then.
     */
    private float[] heights = new float[0];
    private float density = 1f;
    private int zoom, start, end, offset, playback = -1;
    private int dragging;
    private float lastX;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(WaveformData data, EditorCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    public void setZoomLevel(int level) {
        // Only stores the level. The heights stay stale until recomputeHeights is called.
        zoom = Math.max(0, Math.min(level, MAX_ZOOM));
    }

    /** Recomputes the column heights for the zoom level; density sets the line widths. */
    public void recomputeHeights(float density) {
        this.density = density;
        heights = new float[maxPos()];
        for (int i = 0; i < data.peaks.length; i++) {
            // Each column keeps the largest of its 2^zoom peaks; at zoom 2, peaks 0 to 3 feed
            // column 0.
            heights[i >> zoom] = Math.max(heights[i >> zoom], data.peaks[i]);
        }
        invalidate();
    }

    /** The last pixel position: the end of the audio. */
    public int maxPos() {
        // Ceiling division: 6000 peaks at zoom 3 give 750 columns, and 6001 give 751.
        return data == null ? 0 : (data.peaks.length + (1 << zoom) - 1) >> zoom;
    }

    private double pixelsPerSecond() {
        // Example: 44100 Hz with 441 frames per step is 100 steps per second, and zoom 3 makes
        // that 12.5 pixels per second.
        return data.sampleRate / (double) data.framesPerStep / (1 << zoom);
    }

    public int secondsToPixels(double seconds) {
        return (int) Math.round(seconds * pixelsPerSecond());
    }

    public int millisecsToPixels(int msecs) {
        return secondsToPixels(msecs / 1000.0);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / pixelsPerSecond();
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) Math.round(pixelsToSeconds(pixels) * 1000);
    }

    /** Sets the selection, kept within 0 <= start <= end <= maxPos(). */
    public void setSelection(int start, int end) {
        this.start = Math.max(0, Math.min(start, maxPos()));
        // end is raised to start, so dragging start past end pushes end along with it. Dragging
        // end before start stops it at start.
        this.end = Math.max(this.start, Math.min(end, maxPos()));
        invalidate();
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    /** Scrolls so that the pixel position offset is at the left edge. */
    public void setOffset(int offset) {
        // When the audio is narrower than the view, the upper bound goes negative and the offset
        // stays 0.
        this.offset = Math.max(0, Math.min(offset, maxPos() - getWidth()));
        invalidate();
    }

    /** The play position in pixels, or -1 for none. */
    public void setPlayback(int pos) {
        playback = pos;
        invalidate();
    }

    /** Moves a marker by dx pixels and tells the callback. */
    public void dragMarker(boolean isStart, int dx) {
        setSelection(isStart ? start + dx : start, isStart ? end : end + dx);
        // callback is set only by setData, so this requires setData to have run before any drag.
        callback.onChange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        float x = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The grab distance is 24 dp, which is 48 px at density 2. Start is tested first, so
            // it wins when both markers are within reach.
            int pos = Math.round(x) + offset, reach = Math.round(24 * density);
            dragging = Math.abs(pos - start) < reach ? DRAG_START : Math.abs(pos - end) < reach ? DRAG_END : DRAG_SCROLL;
            lastX = x;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging != DRAG_NONE) {
            int dx = Math.round(x - lastX);
            // Adding the rounded step, instead of setting lastX to x, keeps the leftover fraction
            // for the next move.
            lastX += dx;
            if (dragging == DRAG_SCROLL) {
                // Dragging right lowers the offset, which scrolls toward the start of the audio.
                setOffset(offset - dx);
                callback.onChange();
            } else {
                dragMarker(dragging == DRAG_START, dx);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dragging = DRAG_NONE;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int mid = getHeight() / 2;
        paint.setStrokeWidth(1);
        // Stops at the view's width or at the last column, whichever comes first.
        for (int x = 0; x < getWidth() && x + offset < heights.length; x++) {
            int i = x + offset;
            paint.setColor(i >= start && i < end ? 0xFF2E7D32 : 0xFF9E9E9E);
            // The mid - 2 scale leaves a small margin. The extra pixel in the next line makes
            // silent columns show as a one-pixel line.
            float h = heights[i] * (mid - 2);
            canvas.drawLine(x, mid - h, x, mid + h + 1, paint);
        }
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF1565C0);
        canvas.drawLine(start - offset, 0, start - offset, getHeight(), paint);
        canvas.drawLine(end - offset, 0, end - offset, getHeight(), paint);
        // Negative playback means there is no play position, so no play line is drawn.
        if (playback >= 0) {
            paint.setColor(0xFFD32F2F);
            canvas.drawLine(playback - offset, 0, playback - offset, getHeight(), paint);
        }
    }
}
