/*
 * Backs a list of saved audio files, where each row shows the file name and has share, delete and
 * set-as buttons. Each button click goes through a small listener class back into this adapter.
 * Share and delete each pass through a yes/no dialog. The set-as button opens a single-choice
 * dialog whose listener can open the playback dialog, set a default sound or open a contact
 * picker. The playback dialog, one Handler and one repeating progress task all work through the
 * adapter's current MediaPlayer, seek bar and time-label fields, so only the most recently built
 * dialog's views are updated.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.CreationRegistry;
import white.lemon.ringtone.maker.studio.DurationHelper;
import white.lemon.ringtone.maker.studio.R;

@SuppressLint("NewApi")
public class CreationAdapter extends BaseAdapter {
    /**
     * getView overwrites these row views on every call, so they hold only the last row bound; each
     * click listener carries its row position instead.
     */
    ImageView fileIcon, shareIcon, deleteIcon, setRingtoneIcon;
    /**
     * Passed with the contact-chooser intent so the calling activity can tell that result apart
     * from others.
     */
    private static final int REQUEST_CODE = 1;
    int playingIndex;
    Context context;
    /**
     * Holds path strings, cast to String wherever used; the list is kept by reference, so deletes
     * here also shrink the caller's list.
     */
    ArrayList items;
    SeekBar progressBar;
    /**
     * OptionSelectListener acts on the chosen index, 0 to 3, so reordering this array changes
     * which action each label runs.
     */
    String[] options = {"Play", "Make Default Ringtone", "Assign To Contact", "Set As Notification"};
    /**
     * Each time the playback dialog opens, this player is released and a fresh one replaces it.
     * ProgressUpdater always reads whatever this field holds now.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * getView and showPlayerDialog both assign fileNameView, so it points at whichever of those
     * views was set last.
     */
    TextView closeView, totalTimeView, fileNameView, currentTimeView;
    /**
     * Created on the thread that builds the adapter; the progress ticks run on that thread and
     * write to views, so construction must happen on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks on it cancels every tick that was posted earlier.
     */
    Runnable progressRunnable = new ProgressUpdater(this);
    DurationHelper timeFormatter = new DurationHelper();

    /**
     * The list is stored, not copied, so later changes by either side are seen by both.
     */
    public CreationAdapter(ArrayList items , Context context)
    {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is just the position, so ids shift down after a delete.
     */
    public long getItemId(int which) {
        return which;
    }

    /**
     * Builds a fresh player and dialog for one item, prepares the item synchronously, then starts
     * playback and shows the dialog with its seek and close controls attached.
     */
    final void showPlayerDialog(int position) {
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.play_audio_in_dialog);
        dialog.setCancelable(false);

        // Copying the window's current attributes first keeps its other settings; only size and
        // gravity change, giving a full-width, centred dialog.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        progressBar = (SeekBar) dialog.findViewById(R.id.songProgressBar);
        fileNameView = (TextView) dialog.findViewById(R.id.tvFileName);
        closeView = (TextView) dialog.findViewById(R.id.tvClose);
        totalTimeView = (TextView) dialog.findViewById(R.id.tvsongTotalDurationLabel);
        currentTimeView = (TextView) dialog.findViewById(R.id.tvsongCurrentDurationLabel);

        // The title comes from CreationRegistry.filePaths, while the audio comes from items at the
        // same position, so both lists must be in the same order.
        fileNameView.setText(new File((String) CreationRegistry.filePaths.get(position)).getName());
        // The first tick fires after 100 ms on this same thread, so it cannot run before the
        // synchronous prepare below has returned.
        updateProgress();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(context, Uri.parse((String) items.get(position)));
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file gets no dialog: the progress ticks stop and the user is told.
            handler.removeCallbacks(progressRunnable);
            Toast.makeText(context, R.string.read_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The labels are filled right away, so they show before the first progress tick.
        mediaPlayer.start();
        long currentDuration = mediaPlayer.getCurrentPosition();
        totalTimeView.setText(timeFormatter.formatTime(mediaPlayer.getDuration()));
        currentTimeView.setText(timeFormatter.formatTime(currentDuration));

        // Both listeners capture this player instance and keep using it after the field is
        // replaced.
        progressBar.setOnSeekBarChangeListener(new SeekListener(this, mediaPlayer));

        closeView.setOnClickListener(new PlayerCloseListener(this, mediaPlayer, dialog));

        dialog.create();
        dialog.show();
    }

    /**
     * Reuses a recycled row when one is given, and creates new listeners on each bind so the
     * positions they carry match the row now shown.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mycreation_list_item, null);

        fileIcon = (ImageView) convertView.findViewById(R.id.ivFileIcon);
        shareIcon = (ImageView) convertView.findViewById(R.id.ivShare);
        deleteIcon = (ImageView) convertView.findViewById(R.id.ivDelete);
        fileNameView = (TextView) convertView.findViewById(R.id.tvFileName);
        setRingtoneIcon = (ImageView) convertView.findViewById(R.id.ivSetAsRingtone);

        fileNameView.setText(new File((String) items.get(position)).getName());

        shareIcon.setOnClickListener(new ShareClickListener(this, position));
        deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
        setRingtoneIcon.setOnClickListener(new SetRingtoneClickListener(this, position));

        return convertView;
    }

    /**
     * YES hands the item to ShareConfirmListener to start the share, while NO only cancels the
     * dialog.
     */
    final void confirmShare(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
        alertDialog.setTitle("Confirm Share...");
        alertDialog.setMessage("Are you sure you want Share this?");
        alertDialog.setPositiveButton("YES", new ShareConfirmListener(this, position));
        alertDialog.setNegativeButton("NO", new ShareCancelListener(this));
        alertDialog.show();
    }

    /**
     * The path is scanned first, so the media store has a content Uri for it; the share intent is
     * built in the scan callback from that Uri.
     */
    public void shareFile(final String subject, final String imagePath) {
        MediaScannerConnection.scanFile(this.context, new String[]{imagePath}, null, new ShareScanListener(this, subject));
    }

    /**
     * YES deletes the file and its list entry through DeleteConfirmListener, while NO only cancels
     * the dialog.
     */
    final void confirmDelete(final int i) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
        alertDialog.setTitle("Confirm Delete...");
        alertDialog.setMessage("Are you sure you want delete this?");
        alertDialog.setPositiveButton("YES", new DeleteConfirmListener(this, i));
        alertDialog.setNegativeButton("NO", new DeleteCancelListener(this));
        alertDialog.show();
    }

    /**
     * Each call starts one chain, because ProgressUpdater posts itself again every 100 ms; a
     * second call while a chain is pending adds a second chain.
     */
    public void updateProgress() {
        handler.postDelayed(progressRunnable, 100);
    }

    /**
     * Starts a fixed activity in this package with ACTION_EDIT on the media Uri; any failure,
     * including a context that is not an Activity, is caught and only logged.
     */
    void openChooseContact(Uri fileUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, fileUri);
            intent.setClassName("white.lemon.ringtone.maker.studio", "white.lemon.ringtone.maker.studio.Activity.ChooseContactActivity");
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            Log.e("Ringdroid", "Couldn't open Choose Contact window");
        }
    }

    /**
     * With -1 nothing starts out checked; tapping an item calls OptionSelectListener at once with
     * that index.
     */
    void showOptionsDialog(final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Option");
        builder.setSingleChoiceItems(this.options, -1, new OptionSelectListener(this, index));
        builder.create();
        builder.show();
    }
}
