/*
 * Runs the audio editor screen and keeps its worker threads and the UI in step. onCreate wires the
 * views and listeners, then either records or loads the file on another thread while a dialog is
 * shown. Once audio and waveformData are ready, showEditor builds the player, selects everything
 * and picks a zoom. After that, drags report through refreshState, every screen change goes
 * through updateDisplay, and updateDisplay keeps polling while playback runs. Saving collects a
 * name and type and hands off to EditSaveThread, whose result comes back through handler and
 * handleProgress. onDestroy clears the volatile flags so the workers can stop.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Locale;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.View.MarkerView;
import white.lemon.ringtone.maker.studio.View.WaveformData;
import white.lemon.ringtone.maker.studio.View.WaveformView;
import white.lemon.ringtone.maker.studio.audio.AudioDecoder;
import white.lemon.ringtone.maker.studio.audio.AudioPlayer;

/**
 * The waveform editor. Started with ACTION_EDIT and a file path it loads that file; started with
 * the data "record" it records from the microphone first. The selection can be played and saved.
 */
public class EditAudioActivity extends AppCompatActivity {
    /**
     * selectedAction holds the action the play button runs next: ACTION_PLAY while idle,
     * ACTION_PAUSE while playing.
     */
    static final int ACTION_PLAY = 0, ACTION_PAUSE = 1;

    // Loading and recording, shared with the threads, listeners and runnables.
    File inputFile;
    AudioDecoder audio;
    WaveformData waveformData;
    ProgressDialog loadingDialog;
    AlertDialog recordingDialog;
    ProgressDialog savingDialog;
    /**
     * Volatile, so a write from onDestroy on the UI thread is seen at once by any other thread
     * that reads these flags.
     */
    volatile boolean continueLoading = true;
    volatile boolean continueRecording = true;
    volatile boolean finishRequested;
    long lastEditProgressTime;
    long lastRecordProgressTime;
    double recordTime;
    String errorMessage;
    TextView errorText;
    TextView timeText;

    // Handlers: handler takes the threads' posts and the save worker's messages; mHandler the
    // editor's own timers.
    final EditAudioHandler handler = new EditAudioHandler(this);
    final Handler mHandler = new Handler();
    final Runnable mTimerRunnable = new EditAudioSyncRunnable(this);
    final Runnable mRefreshRunnable = new RefreshRunnable(this);
    int mProgress;

    // The editor.
    WaveformView mWaveformView;
    MarkerView mStartMarker;
    MarkerView mEndMarker;
    boolean startHandleVisible;
    boolean endHandleVisible;
    EditText mStartText;
    EditText mEndText;
    TextView mInfo;
    /**
     * Volatile because EditSaveThread assigns it from its worker thread while the UI thread reads
     * it.
     */
    volatile String mCaption = "";
    float mDensity;
    /**
     * The selection's ends as waveform pixel columns. updateDisplay copies WaveformView's clamped
     * values back into them.
     */
    int mStartPos;
    int mEndPos;
    int mLastDisplayedStartPos = -1;
    int mLastDisplayedEndPos = -1;
    int selectedAction = ACTION_PLAY;
    AudioPlayer mMediaPlayer;
    boolean mIsPlaying;
    /**
     * The playing range in milliseconds, fixed when play starts. updateDisplay pauses once the
     * player reaches mPlayEndMsec.
     */
    int mPlayStartMsec;
    int mPlayEndMsec;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);
        mDensity = getResources().getDisplayMetrics().density;
        mWaveformView = (WaveformView) findViewById(R.id.waveform);
        mStartMarker = (MarkerView) findViewById(R.id.startmarker);
        mEndMarker = (MarkerView) findViewById(R.id.endmarker);
        // The flag tells each marker whether its drags move the start or the end of the selection.
        mStartMarker.attach(mWaveformView, true);
        mEndMarker.attach(mWaveformView, false);
        mStartText = (EditText) findViewById(R.id.starttext);
        mEndText = (EditText) findViewById(R.id.endtext);
        mStartText.addTextChangedListener(new EditAudioTextWatcher(this));
        mEndText.addTextChangedListener(new EditAudioTextWatcher(this));
        mInfo = (TextView) findViewById(R.id.info);
        errorText = (TextView) findViewById(R.id.errortext);
        findViewById(R.id.play).setOnClickListener(new EditButtonClickListener(this));
        findViewById(R.id.rew).setOnClickListener(new RewindClickListener(this));
        findViewById(R.id.ffwd).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.mark_start).setOnClickListener(new StartMarkerClickListener(this));
        findViewById(R.id.mark_end).setOnClickListener(new EndMarkerClickListener(this));
        findViewById(R.id.ivSave).setOnClickListener(v -> showSaveDialog());
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        setupAds();

        Uri data = getIntent().getData();
        // String.valueOf turns a missing data URI into the text null, so this test itself does not
        // throw.
        if ("record".equals(String.valueOf(data))) {
            startRecording();
        } else {
            // A bare path has no scheme and is used as it stands. A URI with a scheme, such as
            // file:, contributes only its path part.
            inputFile = new File(data.getScheme() == null ? data.toString() : data.getPath());
            startLoading();
        }
    }

    private void setupAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new EditAudioAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void startLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        loadingDialog.setTitle(R.string.progress_dialog_loading);
        loadingDialog.setOnCancelListener(new EditCancelListener(this));
        loadingDialog.show();
        new EditLoadThread(this, new EditProgressListener(this)).start();
    }

    private void startRecording() {
        View view = getLayoutInflater().inflate(R.layout.record_audio, null);
        timeText = (TextView) view.findViewById(R.id.record_audio_timer);
        // Not cancelable, so the dialog closes only through its two buttons.
        recordingDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.progress_dialog_recording)
                .setView(view)
                .setPositiveButton(R.string.progress_dialog_cancel, new EditOkClickListener(this))
                .setNegativeButton(R.string.progress_dialog_stop, new EditNegativeClickListener(this))
                .setCancelable(false)
                .show();
        new RecordThread(this, new RecordProgressListener(this)).start();
    }

    long now() {
        return System.currentTimeMillis();
    }

    /** Shows the loaded or recorded audio with everything selected. */
    void showEditor() {
        mMediaPlayer = new AudioPlayer(audio);
        mWaveformView.setData(waveformData, new EditorChangeListener(this));
        String name = inputFile == null ? "" : inputFile.getName() + "  ";
        // Example: song.mp3 of 12.5 seconds at 44100 Hz gives the caption "song.mp3  12.50 s,
        // 44100 Hz".
        mCaption = String.format(Locale.US, "%s%.2f s, %d Hz", name, audio.seconds(), audio.sampleRate);
        mInfo.setText(mCaption);
        mStartPos = 0;
        // MAX_VALUE means select to the end. setSelection in updateDisplay clamps it to maxPos().
        mEndPos = Integer.MAX_VALUE;
        // The zoom at which the whole audio fits the screen's width.
        int zoom = 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        // Each zoom step halves the number of columns. Example: 6000 peaks on a 1080-pixel screen
        // give 3000, then 1500, then 750, so zoom stops at 3. MAX_ZOOM caps very long audio.
        while ((waveformData.peaks.length >> zoom) > width && zoom < WaveformView.MAX_ZOOM) {
            zoom++;
        }
        // Both are posted rather than run here, so they run after the current message on the UI
        // thread.
        mHandler.post(new ZoomRunnable(this, zoom));
        mHandler.post(mTimerRunnable);
    }

    /** Shows an error dialog whose OK closes the editor. */
    void showError(Exception e, CharSequence message) {
        Log.e("EditAudioActivity", String.valueOf(message), e);
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new ExitClickListener(this))
                .setCancelable(false)
                .show();
    }

    String formatTime(int pixels) {
        return String.format(Locale.US, "%.2f", mWaveformView.pixelsToSeconds(pixels));
    }

    /** Reads the selection back after the user dragged in the waveform or a marker. */
    void refreshState() {
        mStartPos = mWaveformView.getStart();
        mEndPos = mWaveformView.getEnd();
        updateDisplay();
    }

    /** Puts the selection, the markers and the play position on screen. */
    void updateDisplay() {
        // While playing, the play line follows the player's position, and reaching the end of the
        // range pauses. handlePause calls this method again with mIsPlaying false, so the early
        // return skips nothing.
        if (mIsPlaying) {
            int now = mMediaPlayer.getCurrentPosition();
            if (now >= mPlayEndMsec) {
                handlePause();
                return;
            }
            mWaveformView.setPlayback(mWaveformView.millisecsToPixels(now));
            // Removing first keeps only one pending refresh, so repeated calls do not stack extra
            // 50 ms polls.
            mHandler.removeCallbacks(mRefreshRunnable);
            mHandler.postDelayed(mRefreshRunnable, 50);
        }
        // Reading start and end back after setSelection keeps both fields within 0 to maxPos().
        mWaveformView.setSelection(mStartPos, mEndPos);
        mStartPos = mWaveformView.getStart();
        mEndPos = mWaveformView.getEnd();
        int startX = mStartPos - mWaveformView.getOffset();
        int endX = mEndPos - mWaveformView.getOffset();
        int width = mWaveformView.getWidth();
        // Subtracting half the marker's width centers each handle on its column.
        mStartMarker.setTranslationX(startX - mStartMarker.getWidth() / 2f);
        mEndMarker.setTranslationX(endX - mEndMarker.getWidth() / 2f);
        // A marker off screen is hidden; one back on screen is shown by a posted runnable.
        if (startX < 0 || startX > width) {
            startHandleVisible = false;
            mStartMarker.setAlpha(0f);
        } else if (!startHandleVisible) {
            mHandler.post(new ShowStartHandleRunnable(this));
        }
        if (endX < 0 || endX > width) {
            endHandleVisible = false;
            mEndMarker.setAlpha(0f);
        } else if (!endHandleVisible) {
            mHandler.post(new ShowEndHandleRunnable(this));
        }
    }

    /** Scrolls so that the given marker is in the middle of the waveform. */
    void markerFocus(MarkerView marker) {
        int pos = marker == mStartMarker ? mStartPos : mEndPos;
        // setOffset clamps, so a marker near either end of the audio cannot be exactly centered.
        mWaveformView.setOffset(pos - mWaveformView.getWidth() / 2);
        updateDisplay();
    }

    /** Runs the play button's action: play the selection, or pause. */
    void selectAction(int action) {
        if (action == ACTION_PAUSE) {
            handlePause();
            return;
        }
        // Example: at 44100 Hz, with 441 frames per step and zoom 3, there are 12.5 pixels per
        // second, so column 25 becomes 2000 ms.
        mPlayStartMsec = mWaveformView.pixelsToMillisecs(mStartPos);
        mPlayEndMsec = mWaveformView.pixelsToMillisecs(mEndPos);
        mMediaPlayer.play(mPlayStartMsec, mPlayEndMsec);
        mIsPlaying = true;
        selectedAction = ACTION_PAUSE;
        ((TextView) findViewById(R.id.play)).setText(R.string.stop);
        updateDisplay();
    }

    /**
     * mMediaPlayer stays null until showEditor runs, so this check lets pausing happen before
     * then.
     */
    void handlePause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        mIsPlaying = false;
        selectedAction = ACTION_PLAY;
        ((TextView) findViewById(R.id.play)).setText(R.string.play);
        // -1 removes the play line from the waveform.
        mWaveformView.setPlayback(-1);
        updateDisplay();
    }

    private void showSaveDialog() {
        // There is nothing to save until loading or recording has produced audio.
        if (audio == null) {
            return;
        }
        // Playback stops before the save dialog opens.
        handlePause();
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.file_save_title);
        dialog.setContentView(R.layout.file_save);
        // As CreationAdapter.showPlayerDialog does: the dialog takes the screen's width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        final EditText name = (EditText) dialog.findViewById(R.id.filename);
        final Spinner type = (Spinner) dialog.findViewById(R.id.ringtone_type);
        // The regex drops only the last extension: song.mp3 gives song, and a.b.mp3 gives a.b. A
        // recording has no input file, so it gets the name recording.
        name.setText(inputFile == null ? "recording" : inputFile.getName().replaceFirst("\\.[^.]*$", ""));
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.save).setOnClickListener(v -> {
            dialog.dismiss();
            savingDialog = new ProgressDialog(this);
            savingDialog.setTitle(R.string.progress_dialog_saving);
            savingDialog.setCancelable(false);
            savingDialog.show();
            // The spinner position is passed as the type. EditSaveThread reads positions 0 to 3 as
            // ringtone, notification, alarm and music.
            new EditSaveThread(this, name.getText().toString(), type.getSelectedItemPosition()).start();
        });
        dialog.show();
    }

    /** Runs for the save worker's message; arg1 100 means the file is saved. */
    void handleProgress(CharSequence message) {
        // mProgress is read from the field, not passed in. The ad appears only if it has finished
        // loading; otherwise nothing is shown.
        savingDialog.setProgress(mProgress);
        if (mProgress >= 100) {
            savingDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending runnable on mHandler, including the
        // timer and refresh posts, so none of them touch views after destroy.
        continueLoading = false;
        continueRecording = false;
        finishRequested = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        super.onDestroy();
    }
}
