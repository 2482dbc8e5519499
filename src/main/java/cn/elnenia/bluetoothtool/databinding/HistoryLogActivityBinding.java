/*
 * Declares the binding base for the history log layout. It holds the layout's views and the
 * included title bar as final fields, each filled once by the constructor, and keeps the bound
 * HistoryLogViewModel in mViewModel, which a concrete subclass sets through setViewModel. The
 * static inflate and bind methods are the entry points; each resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.history_log_activity, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.ClearEditText;
import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel;
import cn.elnenia.bluetoothtool.view.NoAutofillEditText;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class HistoryLogActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoAutofillEditText etAddress;

  @NonNull
  public final ClearEditText etKeyword;

  @NonNull
  public final NoAutofillEditText etUuid;

  @NonNull
  public final AppCompatTextView labelAddress;

  @NonNull
  public final AppCompatTextView labelKeyword;

  @NonNull
  public final AppCompatTextView labelType;

  @NonNull
  public final AppCompatTextView labelUuid;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDeviceMacs;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final RoundTextView tvQuery;

  @NonNull
  public final AppCompatTextView tvType;

  @Bindable
  protected HistoryLogViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * tracks; the view arguments are stored exactly as given, in the order listed.
   */
  protected HistoryLogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoAutofillEditText etAddress, ClearEditText etKeyword, NoAutofillEditText etUuid,
      AppCompatTextView labelAddress, AppCompatTextView labelKeyword, AppCompatTextView labelType,
      AppCompatTextView labelUuid, FastScrollRecyclerView recyclerView, RecyclerView rvDeviceMacs,
      TitleBarBinding titleBar, AppCompatTextView tvDate, RoundTextView tvQuery,
      AppCompatTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etKeyword = etKeyword;
    this.etUuid = etUuid;
    this.labelAddress = labelAddress;
    this.labelKeyword = labelKeyword;
    this.labelType = labelType;
    this.labelUuid = labelUuid;
    this.recyclerView = recyclerView;
    this.rvDeviceMacs = rvDeviceMacs;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvQuery = tvQuery;
    this.tvType = tvType;
  }

  public abstract void setViewModel(@Nullable HistoryLogViewModel viewModel);

  @Nullable
  public HistoryLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistoryLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new hierarchy is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The variants that take an explicit component are deprecated; the overloads without one
    // supply the default component instead.
    return ViewDataBinding.<HistoryLogActivityBinding>inflateInternal(inflater, R.layout.history_log_activity, null, false, component);
  }

  @NonNull
  public static HistoryLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<HistoryLogActivityBinding>inflateInternal(inflater, R.layout.history_log_activity, root, attachToRoot, component);
  }

  public static HistoryLogActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryLogActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from history_log_activity instead of inflating a new
    // one, and casts the base-type result to this class.
    return (HistoryLogActivityBinding)bind(component, view, R.layout.history_log_activity);
  }
}
