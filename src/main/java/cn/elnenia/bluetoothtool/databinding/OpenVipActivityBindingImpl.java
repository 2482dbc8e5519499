/*
 * Binds the VIP purchase screen to an OpenVipViewModel, keeping a loading indicator, a scroll area
 * and the pay button text in step with three LiveData values. A call to setViewModel or a LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads only the affected values, re-registers the LiveData
 * observers and pushes the results to the views. The views are located once by mapBindings in the
 * constructor.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.vip.OpenVipViewModel;

public class OpenVipActivityBindingImpl extends OpenVipActivityBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout layoutRoot;
	@NonNull
	private final ScrollView scrollView;
	// Dirty bits: 0x1 loading, 0x2 payBtnText, 0x4 initialized, 0x8 viewModel, 0x10 full rebind
	private long mDirtyFlags;

	static {
		sIncludes = null;
		// Maps the views found by id to their slots 5 to 12; slots 0 to 4 are filled from tagged
		// views, so the bindings array needs 13 entries.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleBar, 5);
		sViewsWithIds.put(R.id.webView, 6);
		sViewsWithIds.put(R.id.rvGoods, 7);
		sViewsWithIds.put(R.id.rvPayMethod, 8);
		sViewsWithIds.put(R.id.chkContainer, 9);
		sViewsWithIds.put(R.id.chkAgree, 10);
		sViewsWithIds.put(R.id.tvAgreement, 11);
		sViewsWithIds.put(R.id.tvPayTips, 12);
	}

	public OpenVipActivityBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private OpenVipActivityBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The three local fields match the three LiveData observer slots handled in onFieldChange.
		// The title bar slot becomes a TitleBarBinding only when that view is present; otherwise
		// it is null.
		super(bindingComponent, root, 3, (AppCompatCheckBox)bindings[10], (LinearLayoutCompat)bindings[9], (Space)bindings[2], (ProgressBar)bindings[1], (
			RecyclerView)bindings[7], (RecyclerView)bindings[8], (TitleBarBinding)(bindings[5] != null ? TitleBarBinding.bind((View)bindings[5]) : null),
			(AppCompatTextView)bindings[11], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[12], (WebView)bindings[6]);
		// Starts with every bit set, so nothing counts as clean before the first pass.
		// invalidateAll then narrows the flags to the full-rebind bit.
		this.mDirtyFlags = -1L;
		this.loadingSpace.setTag((Object)null);
		(this.layoutRoot = (ConstraintLayout)bindings[0]).setTag((Object)null);
		(this.scrollView = (ScrollView)bindings[3]).setTag((Object)null);
		this.progressBar.setTag((Object)null);
		this.tvPay.setTag((Object)null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs. The full-rebind bit alone matches every mask in
			// executeBindings (0x19, 0x1A and 0x1C), so all three values are read again.
			this.mDirtyFlags = 16L;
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
		// Only variable id 10 is handled. Any other id returns false, so the caller knows it was
		// not taken.
		if (10 == variableId) {
			this.setViewModel((OpenVipViewModel)variable);
		} else {
			return false;
		}

		return true;
	}

	@Override
	public void setViewModel(@Nullable final OpenVipViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// The viewModel bit is part of all three masks, so setting a view model refreshes
			// loading, pay text and initialized together, even when the same instance is set
			// again.
			this.mDirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
		// loading, 1 is payBtnText and 2 is initialized. Returning true marks the binding for a
		// rebind.
		switch(localFieldId) {
		case 0:
			return this.onChangeViewModelLoading((MutableLiveData<Boolean>)object, fieldId);
		case 1:
			return this.onChangeViewModelPayBtnText((MutableLiveData<String>)object, fieldId);
		case 2:
			return this.onChangeViewModelInitialized((MutableLiveData<Boolean>)object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeViewModelLoading(final MutableLiveData<Boolean> ViewModelLoading, final int fieldId) {
		// fieldId 0 means the LiveData value itself changed. Only then is the loading bit set.
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 0x1L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeViewModelPayBtnText(final MutableLiveData<String> ViewModelPayBtnText, final int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 0x2L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeViewModelInitialized(final MutableLiveData<Boolean> ViewModelInitialized, final int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 0x4L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copies and clears the flags under the lock. A change that arrives while the views
			// are being updated then sets fresh bits and triggers another pass instead of being
			// lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		final OpenVipViewModel viewModel = this.mViewModel;
		int visibility = 0;
		String tvPay = null;
		int loadingVisibility = 0;
		// 0x1F covers all five dirty bits. When none is set, no value is read again and every
		// later guard fails.
		if ((0x1FL & dirtyFlags) != 0x0L) {
			if ((dirtyFlags & 0x19L) != 0x0L) {
				LiveData<Boolean> loading;
				if (viewModel != null) {
					loading = viewModel.getLoading();
				} else {
					loading = null;
				}

				// Re-registering slot 0 moves the observer to the current view model's LiveData,
				// or drops it when viewModel is null.
				this.updateLiveDataRegistration(0, (LiveData)loading);
				// safeUnbox turns a missing view model, a null LiveData or a null value into
				// false. A value of false gives visibility 8 (GONE), and true leaves 0 (VISIBLE).
				final boolean safeUnbox = ViewDataBinding.safeUnbox((Boolean)((loading != null) ? (Boolean)loading.getValue() : null));
				if ((dirtyFlags & 0x19L) != 0x0L) {
					dirtyFlags |= (safeUnbox ? 64L : 32L);
				}

				if (!safeUnbox) {
					visibility = 8;
				}
			}

			if ((dirtyFlags & 0x1AL) != 0x0L) {
				LiveData<String> payBtnText;
				if (viewModel != null) {
					payBtnText = viewModel.getPayBtnText();
				} else {
					payBtnText = null;
				}

				this.updateLiveDataRegistration(1, (LiveData)payBtnText);
				if (payBtnText != null) {
					// tvPay stays null when there is no LiveData, so the button is given null
					// text.
					tvPay = (String)payBtnText.getValue();
				}
			}

			int initializedVisibility;
			if ((dirtyFlags & 0x1CL) != 0x0L) {
				LiveData<Boolean> initialized;
				if (viewModel != null) {
					initialized = viewModel.getInitialized();
				} else {
					initialized = null;
				}

				this.updateLiveDataRegistration(2, (LiveData)initialized);
				// The same unboxing rule applies here: initialized false or unset gives 8, so the
				// scroll area stays GONE until the view model reports true.
				final boolean safeUnbox2 = ViewDataBinding.safeUnbox((Boolean)((initialized != null) ? (Boolean)initialized.getValue() : null));
				if ((dirtyFlags & 0x1CL) != 0x0L) {
					dirtyFlags |= (safeUnbox2 ? 256L : 128L);
				}

				if (!safeUnbox2) {
					initializedVisibility = 8;
				} else {
					initializedVisibility = 0;
				}
			} else {
				initializedVisibility = 0;
			}

			// Moves the results into the names used below: loadingVisibility drives the indicator
			// pair and visibility now drives the scroll view. When the initialized bits are clean,
			// visibility holds 0 but is not applied.
			loadingVisibility = visibility;
			visibility = initializedVisibility;
		}

		if ((dirtyFlags & 0x19L) != 0x0L) {
			// loadingSpace and progressBar always change together; for example, loading true gives
			// 0 to both.
			this.loadingSpace.setVisibility(loadingVisibility);
			this.progressBar.setVisibility(loadingVisibility);
		}

		if ((dirtyFlags & 0x1CL) != 0x0L) {
			this.scrollView.setVisibility(visibility);
		}

		if ((dirtyFlags & 0x1AL) != 0x0L) {
			TextViewBindingAdapter.setText(this.tvPay, (CharSequence)tvPay);
		}
	}
}
