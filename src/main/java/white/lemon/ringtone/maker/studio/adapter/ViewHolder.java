/*
 * Holds one exit-list row's looked-up views as the row's tag, so recycled rows skip findViewById.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder
{
    LinearLayout container;
    TextView name;
    ImageView icon;
    CardView card;

    ViewHolder()
    {
    }
}
