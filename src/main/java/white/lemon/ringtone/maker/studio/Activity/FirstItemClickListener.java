/*
 * When an item in the two-way list is tapped, shows a support-library dialog titled with that
 * AppInfo's name, asking whether to open it; Yes goes to FirstYesClickListener with the list and
 * position, No to FirstNoClickListener.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.Utils.AppInfo;
import white.lemon.ringtone.maker.studio.Utils.ItemClickListener;
import white.lemon.ringtone.maker.studio.Utils.TwoWayAdapterView;

class FirstItemClickListener implements ItemClickListener {
        final FirstActivity activity;
        /**
         * Raw list read by position; each element is cast to AppInfo, so any other type throws
         * ClassCastException on click.
         */
        private final ArrayList items;
        FirstItemClickListener(FirstActivity fa,ArrayList item) {
          this.activity=fa;
            this.items=item;
        }

        @Override
        public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
            new AlertDialog.Builder(activity, R.style.CustomDialogTheme).setTitle(((AppInfo) items.get(position)).getName())
                    .setMessage("Do you want to open " + ((AppInfo) items.get(position)).getName() + " in Google Play Store?")
                    .setPositiveButton("Yes", new FirstYesClickListener(this,items,position)).setNegativeButton("No", new FirstNoClickListener(this)).show();
        }
    }
