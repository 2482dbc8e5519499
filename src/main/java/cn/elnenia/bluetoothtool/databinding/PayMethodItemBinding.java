/*
 * Declares the binding for one pay-method list row: four row views exposed as fields, plus a
 * bindable PayMethodItem. Every static bind and inflate helper ties a view, or a fresh inflation,
 * to the pay_method_item layout and casts the binding returned by the data binding runtime to this
 * type. setItem is left to the concrete binding, which stores the item and pushes its fields into
 * the views.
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
import cn.elnenia.bluetoothtool.entity.PayMethodItem;

public abstract class PayMethodItemBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView ivHook;
	@NonNull
	public final AppCompatImageView ivIcon;
	@NonNull
	public final AppCompatTextView tvMethod;
	@NonNull
	public final AppCompatTextView tvTitle;
	/**
	 * Set only through setItem in a subclass. getItem returns whatever was last stored, which may
	 * be null.
	 */
	@Bindable
	protected PayMethodItem item;

	protected PayMethodItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView ivHook, final AppCompatImageView ivIcon, final AppCompatTextView tvMethod, final AppCompatTextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivHook = ivHook;
		this.ivIcon = ivIcon;
		this.tvMethod = tvMethod;
		this.tvTitle = tvTitle;
	}

	public static PayMethodItemBinding bind(@NonNull final View view) {
		// Passes the default DataBindingComponent held by DataBindingUtil.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PayMethodItemBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (PayMethodItemBinding)ViewDataBinding.bind(component, view, R.layout.pay_method_item);
	}

	@NonNull
	public static PayMethodItemBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PayMethodItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		// root supplies layout parameters and, when attachToRoot is true, becomes the row's
		// parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PayMethodItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		return (PayMethodItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_method_item, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static PayMethodItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
		// Inflates with no parent, so the row has no parent layout parameters until it is added
		// somewhere.
		return (PayMethodItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_method_item, null, false, component);
	}

	@Nullable
	public PayMethodItem getItem() {
		return this.item;
	}

	public abstract void setItem(@Nullable final PayMethodItem p0);
}
