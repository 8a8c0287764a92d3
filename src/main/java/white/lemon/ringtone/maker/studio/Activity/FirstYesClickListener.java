/*
 * Opens a store page from a dialog's positive button. It takes the package name of the AppInfo at
 * position in items and builds a market: details URI from it. The owner's activity starts the view
 * intent, and if no app resolves it, the ActivityNotFoundException becomes a toast.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.Utils.AppInfo;

/**
 * Yes in FirstItemClickListener's dialog: opens the store page of the app at position.
 */
class FirstYesClickListener implements DialogInterface.OnClickListener {
    final FirstItemClickListener owner;
    private final ArrayList items;
    private final int position;

    FirstYesClickListener(FirstItemClickListener ficl, ArrayList items, int position) {
        this.owner = ficl;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position given at construction is looked up only now, when the button is tapped.
        String pkg = ((AppInfo) items.get(position)).getPackageName();
        try {
            owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
