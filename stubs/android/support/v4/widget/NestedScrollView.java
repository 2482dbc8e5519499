// Old support-library name that SmartRefreshLayout (refresh-layout-kernel, built for the support library)
// calls; no jetifier runs here, so it hands on to the AndroidX class of the same role.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
