// Stand-in for the support library's LinearLayoutManager: RecyclerView here is a vertical list,
// so the manager only carries its settings.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Both arguments are ignored, so HORIZONTAL still gives a vertical list, unlike the library.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
