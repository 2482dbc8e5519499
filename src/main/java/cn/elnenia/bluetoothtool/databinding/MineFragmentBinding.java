/*
 * Declares the views of the mine_fragment layout as public fields, plus a bindable MineViewModel
 * that a concrete subclass sets through setViewModel. The inflate overloads inflate that layout
 * with or without a parent, and bind attaches to a view already inflated from it. The overloads
 * without a component argument pass the default binding component.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.RoundImageView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * ivAvatar is a RoundImageView from an outside widget library, not a framework view.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOpenVipArrow;

  @NonNull
  public final AppCompatImageView ivSignInArrow;

  @NonNull
  public final ConstraintLayout layoutGroup1;

  @NonNull
  public final View topBg;

  @NonNull
  public final AppCompatTextView tvCancelAccount;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignInCount;

  @NonNull
  public final AppCompatTextView tvVipCount;

  @NonNull
  public final AppCompatTextView tvVipState;

  /**
   * Holds the view model given to setViewModel; it is null until one is set, and getViewModel
   * returns this field as is.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Each argument is a view already found in the inflated layout and is stored unchanged in a
   * final field. _localFieldCount tells the base class how many observable fields to track.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivAvatar, AppCompatImageView ivClose, AppCompatImageView ivOpenVipArrow,
      AppCompatImageView ivSignInArrow, ConstraintLayout layoutGroup1, View topBg,
      AppCompatTextView tvCancelAccount, AppCompatTextView tvGift, AppCompatTextView tvLogout,
      AppCompatTextView tvNickname, AppCompatTextView tvOpenVip, AppCompatTextView tvQrCode,
      AppCompatTextView tvSignIn, AppCompatTextView tvSignInCount, AppCompatTextView tvVipCount,
      AppCompatTextView tvVipState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivOpenVipArrow = ivOpenVipArrow;
    this.ivSignInArrow = ivSignInArrow;
    this.layoutGroup1 = layoutGroup1;
    this.topBg = topBg;
    this.tvCancelAccount = tvCancelAccount;
    this.tvGift = tvGift;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvOpenVip = tvOpenVip;
    this.tvQrCode = tvQrCode;
    this.tvSignIn = tvSignIn;
    this.tvSignInCount = tvSignInCount;
    this.tvVipCount = tvVipCount;
    this.tvVipState = tvVipState;
  }

  /**
   * Abstract here: the subclass decides how storing the view model marks the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the parent is null and attachToRoot is false, whatever component is passed.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot true the new tree is
    // added to root.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mine_fragment; a view from another layout does
    // not yield this type.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
