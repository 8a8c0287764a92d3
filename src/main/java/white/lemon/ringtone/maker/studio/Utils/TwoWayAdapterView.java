/*
 * Base for horizontally scrolling adapter views. Subclasses supply setAdapter and call
 * performItemClick when a child is tapped, and that call reaches the one registered listener.
 */
package white.lemon.ringtone.maker.studio.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/** A scrolling view whose items come from an adapter of type T and report taps to a listener. */
public abstract class TwoWayAdapterView<T extends Adapter> extends HorizontalScrollView {

    private ItemClickListener itemClickListener;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setAdapter(T adapter);

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Tells the listener, if any, that the item at position was tapped. */
    protected boolean performItemClick(View view, int position, long id) {
        // Returning false tells the caller that no one handled the tap.
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
