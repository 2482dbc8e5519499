/*
 * Abstract data-binding class for custom_key_group_item, a list row with a more icon, a nested
 * RecyclerView and one bindable CustomKeyGroup variable. Every inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or bind with this layout id, and passes the default
 * component when none is given. The concrete subclass decides how setGroup pushes the group into
 * the row's views.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup;

public abstract class CustomKeyGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setGroup and returned as is by getGroup. It stays null until a group
   * is set.
   */
  @Bindable
  protected CustomKeyGroup mGroup;

  protected CustomKeyGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMore, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
  }

  /**
   * The shown implementation stores the group in mGroup and schedules a rebind so the row reflects
   * the new group.
   */
  public abstract void setGroup(@Nullable CustomKeyGroup Group);

  @Nullable
  public CustomKeyGroup getGroup() {
    return mGroup;
  }

  @NonNull
  public static CustomKeyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomKeyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomKeyGroupItemBinding>inflateInternal(inflater, R.layout.custom_key_group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomKeyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout params derived from a parent and is
    // not attached.
    return ViewDataBinding.<CustomKeyGroupItemBinding>inflateInternal(inflater, R.layout.custom_key_group_item, null, false, component);
  }

  public static CustomKeyGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomKeyGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from custom_key_group_item, because bind picks the binding
    // class by this layout id.
    return (CustomKeyGroupItemBinding)bind(component, view, R.layout.custom_key_group_item);
  }
}
