/*
 * Base data binding for the benefit pkg activity layout, exposing its loading space, progress bar,
 * list and nested title bar plus a bindable view model. The class is abstract and setViewModel has
 * no body here, so every instance returned by inflate or bind is a subclass that supplies it. The
 * non-deprecated factories just pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding's internal inflate or bind for
 * R.layout.benefit_pkg_activity.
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
import cn.elnenia.bluetoothtool.ui.mine.BenefitPkgViewModel;

public abstract class BenefitPkgActivityBinding extends ViewDataBinding {
  /**
   * This class only reads the field in getViewModel and never writes it, so its value is whatever
   * setViewModel in the subclass stored.
   */
  @Bindable
  protected BenefitPkgViewModel mViewModel;

  @NonNull
  public final Space loadingSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding object for the title bar rather than a single view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  protected BenefitPkgActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space loadingSpace, ProgressBar progressBar, RecyclerView recyclerView, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpace = loadingSpace;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable BenefitPkgViewModel p);

  @Nullable
  public BenefitPkgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BenefitPkgActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitPkgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitPkgActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BenefitPkgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachToRoot is passed straight to inflateInternal.
    return ViewDataBinding.<BenefitPkgActivityBinding>inflateInternal(inflater, R.layout.benefit_pkg_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BenefitPkgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BenefitPkgActivityBinding>inflateInternal(inflater, R.layout.benefit_pkg_activity, null, false, component);
  }

  @Deprecated
  public static BenefitPkgActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The bind overload that takes a component casts the result of ViewDataBinding's bind for this
    // layout id.
    return (BenefitPkgActivityBinding)bind(component, view, R.layout.benefit_pkg_activity);
  }
}
