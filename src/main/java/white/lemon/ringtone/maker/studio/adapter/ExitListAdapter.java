/*
 * Turns a list of AppInfo entries into cards that show each app's name and icon. getView uses the
 * holder pattern: a new row is inflated, its views are looked up once and a ViewHolder holding
 * them is stored as the row's tag, which recycled rows read back. Glide loads icons with centre
 * crop, a placeholder and a cross-fade.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.Utils.AppInfo;

public class ExitListAdapter extends BaseAdapter {

    /**
     * getView casts each element to AppInfo, so the list must hold only AppInfo objects.
     */
    ArrayList items;
    private Activity activity;
    private LayoutInflater inflater = null;

    public ExitListAdapter(Activity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the list element.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("NewApi")
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the row, because the list attaches it itself.
            view = LayoutInflater.from(activity).inflate(R.layout.exit_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.ivApp);
            holder.name = (TextView) view.findViewById(R.id.txtName);
            holder.card = (CardView) view.findViewById(R.id.card_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AppInfo appInfo = (AppInfo) items.get(i);
        holder.name.setText(appInfo.getName());
        // A selected TextView is what lets a marquee-ellipsized name scroll.
        holder.name.setSelected(true);
        Glide.with(activity)
                .load(appInfo.getIcon())
                .centerCrop()
                .placeholder(R.drawable.icon128)
                .crossFade()
                .into(holder.icon);
        // Clips the icon to its view's outline so a rounded background shape trims the image; this
        // call needs API 21, and the NewApi suppression above silences the lint check for it.
        holder.icon.setClipToOutline(true);

        return view;
    }
}
