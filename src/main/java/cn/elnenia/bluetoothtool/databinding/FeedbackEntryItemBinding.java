/*
 * Declares the typed handle for the feedback_entry_item layout. The divider, the spacer and the
 * two text views are final fields, set once in the constructor. It holds the bindable item and
 * position, and leaves their setters abstract so that a subclass decides how a change reaches the
 * views. Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.feedback_entry_item, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.internal.api.entity.resp.FeedbackEntry;
import cn.elnenia.bluetoothtool.R;

public abstract class FeedbackEntryItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Entry shown by the row. It is read back through getItem but written only through the abstract
   * setItem, so the subclass can mark it dirty.
   */
  @Bindable
  protected FeedbackEntry item;

  /**
   * Row index as a boxed Integer that may be null; the subclass unboxes null as zero, so such a
   * row is treated as the first one.
   */
  @Bindable
  protected Integer position;

  protected FeedbackEntryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Space space, AppCompatTextView tvRole, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.space = space;
    this.tvRole = tvRole;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable FeedbackEntry item);

  @Nullable
  public FeedbackEntry getItem() {
    return item;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static FeedbackEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the returned root gets no layout params
    // from a container until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackEntryItemBinding>inflateInternal(inflater, R.layout.feedback_entry_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackEntryItemBinding>inflateInternal(inflater, R.layout.feedback_entry_item, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one; the cast in the
   * two-argument form expects a view inflated from feedback_entry_item.
   */
  public static FeedbackEntryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEntryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedbackEntryItemBinding)bind(component, view, R.layout.feedback_entry_item);
  }
}
