// Replacement for the maker's cn.wandersnail.widget BaseViewHolder (not available).
package cn.wandersnail.widget.listview;

import android.view.View;

public abstract class BaseViewHolder<T> {
    public abstract void onBind(T item, int position);

    public abstract View createView();
}
