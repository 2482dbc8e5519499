/*
 * Abstract data-binding class for the custom_keys_activity screen. The screen holds a title bar, a
 * RecyclerView, a fast-scroll log list with an auto-scroll layout and icon, a log indicator, two
 * text views and one bindable CustomKeysViewModel. The inflate and bind overloads all resolve to
 * ViewDataBinding with this layout id, using the default component unless one is passed.
 * setViewModel is left to the concrete subclass.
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
import cn.elnenia.bluetoothtool.ui.connection.CustomKeysViewModel;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class CustomKeysActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView autoScrollIcon;

  @NonNull
  public final AppCompatImageView logIndicator;

  @NonNull
  public final ConstraintLayout autoScrollLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FastScrollRecyclerView logList;

  /**
   * Binding of the included title bar layout, so its views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final TitleBarBinding titleBarBinding;

  @NonNull
  public final AppCompatTextView clearLogsText;

  @NonNull
  public final AppCompatTextView realtimeLogText;

  /**
   * Returned by getViewModel; it stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected CustomKeysViewModel mViewModel;

  /**
   * Parameter names differ from the field names: for example, ivAutoScroll is stored as
   * autoScrollIcon, rvLog as logList and titleBar as titleBarBinding. Match parameters to fields
   * by position when editing this mapping.
   */
  protected CustomKeysActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAutoScroll, AppCompatImageView ivLogIndicator,
      ConstraintLayout layoutAutoScroll, RecyclerView recyclerView, FastScrollRecyclerView rvLog,
      TitleBarBinding titleBar, AppCompatTextView tvClearLogs,
      AppCompatTextView tvRealtimeLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScrollIcon = ivAutoScroll;
    this.logIndicator = ivLogIndicator;
    this.autoScrollLayout = layoutAutoScroll;
    this.recyclerView = recyclerView;
    this.logList = rvLog;
    this.titleBarBinding = titleBar;
    this.clearLogsText = tvClearLogs;
    this.realtimeLogText = tvRealtimeLog;
  }

  public abstract void setViewModel(@Nullable CustomKeysViewModel ViewModel);

  @Nullable
  public CustomKeysViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomKeysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomKeysActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomKeysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomKeysActivityBinding>inflateInternal(inflater, R.layout.custom_keys_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomKeysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root is not attached and gets no layout params derived
    // from a parent.
    return ViewDataBinding.<CustomKeysActivityBinding>inflateInternal(inflater, R.layout.custom_keys_activity, null, false, component);
  }

  public static CustomKeysActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomKeysActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from custom_keys_activity, because bind picks the binding
    // class by this layout id.
    return (CustomKeysActivityBinding)bind(component, view, R.layout.custom_keys_activity);
  }
}
