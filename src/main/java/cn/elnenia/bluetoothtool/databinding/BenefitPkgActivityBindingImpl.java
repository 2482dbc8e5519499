/*
 * Binds a BenefitPkgViewModel's loading and list LiveData to view visibility. While loading is
 * true, the progress bar and spacer show. When loading is false and the list is empty, the image
 * at slot 3 shows instead. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind: 0x1 for loading, 0x2 for list, 0x4 for a new view model and 0x8 for a full
 * invalidation. executeBindings later snapshots those bits and recomputes only the visibilities
 * they reach.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

public class BenefitPkgActivityBindingImpl extends BenefitPkgActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 4 and 5 of the array filled by
        // mapBindings; slots 0 to 3 hold the root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public BenefitPkgActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill a 6-slot array, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BenefitPkgActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for the loading LiveData and slot 1 for the
        // list LiveData, matching updateLiveDataRegistration and onFieldChange. If slot 4 is null,
        // no TitleBarBinding is created.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , ((bindings[4] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[4]) : null)
            );
        this.loadingSpace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full pass even before a view model is set. With no view model, loading
        // unboxes to false and the list counts as non-empty, so every bound view ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value rather than ORing into it; 0x8 falls inside
                // both the 0xd and 0xf masks, so everything is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the same id announced in setViewModel, is accepted; any other id returns
        // false.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.mine.BenefitPkgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.mine.BenefitPkgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model refreshes the progress views and the
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.BenefitPackage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks loading dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.BenefitPackage>> ViewModelList, int fieldId) {
        // Bit 0x2 is outside the 0xd mask, so a list change leaves the progress bar and spacer
        // alone and only recomputes the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingIntViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.BenefitPackage>> viewModelList = null;
        java.util.List<cn.wandersnail.internal.api.entity.resp.BenefitPackage> viewModelListGetValue = null;
        cn.elnenia.bluetoothtool.ui.mine.BenefitPkgViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValueBoolean = false;
        boolean viewModelListNotEmpty = false;
        boolean viewModelLoadingOrListNotEmpty = true;
        int viewModelLoadingOrListNotEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Runs on every pass, so replacing the view model moves the observer to the new
                // loading LiveData.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(ViewModel.loading.getValue())
                viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            // Bits 0x10 through 0x200 only record which branch was taken; of them, only 0x40, set
            // when loading is false, is tested later.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                         }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                         }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if ((dirtyFlags & 0xdL) != 0) {
                    // read ViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingIntViewVISIBLEViewGONE = ((viewModelLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // the list is only read while not loading
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.list
                    viewModelList = viewModel.getList();
                }
                // Because this sits behind the 0x40 test, slot 1's registration is not refreshed
                // while loading is true.
                updateLiveDataRegistration(1, viewModelList);


                // A null LiveData or a null list value leaves isEmpty untested, so the list counts
                // as non-empty and the image stays GONE.
                if (viewModelList != null) {
                    // read ViewModel.list.getValue()
                    viewModelListGetValue = viewModelList.getValue();
                }


                // read !ViewModel.list.empty
                viewModelListNotEmpty = !((viewModelListGetValue != null) ? viewModelListGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // read ViewModel.loading || !ViewModel.list.empty
                if (!viewModelLoadingGetValueBoolean) {
                    // With loading true, the default true is kept. Example: loading false and an
                    // empty list give false, so the image is VISIBLE; loading false and one
                    // package give true, so it is GONE.
                    viewModelLoadingOrListNotEmpty = viewModelListNotEmpty;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingOrListNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (ViewModel.loading || !ViewModel.list.empty) ? View.GONE : View.VISIBLE
                viewModelLoadingOrListNotEmptyViewGONEViewVISIBLE = ((viewModelLoadingOrListNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingSpace.setVisibility(viewModelLoadingIntViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelLoadingIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingOrListNotEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
