/*
 * Abstract data-binding class for custom_key_item, a row that exposes a delete icon and one
 * bindable CmdKey variable. The static inflate and bind overloads all pass this layout id to
 * ViewDataBinding and fill in the default component when none is given. The subclass implements
 * setItem to copy the key into the row's views.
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

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.data.entity.CmdKey;

public abstract class CustomKeyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Set only through the subclass's setItem and returned as is by getItem. It stays null until an
   * item is set.
   */
  @Bindable
  protected CmdKey mItem;

  protected CustomKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the delete icon is exposed here; the implementation holds the row's other views
    // privately.
    this.ivDelete = ivDelete;
  }

  public abstract void setItem(@Nullable CmdKey Item);

  @Nullable
  public CmdKey getItem() {
    return mItem;
  }

  @NonNull
  public static CustomKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomKeyItemBinding>inflateInternal(inflater, R.layout.custom_key_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is not attached and gets no layout params derived
    // from a parent.
    return ViewDataBinding.<CustomKeyItemBinding>inflateInternal(inflater, R.layout.custom_key_item, null, false, component);
  }

  public static CustomKeyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomKeyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from custom_key_item, because bind picks the binding class
    // by this layout id.
    return (CustomKeyItemBinding)bind(component, view, R.layout.custom_key_item);
  }
}
