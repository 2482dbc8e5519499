/*
 * Declares the views of the message_item layout and a bindable LocalMessage field that a concrete
 * subclass fills through setMessage. Static inflate and bind methods create the binding or attach
 * it to a view; the shorter overloads pass the default binding component to the longer ones.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.data.entity.LocalMessage;

public abstract class MessageItemBinding extends ViewDataBinding {
  @NonNull
  public final Space contentBottomSpace;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvMarkRead;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Holds the message last passed to setMessage; it stays null until one is set, and getMessage
   * returns it as is.
   */
  @Bindable
  protected LocalMessage mMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already mapped from the inflated layout and are stored unchanged.
   */
  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space contentBottomSpace, AppCompatImageView icon, AppCompatTextView title,
      AppCompatTextView tvContent, AppCompatTextView tvDetail, AppCompatTextView tvMarkRead,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBottomSpace = contentBottomSpace;
    this.icon = icon;
    this.title = title;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvMarkRead = tvMarkRead;
    this.tvTime = tvTime;
  }

  /**
   * The implementation in MessageItemBindingImpl stores the message, marks itself dirty and
   * requests a rebind. Texts and colors change only when that rebind runs.
   */
  public abstract void setMessage(@Nullable LocalMessage message);

  @Nullable
  public LocalMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always a detached inflate: the parent is null and attachToRoot is false.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; with attachToRoot true the inflated tree is added
    // to root.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
  }

  /**
   * Assumes the view was inflated from message_item, since the result is cast to this type.
   */
  public static MessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageItemBinding)bind(component, view, R.layout.message_item);
  }
}
