/*
 * Declares the abstract data-binding class for the ble_send_file_activity layout. It holds final
 * references to the ad container, start button, progress bar, file and state texts, and a nested
 * title bar binding, plus a @Bindable BleSendFileViewModel. A concrete subclass must implement
 * setViewModel, and getViewModel returns whatever it stored, or null before that. Each inflate and
 * bind overload passes this fixed layout resource to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundButton;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ble.BleSendFileViewModel;

public abstract class BleSendFileActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RoundButton btnStart;

  @NonNull
  public final AppCompatTextView labelFile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvBytes;

  @NonNull
  public final AppCompatTextView tvFilename;

  @NonNull
  public final AppCompatTextView tvState;

  @Bindable
  protected BleSendFileViewModel mViewModel;

  /**
   * View arguments are matched to fields by position and stored unchanged. _localFieldCount is the
   * number of observable fields the concrete subclass tracks.
   */
  protected BleSendFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RoundButton btnStart, AppCompatTextView labelFile,
      ProgressBar progressBar, TitleBarBinding titleBar, AppCompatTextView tvBytes,
      AppCompatTextView tvFilename, AppCompatTextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnStart = btnStart;
    this.labelFile = labelFile;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvBytes = tvBytes;
    this.tvFilename = tvFilename;
    this.tvState = tvState;
  }

  /**
   * Implementations are expected to store the model in mViewModel and request a rebind, so layout
   * expressions read the new model.
   */
  public abstract void setViewModel(@Nullable BleSendFileViewModel viewModel);

  @Nullable
  public BleSendFileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BleSendFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BleSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BleSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BleSendFileActivityBinding>inflateInternal(inflater, R.layout.ble_send_file_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BleSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to calling the four-argument form with a null root and false for attachToRoot.
    return ViewDataBinding.<BleSendFileActivityBinding>inflateInternal(inflater, R.layout.ble_send_file_activity, null, false, component);
  }

  public static BleSendFileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BleSendFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from ble_send_file_activity. The generic binding returned
    // by the library for that layout id is cast to this type.
    return (BleSendFileActivityBinding)bind(component, view, R.layout.ble_send_file_activity);
  }
}
