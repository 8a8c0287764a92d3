/*
 * Lists audio files in a RecyclerView, one row per Ringtone item, showing the file name, the
 * duration, a play/pause button and a "more" button that opens an options menu. The row listeners
 * write shared state back into this adapter: the single MediaPlayer, the selected path and
 * position, and the current item. The menu listeners act on selectedPath, so MoreClickListener
 * must set it before the menu opens. Opening the editor stops and releases the preview player
 * before the editor activity starts.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.model.Ringtone;

public class AudioListAdapter extends RecyclerView.Adapter {
    final LoadAudioActivity activity;
    /**
     * One player is shared by all rows. PlayClickListener replaces it on each new preview, and it
     * is null after a preview is stopped or the editor is opened.
     */
    MediaPlayer player = new MediaPlayer();
    /**
     * Set by MoreClickListener when a row's menu opens. ItemMenuListener and DeleteConfirmListener
     * take the file to act on from selectedPath.
     */
    int selectedPosition;
    String selectedPath;


    ArrayList<Ringtone> items;
    Context context;

    /**
     * ItemMenuListener matches these labels, lower-cased, against "edit", "delete", "make default
     * ringtone" and "assign to contact". Any other label only closes the dialog.
     */
    String[] menuOptions;
    /**
     * The item whose play button was pressed last.
     */
    Ringtone currentItem;

    public AudioListAdapter(LoadAudioActivity loadAudioActivity, ArrayList<Ringtone> items, Context context, String[] menuOptions) {
        this.activity = loadAudioActivity;
        this.items = items;
        this.context = context;
        this.menuOptions = menuOptions;
    }

    /**
     * Open the Choose Contact activity for the given URI
     */
    void openContactChooser(Uri uri) {
        // Launched by explicit class name with request code 1, so the result reaches the hosting
        // Activity. If context is not an Activity, the cast throws and the catch only logs it.
        try
        {
            Intent intent = new Intent(Intent.ACTION_EDIT, uri);
            intent.setClassName(
                    "white.lemon.ringtone.maker.studio",
                    "white.lemon.ringtone.maker.studio.Activity.ChooseContactActivity");
            ((Activity)context).startActivityForResult(intent, 1);
        } catch (Exception e)
        {
            Log.e("Ringdroid", "Couldn't open Choose Contact window");
        }
    }

    /**
     * Show a menu with options: edit, delete, set as ringtone, etc
     */
    final void showOptionsDialog(int itemIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Select option");
        // An index of -1 leaves no entry checked. The listener receives the tapped index together
        // with the row position captured here.
        builder.setSingleChoiceItems(menuOptions, -1,new ItemMenuListener(this,itemIndex));
        builder.create();
        builder.show();
    }

    /**
     * Open the given file in an mediaeditor
     */
    final void openEditor(int itemIndex) {
        // Stops the preview so it does not keep playing under the editor. Nulling the field makes
        // PlayClickListener create a fresh player next time.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        try
        {
            // Edits selectedPath, which is the path of the item whose menu was opened. The
            // itemIndex argument is not read.
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(selectedPath));
            intent.putExtra("was_get_content_intent",false);
            intent.setClassName(
                    "white.lemon.ringtone.maker.studio",
                    "white.lemon.ringtone.maker.studio.Activity.EditAudioActivity");
            context.startActivity(intent);
            // The ad is requested only after the editor start call returns without throwing.
            activity.showAd();
        } catch (Exception e)
        {
            Log.e("Ringdroid", "Couldn't start editor");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public AudioViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with no parent, so its root layout_* attributes are not
        // applied against the RecyclerView.
        return new AudioViewHolder(this,LayoutInflater.from(context).inflate(R.layout.audio_list_item,null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((AudioViewHolder) holder,position);
    }

    public void bindItem(final AudioViewHolder viewHolder,final int i)
    {
        // Shows only the file name, so "/sdcard/a/tone.mp3" displays as "tone.mp3".
        String name=new File(items.get(i).path).getName();
        viewHolder.nameView.setText(name);



        // The duration is text in milliseconds. It must parse as a long, or the bind fails. For
        // example, "125000" shows as "2 min, 5 sec".
        if(items.get(i).duration!=null && !items.get(i).duration.isEmpty()) {
            viewHolder.durationView.setText(String.format("%d min, %d sec",
                                                             TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(items.get(i).duration)),
                                                             TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(items.get(i).duration)) -
                                                                     TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(items.get(i).duration)))));
        }
        else {
            viewHolder.durationView.setText("");
        }

        // PlayClickListener keeps the selected flag on at most one row, the one whose player is
        // playing. That row gets the pause icon.
        if(items.get(i).isSelected())
        {
            viewHolder.playView.setImageResource(R.drawable.pause);
        }
        else {
            viewHolder.playView.setImageResource(R.drawable.play);
        }
        // Each bind creates new listeners that capture position i. A recycled row therefore always
        // acts on the item it currently shows.
        viewHolder.playView.setOnClickListener(new PlayClickListener(this,i));
        viewHolder.moreView.setOnClickListener(new MoreClickListener(this,i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent,viewType);
    }




}
