/*
 * Declares the data binding for one VIP goods item: four exposed views and an AppGoods item
 * variable, with the work of pushing item values into views left to a subclass through setItem.
 * Every inflate and bind overload passes the vip_goods_item layout id to the library's
 * inflateInternal or bind. Each uses the default binding component unless one is given, and the
 * library picks the concrete binding class registered for that layout.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.internal.api.entity.resp.AppGoods;
import cn.elnenia.bluetoothtool.R;

public abstract class VipGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatTextView moneySymbolText;

  @NonNull
  public final AppCompatTextView priceText;

  @Bindable
  protected AppGoods item;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The parameters carry the
   * layout's id names, and each is stored in the field at the same position, which has a different
   * name.
   */
  protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutPrice, AppCompatTextView tvBottom, AppCompatTextView tvMoneySymbol,
      AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLayout = layoutPrice;
    this.bottomText = tvBottom;
    this.moneySymbolText = tvMoneySymbol;
    this.priceText = tvPrice;
  }

  public abstract void setItem(@Nullable AppGoods item);

  @Nullable
  public AppGoods getItem() {
    return item;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, null, false, component);
  }

  public static VipGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Given the layout id, the library checks the view and creates the matching generated class;
    // the result is cast to this type.
    return (VipGoodsItemBinding)bind(component, view, R.layout.vip_goods_item);
  }
}
