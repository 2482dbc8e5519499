/*
 * Declares the views of the BLE service list item (a click area, a UUID label and value, a nested
 * RecyclerView, a spacer and a name label) together with the BleServiceItem that it shows. How the
 * item reaches those views is left to setItem in a subclass. The static inflate and bind methods
 * build a binding for the ble_service_item layout; the shorter overloads pass DataBindingUtil's
 * default component on to the deprecated overloads that take it explicitly.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ble.BleServiceItem;

public abstract class BleServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final View clickView;

  @NonNull
  public final AppCompatTextView labelUuid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUuid;

  @Bindable
  protected BleServiceItem mItem;

  /**
   * _localFieldCount is the number of observable fields that the concrete binding tracks.
   */
  protected BleServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickView, AppCompatTextView labelUuid, RecyclerView recyclerView, Space spacer,
      AppCompatTextView tvName, AppCompatTextView tvUuid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.labelUuid = labelUuid;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.tvName = tvName;
    this.tvUuid = tvUuid;
  }

  /**
   * The implementation stores the item, sets its dirty bit and requests a rebind so that the views
   * refresh.
   */
  public abstract void setItem(@Nullable BleServiceItem item);

  @Nullable
  public BleServiceItem getItem() {
    return mItem;
  }

  @NonNull
  public static BleServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BleServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a ble_service_item layout.
   */
  public static BleServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BleServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<BleServiceItemBinding>inflateInternal(inflater, R.layout.ble_service_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BleServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BleServiceItemBinding>inflateInternal(inflater, R.layout.ble_service_item, null, false, component);
  }

  @Deprecated
  public static BleServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BleServiceItemBinding)bind(component, view, R.layout.ble_service_item);
  }
}
