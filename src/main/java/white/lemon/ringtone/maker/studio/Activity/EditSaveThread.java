/*
 * Saves a range of the loaded audio on its own thread. The constructor runs on the UI thread and
 * captures a cleaned name, the type, and the selection as frame numbers. run then picks a free
 * file name, writes the WAV through AudioDecoder and registers the file with MediaStore. It
 * reports back by posting runnables and by sending a message to the activity's handler.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import white.lemon.ringtone.maker.studio.R;

/**
 * The save worker: writes the editor's selection to a new WAV file in Mp3_Ringtone_Maker on
 * external storage, adds it to MediaStore as the chosen type and tells the activity.
 */
class EditSaveThread extends Thread {
    /** Types in the order of the file_save dialog's list. */
    static final int TYPE_RINGTONE = 0, TYPE_NOTIFICATION = 1, TYPE_ALARM = 2, TYPE_MUSIC = 3;

    final EditAudioActivity activity;
    private final String name;
    private final int type;
    private final int startFrame;
    private final int endFrame;

    EditSaveThread(EditAudioActivity activity, String name, int type) {
        this.activity = activity;
        // Characters not allowed in file names become underscores, so my:tone? gives my_tone_. A
        // blank name falls back to ringtone.
        String clean = name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        this.name = clean.isEmpty() ? "ringtone" : clean;
        this.type = type;
        int rate = activity.audio.sampleRate;
        // Frames are fixed here, so later drags do not change what is saved. Example: pixel 150 at
        // 100 pixels per second is 1.5 s, which is frame 66150 at 44100 Hz.
        startFrame = (int) Math.round(activity.mWaveformView.pixelsToSeconds(activity.mStartPos) * rate);
        endFrame = (int) Math.round(activity.mWaveformView.pixelsToSeconds(activity.mEndPos) * rate);
    }

    @Override
    public void run() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "Mp3_Ringtone_Maker");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot make " + dir);
            }
            File file = new File(dir, name + ".wav");
            // Counts up until a name is unused: tone.wav, then tone_1.wav, then tone_2.wav.
            for (int n = 1; file.exists(); n++) {
                file = new File(dir, name + "_" + n + ".wav");
            }
            activity.mCaption = file.getName() + " ...";
            activity.handler.post(new CurrentTextRunnable(this));
            activity.audio.writeWav(file, startFrame, endFrame, new ContinueProgressListener(this));

            String path = file.getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            values.put(MediaStore.MediaColumns.TITLE, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            // 1000L keeps the product in long. One minute at 44100 Hz is 2,646,000 frames, and
            // times 1000 that exceeds the int range.
            values.put(MediaStore.Audio.Media.DURATION, (endFrame - startFrame) * 1000L / activity.audio.sampleRate);
            // For positions 0 to 3, exactly one of these flags is true.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, type == TYPE_RINGTONE);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == TYPE_NOTIFICATION);
            values.put(MediaStore.Audio.Media.IS_ALARM, type == TYPE_ALARM);
            values.put(MediaStore.Audio.Media.IS_MUSIC, type == TYPE_MUSIC);
            Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
            if (uri == null) {
                activity.savingDialog.dismiss();
                activity.handler.post(new ErrorDisplayRunnable(this, new IOException("MediaStore refused " + path),
                        activity.getText(R.string.write_error)));
                return;
            }
            activity.mCaption = path;
            activity.handler.post(new CurrentTextRefreshRunnable(this));
            activity.handler.obtainMessage(0, 100, 0, activity.getText(R.string.save_success_message)).sendToTarget();
        } catch (Exception e) {
            activity.savingDialog.dismiss();
            activity.handler.post(new WriteErrorRunnable(this, e));
        }
    }
}
