/*
 * Acts on the entry chosen in a row's options menu. The index picks a label from
 * adapter.menuOptions, which is compared lower-cased. "edit" opens the editor, "delete" asks for
 * confirmation, "make default ringtone" sets the system ringtone and "assign to contact" opens the
 * contact chooser. File actions use adapter.selectedPath, and the captured position is passed on
 * for the editor and delete actions. Every choice ends by dismissing the dialog.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import white.lemon.ringtone.maker.studio.R;

class ItemMenuListener implements DialogInterface.OnClickListener
{

    private final int position;
    final AudioListAdapter adapter;

    ItemMenuListener(AudioListAdapter audioListAdapter,int position)
    {
        this.adapter=audioListAdapter;
        this.position=position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which){
        // "which" indexes menuOptions, so the array must match the list given to
        // setSingleChoiceItems. A label that matches no case only closes the dialog.
        switch (adapter.menuOptions[which].toLowerCase()){
            case "edit":
                adapter.openEditor(position);

                break;
            case "delete":
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

                builder.setTitle("Confirmation !");
                builder.setMessage("Are you sure you want to delete this file ?");
                builder.setPositiveButton("Yes",new DeleteConfirmListener(this,position));
                builder.setNegativeButton("No",new DeleteCancelListener(this));
                builder.create();
                builder.show();

                break;
            case "make default ringtone":
                // From API 23 on, changing system settings needs the user's grant. If it is
                // missing, the settings screen opens with request code 200, no ringtone is set and
                // the user has to choose the option again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(adapter.context)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + adapter.context.getPackageName()));
                        ((Activity)adapter.context).startActivityForResult(intent, 200);
                    }
                    else {
                        // The ringtone URI is parsed straight from the file path string.
                        RingtoneManager.setActualDefaultRingtoneUri(adapter.context,RingtoneManager.TYPE_RINGTONE,Uri.parse(adapter.selectedPath));
                        Toast.makeText(adapter.context,R.string.default_ringtone_success_message,Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                    }
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(adapter.context,RingtoneManager.TYPE_RINGTONE,Uri.parse(adapter.selectedPath));
                    Toast.makeText(adapter.context,R.string.default_ringtone_success_message,Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;

            case "assign to contact":
                // The contact chooser receives the same path-based URI.
                adapter.openContactChooser(Uri.parse(adapter.selectedPath));
                break;
        }
        dialog.dismiss();
    }
}
