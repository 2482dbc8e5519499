/*
 * Abstract data-binding class for the search_ble_device_activity screen: it exposes the
 * empty-state layout, the device RecyclerView, its SmartRefreshLayout wrapper and the included
 * title bar, plus a bindable SearchBleDeviceViewModel that a subclass applies in setViewModel. The
 * overloads without a component supply DataBindingUtil's default one and delegate to the
 * deprecated overloads, which inflate or bind this layout.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchBleDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Included title bar, held as its own binding rather than as a raw view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Screen view model, null until setViewModel runs; getViewModel returns whatever the subclass
   * last stored here.
   */
  @Bindable
  protected SearchBleDeviceViewModel mViewModel;

  protected SearchBleDeviceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutNoDevice, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TitleBarBinding titleBar) {
    // Views arrive already resolved by the subclass; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoDevice = layoutNoDevice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SearchBleDeviceViewModel viewModel);

  @Nullable
  public SearchBleDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchBleDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBleDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchBleDeviceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBleDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the search_ble_device_activity layout and returns its binding typed
    // as SearchBleDeviceActivityBinding; root and attachToRoot follow the usual LayoutInflater
    // meaning.
    return ViewDataBinding.<SearchBleDeviceActivityBinding>inflateInternal(inflater, R.layout.search_ble_device_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchBleDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false, as here, returns a detached tree that the caller must
    // add to a window or parent.
    return ViewDataBinding.<SearchBleDeviceActivityBinding>inflateInternal(inflater, R.layout.search_ble_device_activity, null, false, component);
  }

  @Deprecated
  public static SearchBleDeviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the binding registered for this layout id, then casts
    // the result to this type.
    return (SearchBleDeviceActivityBinding)bind(component, view, R.layout.search_ble_device_activity);
  }
}
