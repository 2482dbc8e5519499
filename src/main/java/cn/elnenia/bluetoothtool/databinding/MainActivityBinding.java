/*
 * Declares the typed view fields and the ViewModel slot for the main_activity layout on top of the
 * data-binding ViewDataBinding base, leaving setViewModel for a concrete subclass. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default component and forward to
 * the deprecated overloads. Those pass the layout ID and arguments to the base class's
 * inflateInternal or bind. getViewModel returns whatever mViewModel holds, which is null until
 * something assigns it.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.wandersnail.widget.RoundImageView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final AppCompatTextView ivOpenVip;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final FrameLayout leftSlideContainer;

  @NonNull
  public final View mineMenuView;

  @NonNull
  public final ConstraintLayout titleBar;

  @Bindable
  protected MainViewModel mViewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, DrawerLayout drawerLayout, AppCompatImageView ivAddDevice,
      RoundImageView ivAvatar, AppCompatTextView ivOpenVip, LinearLayoutCompat layoutBottom,
      FrameLayout leftSlideContainer, View mineMenuView, ConstraintLayout titleBar) {
    // The count of locally observed fields goes to the base class, which tracks them; this
    // constructor only stores the views it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.ivAddDevice = ivAddDevice;
    this.ivAvatar = ivAvatar;
    this.ivOpenVip = ivOpenVip;
    this.layoutBottom = layoutBottom;
    this.leftSlideContainer = leftSlideContainer;
    this.mineMenuView = mineMenuView;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation decides how the model is stored and how bound expressions react;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root should be the ViewGroup that will receive the inflated layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class's static bind with the main_activity layout ID. The cast relies on the
    // binding created for that ID being a MainActivityBinding subclass.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
