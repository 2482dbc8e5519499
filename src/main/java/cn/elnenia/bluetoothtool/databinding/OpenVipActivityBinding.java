/*
 * Declares the views of the open_vip_activity layout, including two lists, a web view and a nested
 * TitleBarBinding, plus a bindable OpenVipViewModel that a subclass sets through setViewModel. The
 * inflate overloads inflate that layout with or without a parent, and bind attaches to a view
 * already inflated from it. The overloads without a component pass the default binding component.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.vip.OpenVipViewModel;

public abstract class OpenVipActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chkAgree;

  @NonNull
  public final LinearLayoutCompat chkContainer;

  @NonNull
  public final Space loadingSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPayMethod;

  /**
   * titleBar is a binding for an included layout rather than a view, so its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayTips;

  @NonNull
  public final WebView webView;

  /**
   * Holds the view model from setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected OpenVipViewModel mViewModel;

  /**
   * Only stores the mapped views in final fields; it does not bind any data itself.
   */
  protected OpenVipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chkAgree, LinearLayoutCompat chkContainer, Space loadingSpace,
      ProgressBar progressBar, RecyclerView rvGoods, RecyclerView rvPayMethod,
      TitleBarBinding titleBar, AppCompatTextView tvAgreement, AppCompatTextView tvPay,
      AppCompatTextView tvPayTips, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkAgree = chkAgree;
    this.chkContainer = chkContainer;
    this.loadingSpace = loadingSpace;
    this.progressBar = progressBar;
    this.rvGoods = rvGoods;
    this.rvPayMethod = rvPayMethod;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvPay = tvPay;
    this.tvPayTips = tvPayTips;
    this.webView = webView;
  }

  /**
   * Abstract here: the subclass stores the view model and decides how the binding is marked for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable OpenVipViewModel viewModel);

  @Nullable
  public OpenVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OpenVipActivityBinding>inflateInternal(inflater, R.layout.open_vip_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OpenVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent and attach flag; with attachToRoot true the inflated tree is added to
    // root.
    return ViewDataBinding.<OpenVipActivityBinding>inflateInternal(inflater, R.layout.open_vip_activity, root, attachToRoot, component);
  }

  public static OpenVipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenVipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from open_vip_activity.
    return (OpenVipActivityBinding)bind(component, view, R.layout.open_vip_activity);
  }
}
