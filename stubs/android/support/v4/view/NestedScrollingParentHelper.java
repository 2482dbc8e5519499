// Old support-library name that SmartRefreshLayout (refresh-layout-kernel, built for the support library)
// calls; no jetifier runs here, so it hands on to the AndroidX class of the same role.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
