/*
 * Declares the typed binding for the message_fragment layout: the three views it exposes, a
 * bindable MessageViewModel, and static factories that inflate or bind that layout. A subclass
 * supplies setViewModel and the binding logic, and the factories obtain the instance through
 * ViewDataBinding.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.main.MessageViewModel;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Space loadingSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as is, and it is null until one is
   * set.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The views arrive already
   * located by the subclass.
   */
  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space loadingSpace, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpace = loadingSpace;
    this.progressBar = progressBar;
    this.messageList = recyclerView;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates message_fragment and returns its binding. With attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is attached nowhere and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a message_fragment layout, and the cast assumes the returned
    // binding is of this type.
    return (MessageFragmentBinding)ViewDataBinding.bind(component, view, R.layout.message_fragment);
  }
}
