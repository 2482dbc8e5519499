/*
 * Declares the typed binding for the write_history_item layout. It holds one WriteHistory item
 * that the layout's expressions read. Its static inflate and bind methods forward to
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component when no
 * component is passed in. The subclass implements setItem and the view updates.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.data.entity.WriteHistory;

public abstract class WriteHistoryItemBinding extends ViewDataBinding {
  /**
   * Stays null until setItem runs; getItem returns whatever was last set.
   */
  @Bindable
  protected WriteHistory mItem;

  /**
   * The layout's views are not exposed as public fields; only the subclass holds them.
   */
  protected WriteHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WriteHistory item);

  @Nullable
  public WriteHistory getItem() {
    return mItem;
  }

  @NonNull
  public static WriteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WriteHistoryItemBinding>inflateInternal(inflater, R.layout.write_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static WriteHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the item view comes back without
    // parent layout parameters.
    return ViewDataBinding.<WriteHistoryItemBinding>inflateInternal(inflater, R.layout.write_history_item, null, false, component);
  }

  public static WriteHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from write_history_item.
    return (WriteHistoryItemBinding)bind(component, view, R.layout.write_history_item);
  }
}
