package white.lemon.ringtone.maker.studio.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;

import white.lemon.ringtone.maker.studio.CreationRegistry;
import white.lemon.ringtone.maker.studio.R;

/**
 * Acts on the tapped option by its index in CreationAdapter.options. File paths come from
 * CreationRegistry.filePaths, not from the adapter's items.
 */
class OptionSelectListener implements DialogInterface.OnClickListener {

    final CreationAdapter adapter;
    private final int index;

    OptionSelectListener(CreationAdapter creationAdapter, int index) {
        this.adapter = creationAdapter;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Option names are matched here but no case takes any action
        switch (this.adapter.options[which].toLowerCase()) {
            case "make default ringtone":
                break;
            case "assign to contact":
                break;
            case "play":
                break;
            case "set as Notification":
                break;
        }
        // Dispatch is by position, so reordering the options array changes what each entry does.
        switch (which) {
            case 0:
                this.adapter.showPlayerDialog(index);
                dialog.dismiss();
                break;
            case 1:
                // From Android 6 on, writing system settings needs the user's permission first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without permission, the user is sent to this package's system settings
                    // screen. The result returns to the Activity as request code 200, and the list
                    // stays open so the user can pick again.
                    if (!Settings.System.canWrite(this.adapter.context)) {
                        ((Activity) this.adapter.context).startActivityForResult(
                                new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                        Uri.parse("package:" + this.adapter.context.getPackageName())), 200);
                    } else {
                        RingtoneManager.setActualDefaultRingtoneUri(this.adapter.context, RingtoneManager.TYPE_RINGTONE,
                                mediaUri((String) CreationRegistry.filePaths.get(index)));
                        Toast.makeText(this.adapter.context, R.string.default_ringtone_success_message,
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(this.adapter.context, RingtoneManager.TYPE_RINGTONE,
                            mediaUri((String) CreationRegistry.filePaths.get(index)));
                    Toast.makeText(this.adapter.context, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT)
                            .show();
                    dialog.dismiss();
                }
                break;
            case 2:
                this.adapter.openChooseContact(mediaUri((String) CreationRegistry.filePaths.get(index)));
                dialog.dismiss();
                break;
            case 3:
                // Adds the file to the media store as a notification sound with the fixed title
                // and artist below, then makes its row the default notification sound.
                File file = new File((String) CreationRegistry.filePaths.get(index));
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("title", "My Song title");
                values.put("mime_type", "audio/mpeg");
                values.put("artist", "Some Artist");
                // Only is_notification is true, so the sound lists among notification sounds and
                // not as a ringtone, alarm or music.
                values.put("is_ringtone", false);
                values.put("is_notification", true);
                values.put("is_alarm", false);
                values.put("is_music", false);
                // Chooses the internal or external audio table based on where the path lives.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // The store refuses a second row for a path it holds, such as one set before: that
                // row is used.
                Uri row = this.adapter.context.getContentResolver().insert(uri, values);
                RingtoneManager.setActualDefaultRingtoneUri(this.adapter.context, RingtoneManager.TYPE_NOTIFICATION,
                        row != null ? row : mediaUri(file.getAbsolutePath()));
                Toast.makeText(this.adapter.context, "Ringtone set as message tone successfully", Toast.LENGTH_SHORT)
                        .show();
                dialog.dismiss();
                break;
        }
    }

    /**
     * A ringtone setting needs a Uri that the system can open: the content Uri of path's row in the
     * media store, where the editor adds each file it saves, or else the file Uri.
     */
    private Uri mediaUri(String path) {
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        Cursor cursor = this.adapter.context.getContentResolver().query(table, new String[]{"_id"}, "_data=?",
                new String[]{path}, null);
        Uri uri = Uri.fromFile(new File(path));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                uri = ContentUris.withAppendedId(table, cursor.getLong(0));
            }
            cursor.close();
        }
        return uri;
    }
}
