/*
 * Holds the views of one audio row. They are looked up by id once, when the holder is created, so
 * bindItem can set text, icons and click listeners without searching the layout again. The adapter
 * that created the holder is kept alongside them.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import white.lemon.ringtone.maker.studio.R;

public class AudioViewHolder extends RecyclerView.ViewHolder {

    private ImageView iconView;
    ImageView moreView;
    ImageView playView;
    TextView nameView,durationView;
    final AudioListAdapter adapter;

    public AudioViewHolder(AudioListAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter=adapter;

        //get the reference of item view's
        iconView             = (ImageView) itemView.findViewById(R.id.iv_recycler_item_icon);
        moreView             = (ImageView) itemView.findViewById(R.id.iv_recycler_item_more);
        playView             = (ImageView) itemView.findViewById(R.id.iv_recycler_item_play);
        nameView             = (TextView)  itemView.findViewById(R.id.tv_recycler_item_file_name);
        durationView         = (TextView)  itemView.findViewById(R.id.tv_recycler_item_duration);

    }


}
