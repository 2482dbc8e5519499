/*
 * Declares the binding for one benefit package row. It holds references to the row's views and
 * keeps the bound BenefitPackage in mItem. Its inflate and bind factories resolve the
 * benefit_pkg_item layout. setItem is abstract, so a subclass decides which views the item
 * updates.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.internal.api.entity.resp.BenefitPackage;

public abstract class BenefitPkgItemBinding extends ViewDataBinding {

    /**
     * Written by a subclass's setItem and returned by getItem; may be null.
     */
    @Bindable
    protected BenefitPackage mItem;

    /**
     * The parameters action and content are stored as actionLayout and contentLayout; the rest
     * keep their names. _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected BenefitPkgItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat action, androidx.constraintlayout.widget.ConstraintLayout content
        , cn.wandersnail.widget.textview.RoundTextView consumeText, androidx.appcompat.widget.AppCompatTextView createTimeText
        , androidx.appcompat.widget.AppCompatTextView expireTimeText, androidx.appcompat.widget.AppCompatTextView titleText
        , cn.wandersnail.widget.textview.RoundTextView transferButton, cn.wandersnail.widget.textview.RoundTextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = action;
        this.contentLayout = content;
        this.consumeText = consumeText;
        this.createTimeText = createTimeText;
        this.expireTimeText = expireTimeText;
        this.titleText = titleText;
        this.transferButton = transferButton;
        this.typeText = typeText;
    }

    public abstract void setItem(@Nullable BenefitPackage item);

    @Nullable
    public BenefitPackage getItem() {
        return mItem;
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView consumeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView createTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expireTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView transferButton;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView typeText;
    @NonNull
    public static BenefitPkgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BenefitPkgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; root may be null.
        return (BenefitPkgItemBinding)androidx.databinding.ViewDataBinding.<BenefitPkgItemBinding>inflateInternal(inflater, cn.elnenia.bluetoothtool.R.layout.benefit_pkg_item, root, attachToRoot, component);
    }

    @NonNull
    public static BenefitPkgItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BenefitPkgItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the row to a
        // container.
        return (BenefitPkgItemBinding)androidx.databinding.ViewDataBinding.<BenefitPkgItemBinding>inflateInternal(inflater, cn.elnenia.bluetoothtool.R.layout.benefit_pkg_item, null, false, component);
    }

    public static BenefitPkgItemBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BenefitPkgItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses benefit_pkg_item's layout id to build the binding for this view.
        return (BenefitPkgItemBinding)bind(component, view, cn.elnenia.bluetoothtool.R.layout.benefit_pkg_item);
    }
}
