/*
 * Declares the typed handle for the feedback_records_activity layout. It exposes the loading
 * spacer, progress bar, record list and the nested title bar binding as final fields set once in
 * the constructor. It also holds the screen's view model, whose abstract setter lets a subclass
 * mark it dirty and rebind. Every inflate and bind overload resolves to
 * R.layout.feedback_records_activity, with the shorter overloads using DataBindingUtil's default
 * component.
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
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsViewModel;

public abstract class FeedbackRecordsActivityBinding extends ViewDataBinding {
  @NonNull
  public final Space loadingSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate binding object for the title bar, so its own views are reached through its fields
   * rather than as fields here.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Returned as is by getViewModel and may be null until setViewModel is called.
   */
  @Bindable
  protected FeedbackRecordsViewModel mViewModel;

  protected FeedbackRecordsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space loadingSpace, ProgressBar progressBar,
      RecyclerView recyclerView, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpace = loadingSpace;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FeedbackRecordsViewModel viewModel);

  @Nullable
  public FeedbackRecordsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must set the returned root as the
   * content view.
   */
  @NonNull
  public static FeedbackRecordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackRecordsActivityBinding>inflateInternal(inflater, R.layout.feedback_records_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackRecordsActivityBinding>inflateInternal(inflater, R.layout.feedback_records_activity, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the cast expects a view that came from
   * feedback_records_activity.
   */
  public static FeedbackRecordsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackRecordsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackRecordsActivityBinding)bind(component, view, R.layout.feedback_records_activity);
  }
}
