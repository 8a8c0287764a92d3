/*
 * On YES, starts sharing the file at the stored index. The message text is the registry's app name
 * followed by this app's store page address, built from the package name.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.content.DialogInterface;

import white.lemon.ringtone.maker.studio.CreationRegistry;

class ShareConfirmListener implements DialogInterface.OnClickListener {

    final CreationAdapter adapter;
    private final int index;

    ShareConfirmListener(CreationAdapter creationAdapter, int index) {
        this.adapter = creationAdapter;
        this.index = index;
    }

    public void onClick(DialogInterface dialog, int which) {
       this.adapter.shareFile(CreationRegistry.appName + " Created By : " + "https://play.google.com/store/apps/details?id="
               + this.adapter.context.getPackageName(), (String) this.adapter.items.get(this.index));
    }
}
