/*
 * Fills one pay-method row from its PayMethodItem: title and method text, a discount badge shown
 * only for discounted items, and a check-mark tint that depends on whether the item is checked.
 * setItem stores the item, marks bit 0x1 dirty and requests a rebind; executeBindings then reads
 * the item once and updates all four views together. No LiveData or observable fields are watched,
 * so later changes inside the item show only after setItem or invalidateAll is called again.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.entity.PayMethodItem;

public class PayMethodItemBindingImpl extends PayMethodItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout layoutRoot;
	/**
	 * Discount badge from slot 2. It is held here because the base class does not expose it.
	 */
	@NonNull
	private final RoundTextView tvDiscount;
	// Dirty bits: 0x1 item, 0x2 full rebind
	private long mDirtyFlags;

	public PayMethodItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private PayMethodItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (AppCompatTextView)bindings[3], (AppCompatTextView)
			bindings[1]);
		this.mDirtyFlags = -1L;
		this.ivHook.setTag((Object)null);
		(this.layoutRoot = (ConstraintLayout)bindings[0]).setTag((Object)null);
		(this.tvDiscount = (RoundTextView)bindings[2]).setTag((Object)null);
		this.tvMethod.setTag((Object)null);
		this.tvTitle.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	static {
		sIncludes = null;
		(sViewsWithIds = new SparseIntArray()).put(R.id.ivIcon, 5);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 alone satisfies the 0x3 mask in executeBindings, which forces a full rebind.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		if (6 == variableId) {
			this.setItem((PayMethodItem)variable);
		} else {
			return false;
		}

		return true;
	}

	@Override
	public void setItem(@Nullable final PayMethodItem Item) {
		this.item = Item;
		synchronized(this) {
			this.mDirtyFlags |= 0x1L;
		}

		this.notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Nothing is observed, so a field change never triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		final PayMethodItem item = this.item;
		boolean discount = false;
		boolean checked = false;
		int argb = 0;
		String method = null;
		String tvMethod = null;
		// With a null item every value keeps its default: no discount, unchecked and null texts.
		if ((0x3L & dirtyFlags) != 0x0L) {
			String title = null;
			String method2;
			if (item != null) {
				discount = item.getDiscount();
				method2 = item.getMethod();
				tvMethod = item.getTitle();
				checked = item.getChecked();
				// The swaps below end with method holding getMethod() and tvMethod holding
				// getTitle(). For a title "A" and a method "B", the tvMethod view shows "B" and
				// tvTitle shows "A".
				method = tvMethod;
				tvMethod = method2;
				title = method;
			}

			if ((dirtyFlags & 0x3L) != 0x0L) {
				dirtyFlags |= (discount ? 8L : 4L);
			}

			if ((dirtyFlags & 0x3L) != 0x0L) {
				dirtyFlags |= (checked ? 32L : 16L);
			}

			int discountVisibility;
			if (discount) {
				discountVisibility = 0;
			} else {
				discountVisibility = 8;
			}

			AppCompatImageView ivHook;
			int color;
			if (checked) {
				ivHook = this.ivHook;
				// Checked rows tint the hook payMethodChecked and other rows lightGray. The color
				// is resolved through the hook view's context.
				color = R.color.payMethodChecked;
			} else {
				ivHook = this.ivHook;
				color = R.color.lightGray;
			}

			argb = ViewDataBinding.getColorFromResource((View)ivHook, color);
			final String s = tvMethod;
			tvMethod = title;
			method = s;
			// From here on, discount serves as the badge-visible flag.
			discount = (discountVisibility == 0);
		}

		if ((0x3L & dirtyFlags) != 0x0L) {
			// Image tint lists need API 21, so on older builds the hook keeps its drawable's own
			// color.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.ivHook.setImageTintList(Converters.convertColorToColorStateList(argb));
			}

			this.tvDiscount.setVisibility(discount ? 0 : 8);
			TextViewBindingAdapter.setText(this.tvMethod, (CharSequence)method);
			TextViewBindingAdapter.setText(this.tvTitle, (CharSequence)tvMethod);
		}
	}
}
