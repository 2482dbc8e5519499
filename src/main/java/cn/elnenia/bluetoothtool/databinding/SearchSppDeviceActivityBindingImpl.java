/*
 * Connects the SPP device search screen's view model to its layout, and shows the empty-state
 * layout only when no scan is running and the device list is empty. The views are located once in
 * the constructor. LiveData changes and view-model swaps set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, reads the scanning flag, reads the device list
 * only when not scanning, and sets the visibility. The stored model is the inherited viewModel
 * field, so getViewModel returns what setViewModel last stored.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchSppDeviceActivityBindingImpl extends SearchSppDeviceActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2, 3 and 4. Slot 0 (root) and slot 1 (empty-state layout)
        // are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.titleBar, 2);
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.refreshLayout, 3);
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.recyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchSppDeviceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot array from one walk over root, matching the highest index 4 in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchSppDeviceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots, scanning in 0 and foundDevices in 1, matching
        // onFieldChange. titleBar is null when its view is absent.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (bindings[2] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the binding tags on the views located by tag, now that they have been captured.
        this.layoutNoDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the visibility is set on the first pass even with no view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since executeBindings treats any bit within 0xf as
                // "recompute everything".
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
        // Only variable id 10 (viewModel) is accepted; for any other id the method returns false
        // and changes nothing.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.search.SearchSppDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.search.SearchSppDeviceViewModel ViewModel) {
        // Writes the inherited field read by getViewModel, then flags 0x4 and notifies observers
        // of property 10 before asking for a rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, each set only for fieldId 0, the id a
        // LiveData uses when its value changes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFoundDevices((androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.SppDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoundDevices(androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.SppDevice>> ViewModelFoundDevices, int fieldId) {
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
        // Copies and resets the flags under the lock, so changes arriving during this pass queue
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScanning = null;
        java.lang.Boolean viewModelScanningValue = null;
        boolean viewModelScanningGetValue = false;
        int viewModelFoundDevicesEmptyViewLayoutNoDeviceAndroidxDatabindingViewDataBindingSafeUnboxViewModelScanningViewLayoutNoDeviceAndroidVISIBLEViewLayoutNoDeviceAndroidGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.SppDevice>> viewModelFoundDevices = null;
        java.util.ArrayList<cn.elnenia.bluetoothtool.entity.SppDevice> viewModelFoundDevicesGetValue = null;
        cn.elnenia.bluetoothtool.ui.search.SearchSppDeviceViewModel viewModel = this.viewModel;
        boolean viewModelFoundDevicesEmpty = false;

        // Any of the four input bits triggers a re-read of scanning; a null model leaves it null,
        // which safeUnbox turns into false.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scanning
                    viewModelScanning = viewModel.getScanning();
                }
                // Re-targets slot 0's observer at the current LiveData, or removes it when there
                // is none.
                updateLiveDataRegistration(0, viewModelScanning);


                if (viewModelScanning != null) {
                    // read viewModel.scanning.getValue()
                    viewModelScanningValue = viewModelScanning.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scanning.getValue())
                viewModelScanningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanningValue);
            // 0x80 marks scanning and 0x40 not scanning; only 0x40 lets the device list be read
            // below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelScanningGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // While scanning, the list is neither read nor re-registered in slot 1, and
        // viewModelFoundDevicesEmpty stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.foundDevices
                    viewModelFoundDevices = viewModel.getFoundDevices();
                }
                updateLiveDataRegistration(1, viewModelFoundDevices);


                if (viewModelFoundDevices != null) {
                    // read viewModel.foundDevices.getValue()
                    viewModelFoundDevicesGetValue = viewModelFoundDevices.getValue();
                }


                // A null device list keeps viewModelFoundDevicesEmpty false, so the empty-state
                // layout stays hidden.
                if (viewModelFoundDevicesGetValue != null) {
                    // read viewModel.foundDevices.getValue().isEmpty()
                    viewModelFoundDevicesEmpty = viewModelFoundDevicesGetValue.isEmpty();
                }
        }

        // Example: scanning false with an empty list gives VISIBLE; scanning false with 2 devices,
        // or scanning true, gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (viewModel.scanning) || !(viewModel.foundDevices.getValue().isEmpty())
                boolean hideLayoutNoDevice = (viewModelScanningGetValue) ? (true) : (!viewModelFoundDevicesEmpty);
            // Bits 0x20 and 0x10 record the chosen branch only; nothing after this reads them.
            if((dirtyFlags & 0xfL) != 0) {
                if(hideLayoutNoDevice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                viewModelFoundDevicesEmptyViewLayoutNoDeviceAndroidxDatabindingViewDataBindingSafeUnboxViewModelScanningViewLayoutNoDeviceAndroidVISIBLEViewLayoutNoDeviceAndroidGONE = (hideLayoutNoDevice) ? (android.view.View.GONE) : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Applied on every pass with an input bit set, whether or not the value changed.
            this.layoutNoDevice.setVisibility(viewModelFoundDevicesEmptyViewLayoutNoDeviceAndroidxDatabindingViewDataBindingSafeUnboxViewModelScanningViewLayoutNoDeviceAndroidVISIBLEViewLayoutNoDeviceAndroidGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
