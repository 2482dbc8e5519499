/*
 * Declares the typed holder for the connection fragment layout: an empty-state image, the
 * connections list and a bindable view model slot. Every static inflate and bind overload passes
 * the connection_fragment layout to the data binding library, which creates the concrete binding.
 * Overloads without a component use DataBindingUtil's default component. setViewModel is left
 * abstract so the concrete class can mark the binding dirty and schedule a rebind.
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
import cn.elnenia.bluetoothtool.ui.connection.ConnectionViewModel;

public abstract class ConnectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last model passed to setViewModel and is null until one is set; getViewModel returns
   * it as is.
   */
  @Bindable
  protected ConnectionViewModel mViewModel;

  protected ConnectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNoRecord, RecyclerView recyclerView) {
    // _localFieldCount is the number of observable values the base class reserves watch slots for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoRecord = ivNoRecord;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ConnectionViewModel viewModel);

  @Nullable
  public ConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the library inflate connection_fragment and cast the resulting binding; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, null, false, component);
  }

  public static ConnectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from connection_fragment, reusing the passed
    // component.
    return (ConnectionFragmentBinding)bind(component, view, R.layout.connection_fragment);
  }
}
