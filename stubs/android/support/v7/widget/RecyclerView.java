// Old support-library name that SmartRefreshLayout (refresh-layout-kernel, built for the support library)
// calls; no jetifier runs here, so it hands on to the AndroidX class of the same role.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
