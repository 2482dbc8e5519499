/*
 * Base binding for the Bluetooth serial (SPP) device search screen. It holds the layout's views as
 * public final fields and the bindable viewModel property. Its static inflate and bind overloads
 * create or attach the binding for the search_spp_device_activity layout. A subclass supplies
 * setViewModel and the actual binding logic.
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
import cn.elnenia.bluetoothtool.ui.search.SearchSppDeviceViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchSppDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @Bindable
  protected SearchSppDeviceViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for the subclass's
   * LiveData registrations.
   */
  protected SearchSppDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoDevice, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoDevice = layoutNoDevice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the model in viewModel and schedule a rebind, or the views keep
   * showing the old state.
   */
  public abstract void setViewModel(@Nullable SearchSppDeviceViewModel viewModel);

  @Nullable
  public SearchSppDeviceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SearchSppDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSppDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSppDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<SearchSppDeviceActivityBinding>inflateInternal(inflater, R.layout.search_spp_device_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchSppDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchSppDeviceActivityBinding>inflateInternal(inflater, R.layout.search_spp_device_activity, null, false, component);
  }

  public static SearchSppDeviceActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSppDeviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchSppDeviceActivityBinding)bind(component, view, R.layout.search_spp_device_activity);
  }
}
