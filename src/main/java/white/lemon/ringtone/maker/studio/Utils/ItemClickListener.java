/*
 * The callback a TwoWayAdapterView uses to report a tapped item and its position and id.
 */
package white.lemon.ringtone.maker.studio.Utils;

import android.view.View;

/** Called when an item of a TwoWayAdapterView is tapped. */
public interface ItemClickListener {
    void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
}
