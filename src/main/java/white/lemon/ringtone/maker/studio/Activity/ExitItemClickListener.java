/*
 * When an item in the two-way list is tapped, opens a dialog titled with the name of the AppInfo
 * at that position, asking whether to open it; Yes goes to ExitYesClickListener with the list and
 * position, No to ExitNoClickListener.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.Utils.AppInfo;
import white.lemon.ringtone.maker.studio.Utils.ItemClickListener;
import white.lemon.ringtone.maker.studio.Utils.TwoWayAdapterView;

 class ExitItemClickListener implements ItemClickListener {
        final Exit_Activity activity;
        /**
         * Raw list; each element is cast to AppInfo on a click, so any other element type throws
         * ClassCastException there.
         */
        private final ArrayList items;
        ExitItemClickListener(Exit_Activity ea, ArrayList item) {
          this.activity = ea;
            this.items=item;
        }

        @Override
        public void onItemClick(TwoWayAdapterView<?> parent, View view, final int pos, long id) {
            new AlertDialog.Builder(activity, R.style.CustomDialogTheme).setTitle(((AppInfo) items.get(pos)).getName())
                    .setMessage(
                            "Do you want to open " + ((AppInfo) items.get(pos)).getName()
                                    + " in Google Play Store?")
                    .setPositiveButton("Yes", new ExitYesClickListener(this, items, pos))
                    .setNegativeButton("No", new ExitNoClickListener(this)).show();
        }
    }
