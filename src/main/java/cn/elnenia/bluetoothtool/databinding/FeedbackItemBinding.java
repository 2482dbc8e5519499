/*
 * Declares the typed handle for the feedback_item layout. The submit button, divider, input field,
 * nested list and three text views are final fields fixed at construction. The bindable checked
 * flag, feedback item and position are changed through abstract setters that a subclass
 * implements. Every inflate and bind overload resolves to R.layout.feedback_item, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.internal.api.entity.resp.Feedback;
import cn.elnenia.bluetoothtool.R;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * Nested list inside each row. Nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Boxed flag that may be null. The subclass treats null as false, which hides the input field
   * and the submit button.
   */
  @Bindable
  protected Boolean checked;

  @Bindable
  protected Feedback item;

  /**
   * Kept for the caller only; no view in this layout reads position.
   */
  @Bindable
  protected Integer position;

  protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, View divider, AppCompatEditText etContent,
      RecyclerView recyclerView, AppCompatTextView tvContent, AppCompatTextView tvContinue,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvTime = tvTime;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  public abstract void setItem(@Nullable Feedback item);

  @Nullable
  public Feedback getItem() {
    return item;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent with attachToRoot false gives the root the parent's layout params without
   * adding it, which suits list rows.
   */
  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.feedback_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.feedback_item, null, false, component);
  }

  /**
   * Reuses an existing view tree instead of inflating; the cast in the two-argument form expects a
   * view inflated from feedback_item.
   */
  public static FeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackItemBinding)bind(component, view, R.layout.feedback_item);
  }
}
