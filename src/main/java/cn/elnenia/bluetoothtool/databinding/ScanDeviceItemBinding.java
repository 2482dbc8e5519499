/*
 * Abstract data-binding class for the scan_device_item row layout: it holds the row's image and
 * text views and the bindable IBTDevice variable, while a subclass implements setDevice and the
 * actual view updates. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and pass through to the deprecated overloads, which create
 * the binding for this layout.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.interfaces.IBTDevice;

public abstract class ScanDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView signal;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView pairState;

  @NonNull
  public final AppCompatTextView rssi;

  /**
   * Device currently shown by the row; written by the subclass's setDevice, read back by
   * getDevice, and null until set.
   */
  @Bindable
  protected IBTDevice mDevice;

  /**
   * Views arrive already resolved by the subclass, which passes 0 for _localFieldCount; this
   * constructor only stores them.
   */
  protected ScanDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatImageView signal, RoundTextView add,
      AppCompatTextView address, AppCompatTextView name, AppCompatTextView pairState,
      AppCompatTextView rssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.signal = signal;
    this.add = add;
    this.address = address;
    this.name = name;
    this.pairState = pairState;
    this.rssi = rssi;
  }

  public abstract void setDevice(@Nullable IBTDevice device);

  @Nullable
  public IBTDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScanDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the scan_device_item layout and returns its binding typed as
    // ScanDeviceItemBinding; root and attachToRoot follow the usual LayoutInflater meaning.
    return ViewDataBinding.<ScanDeviceItemBinding>inflateInternal(inflater, R.layout.scan_device_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanDeviceItemBinding>inflateInternal(inflater, R.layout.scan_device_item, null, false, component);
  }

  @Deprecated
  public static ScanDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the binding registered for the scan_device_item
    // layout id, then casts the result to this type.
    return (ScanDeviceItemBinding)bind(component, view, R.layout.scan_device_item);
  }
}
