/*
 * Gives the file-sending screen typed access to its views: an ad container, a start button, a
 * progress bar, a nested title bar and several text views. It also holds a bindable view model. A
 * concrete subclass passes the views to the protected constructor and implements setViewModel, and
 * getViewModel reads the field that setter fills. The static inflate and bind overloads route to
 * ViewDataBinding with the spp_send_file_activity layout id.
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
import cn.elnenia.bluetoothtool.ui.connection.spp.SppSendFileViewModel;

public abstract class SppSendFileActivityBinding extends ViewDataBinding {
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

  /**
   * Unlike the debug screen's binding, this field has no m prefix. Code that refers to it must use
   * this exact name. It stays null until setViewModel runs.
   */
  @Bindable
  protected SppSendFileViewModel viewModel;

  /**
   * Several arguments are AppCompatTextView, so swapping labelFile, tvBytes, tvFilename or tvState
   * still compiles but assigns the wrong view to each field.
   */
  protected SppSendFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable SppSendFileViewModel viewModel);

  @Nullable
  public SppSendFileViewModel getViewModel() {
    // Returns the last model stored by the subclass's setter, or null.
    return viewModel;
  }

  @NonNull
  public static SppSendFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the two-argument overload, which inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SppSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SppSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout through ViewDataBinding. root only supplies layout parameters
    // unless attachToRoot is true.
    return ViewDataBinding.<SppSendFileActivityBinding>inflateInternal(inflater, R.layout.spp_send_file_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SppSendFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new root view unattached for the caller to place.
    return ViewDataBinding.<SppSendFileActivityBinding>inflateInternal(inflater, R.layout.spp_send_file_activity, null, false, component);
  }

  public static SppSendFileActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The view is expected to be this layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SppSendFileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that binding by this layout id yields an instance of this class.
    return (SppSendFileActivityBinding)bind(component, view, R.layout.spp_send_file_activity);
  }
}
