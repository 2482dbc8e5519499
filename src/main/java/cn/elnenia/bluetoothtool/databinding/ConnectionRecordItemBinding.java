/*
 * Declares the typed holder for one connection record row: an icon, a more button, and address,
 * state, type and UUID texts, plus a bindable item. The static inflate and bind overloads all pass
 * the connection_record_item layout to the data binding library, with the default component when
 * none is given. setItem is abstract so the concrete class decides how a new item marks the row
 * for rebinding.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ActiveConnection;

public abstract class ConnectionRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUuid;

  /**
   * The row's current connection, set by setItem and returned by getItem; it stays null until an
   * item is set.
   */
  @Bindable
  protected ActiveConnection mItem;

  protected ConnectionRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivMore, AppCompatTextView tvAddress,
      AppCompatTextView tvState, AppCompatTextView tvType, AppCompatTextView tvUuid) {
    // Forwards the watch slot count to the base class; the six views are fixed for the life of the
    // holder.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvAddress = tvAddress;
    this.tvState = tvState;
    this.tvType = tvType;
    this.tvUuid = tvUuid;
  }

  public abstract void setItem(@Nullable ActiveConnection item);

  @Nullable
  public ActiveConnection getItem() {
    return mItem;
  }

  @NonNull
  public static ConnectionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates connection_record_item and returns the binding it creates; a parent
    // with attachToRoot false only supplies layout params.
    return ViewDataBinding.<ConnectionRecordItemBinding>inflateInternal(inflater, R.layout.connection_record_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionRecordItemBinding>inflateInternal(inflater, R.layout.connection_record_item, null, false, component);
  }

  public static ConnectionRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from connection_record_item, using the given component.
    return (ConnectionRecordItemBinding)bind(component, view, R.layout.connection_record_item);
  }
}
