/*
 * Declares the typed view references and the bindable FeedbackViewModel for the feedback_activity
 * layout, leaving setViewModel to a subclass. Its static inflate and bind methods go through the
 * data binding library, which creates the concrete binding registered for that layout. Every
 * overload without a component argument uses DataBindingUtil's default component.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivRecords;

  @NonNull
  public final AppCompatTextView labelContact;

  @NonNull
  public final AppCompatTextView labelContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding for the title bar rather than a plain view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @Bindable
  protected FeedbackViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass registers, and the view
   * arguments are stored exactly as given.
   */
  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOk, AppCompatEditText etContact, AppCompatEditText etContent,
      AppCompatImageView ivRecords, AppCompatTextView labelContact, AppCompatTextView labelContent,
      ProgressBar progressBar, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivRecords = ivRecords;
    this.labelContact = labelContact;
    this.labelContent = labelContent;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * pick up the model's values on the next pass.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding class registered for R.layout.feedback_activity, typed
    // here as this abstract class.
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.feedback_activity, null, false, component);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from R.layout.feedback_activity, and the result is cast
    // to this type.
    return (FeedbackActivityBinding)bind(component, view, R.layout.feedback_activity);
  }
}
