/*
 * Exposes every view of the spp_conn_debug_activity layout as a public final field, together with
 * a bindable view model. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The view objects themselves come
 * from a concrete subclass, which hands them to the protected constructor. The subclass also
 * implements setViewModel, while getViewModel only reads the protected field that the setter
 * fills. Callers therefore obtain an instance through these factories and then reach views
 * directly through the fields.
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
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnDebugViewModel;
import cn.elnenia.bluetoothtool.view.NoAutofillEditText;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class SppConnDebugActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor. It is annotated as
   * non-null, so callers can use it without checks for as long as the binding lives.
   */
  @NonNull
  public final AppCompatCheckBox chkLineBreak;

  @NonNull
  public final AppCompatCheckBox chkLoopWrite;

  @NonNull
  public final Guideline countGuideline;

  @NonNull
  public final AppCompatEditText etDelay;

  /**
   * The filter field is a ClearEditText and the value field a NoAutofillEditText, not plain edit
   * texts, so only their own classes' methods are available here.
   */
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
  public final AppCompatImageView ivShowTimestamp;

  @NonNull
  public final AppCompatImageView ivShowWrite;

  @NonNull
  public final AppCompatImageView ivWriteExpandIndicator;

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
  public final ConstraintLayout layoutShowTimestamp;

  @NonNull
  public final ConstraintLayout layoutShowWrite;

  @NonNull
  public final ConstraintLayout layoutWrite;

  @NonNull
  public final ConstraintLayout layoutWriteDelay;

  @NonNull
  public final ConstraintLayout layoutWriteSettings;

  /**
   * The two indicator fields are typed as plain View, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View recIndicator;

  /**
   * The list is a FastScrollRecyclerView from the recyclerview_fastscroll library, so code that
   * uses it gets that class's methods as well as RecyclerView's.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View sendIndicator;

  /**
   * This field is a nested TitleBarBinding, not a view. Its own views are reached through that
   * binding's fields.
   */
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

  @Bindable
  protected SppConnDebugViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the field names. Many of them share a type,
   * such as the AppCompatTextView ones, so passing two in the wrong order still compiles but wires
   * the wrong views to the fields.
   */
  protected SppConnDebugActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkLineBreak, AppCompatCheckBox chkLoopWrite, Guideline countGuideline,
      AppCompatEditText etDelay, ClearEditText etFilter, NoAutofillEditText etValue,
      AppCompatImageView ivAutoScroll, AppCompatImageView ivLineBreak,
      AppCompatImageView ivPausePrint, AppCompatImageView ivReceiveIndicator,
      AppCompatImageView ivShowTimestamp, AppCompatImageView ivShowWrite,
      AppCompatImageView ivWriteExpandIndicator, ConstraintLayout layoutAutoScroll,
      ConstraintLayout layoutCount, ConstraintLayout layoutLineBreak,
      ConstraintLayout layoutLogSetting, ConstraintLayout layoutLoopWrite,
      ConstraintLayout layoutPausePrint, ConstraintLayout layoutShowTimestamp,
      ConstraintLayout layoutShowWrite, ConstraintLayout layoutWrite,
      ConstraintLayout layoutWriteDelay, ConstraintLayout layoutWriteSettings, View recIndicator,
      FastScrollRecyclerView recyclerView, ConstraintLayout rootView, View sendIndicator,
      TitleBarBinding titleBar, AppCompatTextView tvClearLogs, AppCompatTextView tvConnectOrDisconnect,
      AppCompatTextView tvCustomKeys, AppCompatTextView tvDelayUnit, AppCompatTextView tvFailCount,
      RoundTextView tvLineBreak, AppCompatTextView tvLogCharsetHex, AppCompatTextView tvLogCharsetUtf8,
      AppCompatTextView tvRecColon, AppCompatTextView tvReceiveCount, AppCompatTextView tvResetCount,
      AppCompatTextView tvSendColon, AppCompatTextView tvSuccessCount,
      AppCompatTextView tvTooManyLogWarning, RoundTextView tvWrite, AppCompatTextView tvWriteCharsetHex,
      AppCompatTextView tvWriteCharsetUtf8, AppCompatTextView tvWriteHistory) {
    // Java requires the superclass call first. The local field count is forwarded unchanged for
    // the superclass to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkLineBreak = chkLineBreak;
    this.chkLoopWrite = chkLoopWrite;
    this.countGuideline = countGuideline;
    this.etDelay = etDelay;
    this.etFilter = etFilter;
    this.etValue = etValue;
    this.ivAutoScroll = ivAutoScroll;
    this.ivLineBreak = ivLineBreak;
    this.ivPausePrint = ivPausePrint;
    this.ivReceiveIndicator = ivReceiveIndicator;
    this.ivShowTimestamp = ivShowTimestamp;
    this.ivShowWrite = ivShowWrite;
    this.ivWriteExpandIndicator = ivWriteExpandIndicator;
    this.layoutAutoScroll = layoutAutoScroll;
    this.layoutCount = layoutCount;
    this.layoutLineBreak = layoutLineBreak;
    this.layoutLogSetting = layoutLogSetting;
    this.layoutLoopWrite = layoutLoopWrite;
    this.layoutPausePrint = layoutPausePrint;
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
  }

  /**
   * The concrete subclass decides how storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SppConnDebugViewModel viewModel);

  @Nullable
  public SppConnDebugViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, or null if nothing has been set.
    return mViewModel;
  }

  @NonNull
  public static SppConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and delegates to the two-argument overload, which
    // inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SppConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so all parented
    // inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SppConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding. root supplies layout
    // parameters, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<SppConnDebugActivityBinding>inflateInternal(inflater, R.layout.spp_conn_debug_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SppConnDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<SppConnDebugActivityBinding>inflateInternal(inflater, R.layout.spp_conn_debug_activity, null, false, component);
  }

  public static SppConnDebugActivityBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the default component is passed straight
    // to the overload that binds by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SppConnDebugActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this class.
    return (SppConnDebugActivityBinding)bind(component, view, R.layout.spp_conn_debug_activity);
  }
}
