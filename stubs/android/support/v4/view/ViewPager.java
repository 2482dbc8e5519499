// Old support-library name that SmartRefreshLayout (refresh-layout-kernel, built for the support library)
// calls; no jetifier runs here, so it hands on to the AndroidX class of the same role.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
