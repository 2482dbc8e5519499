/*
 * Declares the abstract data-binding class for the ble_conn_debug_activity layout. It holds a
 * final reference to each view in that layout, a nested TitleBarBinding, and a @Bindable view
 * model field. Because setViewModel is abstract, a concrete subclass must supply how a new view
 * model is stored and bound, and getViewModel simply returns whatever that subclass last stored.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.ble_conn_debug_activity. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent().
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.ClearEditText;
import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel;
import cn.elnenia.bluetoothtool.view.NoAutofillEditText;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Views are exposed as public final fields, set once in the constructor and never reassigned, so
 * callers can use them directly without lookups.
 */
public abstract class BleConnDebugActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkLineBreak;

  @NonNull
  public final AppCompatCheckBox checkLoopWrite;

  @NonNull
  public final Guideline countGuideline;

  @NonNull
  public final AppCompatEditText etDelay;

  @NonNull
  public final ClearEditText etFilter;

  @NonNull
  public final NoAutofillEditText etValue;

  @NonNull
  public final AppCompatImageView ivAutoScroll;

  @NonNull
  public final AppCompatImageView ivLineBreak;

  @NonNull
  public final AppCompatImageView ivPausePrint;

  @NonNull
  public final AppCompatImageView ivReceiveIndicator;

  @NonNull
  public final AppCompatImageView ivShowPrefix;

  @NonNull
  public final AppCompatImageView ivShowTimestamp;

  @NonNull
  public final AppCompatImageView ivShowWrite;

  @NonNull
  public final AppCompatImageView ivWriteExpandIndicator;

  @NonNull
  public final AppCompatImageView ivWriteTarget;

  @NonNull
  public final AppCompatTextView labelWriteTarget;

  @NonNull
  public final ConstraintLayout layoutAutoScroll;

  @NonNull
  public final ConstraintLayout layoutCount;

  @NonNull
  public final ConstraintLayout layoutLineBreak;

  @NonNull
  public final ConstraintLayout layoutLogSetting;

  @NonNull
  public final ConstraintLayout layoutLoopWrite;

  @NonNull
  public final ConstraintLayout layoutPausePrint;

  @NonNull
  public final ConstraintLayout layoutShowPrefix;

  @NonNull
  public final ConstraintLayout layoutShowTimestamp;

  @NonNull
  public final ConstraintLayout layoutShowWrite;

  @NonNull
  public final ConstraintLayout layoutWrite;

  @NonNull
  public final ConstraintLayout layoutWriteDelay;

  @NonNull
  public final ConstraintLayout layoutWriteSettings;

  @NonNull
  public final View recIndicator;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View sendIndicator;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvClearLogs;

  @NonNull
  public final AppCompatTextView tvConnectOrDisconnect;

  @NonNull
  public final AppCompatTextView tvCustomKeys;

  @NonNull
  public final AppCompatTextView tvDelayUnit;

  @NonNull
  public final AppCompatTextView tvFailCount;

  @NonNull
  public final RoundTextView tvLineBreak;

  @NonNull
  public final AppCompatTextView tvLogCharsetHex;

  @NonNull
  public final AppCompatTextView tvLogCharsetUtf8;

  @NonNull
  public final AppCompatTextView tvRecColon;

  @NonNull
  public final AppCompatTextView tvReceiveCount;

  @NonNull
  public final AppCompatTextView tvResetCount;

  @NonNull
  public final AppCompatTextView tvSendColon;

  @NonNull
  public final AppCompatTextView tvSuccessCount;

  @NonNull
  public final AppCompatTextView tvTooManyLogWarning;

  @NonNull
  public final RoundTextView tvWrite;

  @NonNull
  public final AppCompatTextView tvWriteCharsetHex;

  @NonNull
  public final AppCompatTextView tvWriteCharsetUtf8;

  @NonNull
  public final AppCompatTextView tvWriteHistory;

  @NonNull
  public final AppCompatTextView tvWriteTarget;

  @NonNull
  public final AppCompatTextView tvWriteTypeDefault;

  @NonNull
  public final AppCompatTextView tvWriteTypeNoResponse;

  @Bindable
  protected BleConnDebugViewModel mViewModel;

  /**
   * Arguments follow a fixed positional order and each one is stored unchanged. Passing views in a
   * different order would bind them to the wrong fields, and the compiler only catches this when
   * the types differ.
   */
  protected BleConnDebugActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkLineBreak, AppCompatCheckBox chkLoopWrite,
      Guideline countGuideline, AppCompatEditText etDelay,
      ClearEditText etFilter, NoAutofillEditText etValue, AppCompatImageView ivAutoScroll,
      AppCompatImageView ivLineBreak, AppCompatImageView ivPausePrint,
      AppCompatImageView ivReceiveIndicator, AppCompatImageView ivShowPrefix,
      AppCompatImageView ivShowTimestamp, AppCompatImageView ivShowWrite,
      AppCompatImageView ivWriteExpandIndicator, AppCompatImageView ivWriteTarget,
      AppCompatTextView labelWriteTarget, ConstraintLayout layoutAutoScroll,
      ConstraintLayout layoutCount, ConstraintLayout layoutLineBreak,
      ConstraintLayout layoutLogSetting, ConstraintLayout layoutLoopWrite,
      ConstraintLayout layoutPausePrint, ConstraintLayout layoutShowPrefix,
      ConstraintLayout layoutShowTimestamp, ConstraintLayout layoutShowWrite,
      ConstraintLayout layoutWrite, ConstraintLayout layoutWriteDelay,
      ConstraintLayout layoutWriteSettings, View recIndicator, FastScrollRecyclerView recyclerView,
      ConstraintLayout rootView, View sendIndicator, TitleBarBinding titleBar,
      AppCompatTextView tvClearLogs, AppCompatTextView tvConnectOrDisconnect,
      AppCompatTextView tvCustomKeys, AppCompatTextView tvDelayUnit,
      AppCompatTextView tvFailCount, RoundTextView tvLineBreak, AppCompatTextView tvLogCharsetHex,
      AppCompatTextView tvLogCharsetUtf8, AppCompatTextView tvRecColon,
      AppCompatTextView tvReceiveCount, AppCompatTextView tvResetCount,
      AppCompatTextView tvSendColon, AppCompatTextView tvSuccessCount,
      AppCompatTextView tvTooManyLogWarning, RoundTextView tvWrite,
      AppCompatTextView tvWriteCharsetHex, AppCompatTextView tvWriteCharsetUtf8,
      AppCompatTextView tvWriteHistory, AppCompatTextView tvWriteTarget,
      AppCompatTextView tvWriteTypeDefault, AppCompatTextView tvWriteTypeNoResp) {
    // _localFieldCount is the number of observable fields the concrete binding tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLineBreak = chkLineBreak;
    this.checkLoopWrite = chkLoopWrite;
    this.countGuideline = countGuideline;
    this.etDelay = etDelay;
    this.etFilter = etFilter;
    this.etValue = etValue;
    this.ivAutoScroll = ivAutoScroll;
    this.ivLineBreak = ivLineBreak;
    this.ivPausePrint = ivPausePrint;
    this.ivReceiveIndicator = ivReceiveIndicator;
    this.ivShowPrefix = ivShowPrefix;
    this.ivShowTimestamp = ivShowTimestamp;
    this.ivShowWrite = ivShowWrite;
    this.ivWriteExpandIndicator = ivWriteExpandIndicator;
    this.ivWriteTarget = ivWriteTarget;
    this.labelWriteTarget = labelWriteTarget;
    this.layoutAutoScroll = layoutAutoScroll;
    this.layoutCount = layoutCount;
    this.layoutLineBreak = layoutLineBreak;
    this.layoutLogSetting = layoutLogSetting;
    this.layoutLoopWrite = layoutLoopWrite;
    this.layoutPausePrint = layoutPausePrint;
    this.layoutShowPrefix = layoutShowPrefix;
    this.layoutShowTimestamp = layoutShowTimestamp;
    this.layoutShowWrite = layoutShowWrite;
    this.layoutWrite = layoutWrite;
    this.layoutWriteDelay = layoutWriteDelay;
    this.layoutWriteSettings = layoutWriteSettings;
    this.recIndicator = recIndicator;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.sendIndicator = sendIndicator;
    this.titleBar = titleBar;
    this.tvClearLogs = tvClearLogs;
    this.tvConnectOrDisconnect = tvConnectOrDisconnect;
    this.tvCustomKeys = tvCustomKeys;
    this.tvDelayUnit = tvDelayUnit;
    this.tvFailCount = tvFailCount;
    this.tvLineBreak = tvLineBreak;
    this.tvLogCharsetHex = tvLogCharsetHex;
    this.tvLogCharsetUtf8 = tvLogCharsetUtf8;
    this.tvRecColon = tvRecColon;
    this.tvReceiveCount = tvReceiveCount;
    this.tvResetCount = tvResetCount;
    this.tvSendColon = tvSendColon;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTooManyLogWarning = tvTooManyLogWarning;
    this.tvWrite = tvWrite;
    this.tvWriteCharsetHex = tvWriteCharsetHex;
    this.tvWriteCharsetUtf8 = tvWriteCharsetUtf8;
    this.tvWriteHistory = tvWriteHistory;
    this.tvWriteTarget = tvWriteTarget;
    this.tvWriteTypeDefault = tvWriteTypeDefault;
    this.tvWriteTypeNoResponse = tvWriteTypeNoResp;
  }

  /**
   * Implementations are expected to store the model in mViewModel and request a rebind so
   * expressions in the layout pick up the new model.
   */
  public abstract void setViewModel(@Nullable BleConnDebugViewModel viewModel);

  @Nullable
  public BleConnDebugViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static BleConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the returned root view,
    // usually through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BleConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BleConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. inflateInternal inflates the fixed layout resource,
    // attaching to root only when attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<BleConnDebugActivityBinding>inflateInternal(inflater, R.layout.ble_conn_debug_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BleConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and false for attachToRoot.
    return ViewDataBinding.<BleConnDebugActivityBinding>inflateInternal(inflater, R.layout.ble_conn_debug_activity, null, false, component);
  }

  public static BleConnDebugActivityBinding bind(@NonNull View view) {
    // Binds a view hierarchy that has already been inflated from ble_conn_debug_activity, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BleConnDebugActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind call returns a general ViewDataBinding for the given layout id, which is
    // then cast to this class.
    return (BleConnDebugActivityBinding)bind(component, view, R.layout.ble_conn_debug_activity);
  }
}
