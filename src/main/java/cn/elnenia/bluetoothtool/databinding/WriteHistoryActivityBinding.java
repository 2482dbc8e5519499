/*
 * Declares the typed view holder for the write_history_activity layout. It exposes the layout's
 * widgets as final fields and holds the WriteHistoryViewModel that the layout's expressions read.
 * Its static inflate and bind methods are the entry points for creating an instance. Each overload
 * without a component argument forwards to the one taking DataBindingUtil's default component, and
 * that overload calls into ViewDataBinding with this layout's id. The concrete subclass supplies
 * setViewModel and the code that pushes values into the views.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.WriteHistoryViewModel;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class WriteHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAutoScroll;

  @NonNull
  public final AppCompatImageView ivLogIndicator;

  @NonNull
  public final ConstraintLayout layoutAutoScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FastScrollRecyclerView rvLog;

  /**
   * Holds the binding object of the included title bar layout rather than a plain view, so its own
   * views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvClearLogs;

  @NonNull
  public final AppCompatTextView tvRealtimeLog;

  /**
   * Written by the subclass's setViewModel; getViewModel only reads it, so it stays null until
   * that setter has run.
   */
  @Bindable
  protected WriteHistoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 2 here.
   */
  protected WriteHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAutoScroll, AppCompatImageView ivLogIndicator,
      ConstraintLayout layoutAutoScroll, RecyclerView recyclerView, FastScrollRecyclerView rvLog,
      TitleBarBinding titleBar, AppCompatTextView tvClearLogs, AppCompatTextView tvRealtimeLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAutoScroll = ivAutoScroll;
    this.ivLogIndicator = ivLogIndicator;
    this.layoutAutoScroll = layoutAutoScroll;
    this.recyclerView = recyclerView;
    this.rvLog = rvLog;
    this.titleBar = titleBar;
    this.tvClearLogs = tvClearLogs;
    this.tvRealtimeLog = tvRealtimeLog;
  }

  public abstract void setViewModel(@Nullable WriteHistoryViewModel viewModel);

  @Nullable
  public WriteHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WriteHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view; with attachToRoot false the view is
    // returned without being added to root.
    return ViewDataBinding.<WriteHistoryActivityBinding>inflateInternal(inflater, R.layout.write_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WriteHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WriteHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view gets no parent layout
    // parameters and is left unattached.
    return ViewDataBinding.<WriteHistoryActivityBinding>inflateInternal(inflater, R.layout.write_history_activity, null, false, component);
  }

  public static WriteHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteHistoryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from write_history_activity, because that layout id
    // is what selects the binding class to create.
    return (WriteHistoryActivityBinding)bind(component, view, R.layout.write_history_activity);
  }
}
