/*
 * Connects the BLE device search screen's view model to its layout, and shows the empty-state
 * layout only when no scan is running and the device list is empty. The constructor locates the
 * views once. After that, LiveData changes and view-model swaps set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads the scanning flag, reads the
 * device list only when not scanning, and sets the empty-state visibility from both. The two
 * observed LiveData objects sit in local slots 0 and 1, and onFieldChange maps them back to their
 * dirty bits.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchBleDeviceActivityBindingImpl extends SearchBleDeviceActivityBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves every view from the id table and the
     * binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: titleBar to 2, refreshLayout to 3,
        // recyclerView to 4. Slot 0 (root) and slot 1 (empty-state layout) carry binding tags
        // instead, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.titleBar, 2);
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.refreshLayout, 3);
        sViewsWithIds.put(cn.elnenia.bluetoothtool.R.id.recyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks root once to fill a five-slot array, matching the highest index 4 used above, then
     * hands it to the private constructor.
     */
    public SearchBleDeviceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchBleDeviceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches the scanning LiveData and slot 1
        // the found-devices LiveData, matching the cases in onFieldChange. titleBar gets its own
        // binding only when its view was found; otherwise it is null.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (bindings[2] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the binding tags on the views that were located by tag, once they have been
        // captured.
        this.layoutNoDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the empty-state visibility even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 means rebind everything. Assigning rather than OR-ing is enough because 0x8
        // alone passes the 0xf mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id this layout uses for viewModel; any other id leaves the binding
        // unchanged and returns false.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel ViewModel) {
        // Stores the model before flagging it so the next executeBindings reads the new one. Bit
        // 0x4 marks the swap, and notifyPropertyChanged(10) tells observers of the viewModel
        // property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for scanning, 1 for
        // foundDevices. Returning true tells the base class that a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFoundDevices((androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.BleDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScanning, int fieldId) {
        // A LiveData reports its changes with fieldId 0; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoundDevices(androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.BleDevice>> ViewModelFoundDevices, int fieldId) {
        // Same rule as for scanning, but it sets bit 0x2 for the device list.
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
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScanning = null;
        java.lang.Boolean viewModelScanningValue = null;
        boolean viewModelScanningGetValue = false;
        int viewModelFoundDevicesEmptyViewLayoutNoDeviceAndroidxDatabindingViewDataBindingSafeUnboxViewModelScanningViewLayoutNoDeviceAndroidVISIBLEViewLayoutNoDeviceAndroidGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<cn.elnenia.bluetoothtool.entity.BleDevice>> viewModelFoundDevices = null;
        java.util.ArrayList<cn.elnenia.bluetoothtool.entity.BleDevice> viewModelFoundDevicesGetValue = null;
        cn.elnenia.bluetoothtool.ui.search.SearchBleDeviceViewModel viewModel = this.mViewModel;
        boolean viewModelFoundDevicesEmpty = false;

        // 0xf covers every input bit (0x1 scanning, 0x2 devices, 0x4 view model, 0x8 full rebind),
        // so any change re-reads scanning.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scanning
                    viewModelScanning = viewModel.getScanning();
                }
                // Points slot 0's observer at the current LiveData; a null model leaves
                // viewModelScanning null, which drops the observer.
                updateLiveDataRegistration(0, viewModelScanning);


                if (viewModelScanning != null) {
                    // read viewModel.scanning.getValue()
                    viewModelScanningValue = viewModelScanning.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scanning.getValue())
                viewModelScanningGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScanningValue);
            // safeUnbox turns a null value into false, so an unset scanning value counts as not
            // scanning. The branch then records 0x80 for scanning and 0x40 for not scanning; only
            // 0x40 leads on to the device list.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelScanningGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The list is read only when not scanning, because scanning alone already hides the
        // empty-state layout. While scanning, viewModelFoundDevicesEmpty stays false and slot 1 is
        // not re-registered.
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


                // A null list leaves viewModelFoundDevicesEmpty false, so the empty-state layout
                // is hidden rather than shown.
                if (viewModelFoundDevicesGetValue != null) {
                    // read viewModel.foundDevices.getValue().isEmpty()
                    viewModelFoundDevicesEmpty = viewModelFoundDevicesGetValue.isEmpty();
                }
        }

        // Worked cases: not scanning with 0 devices gives hide=false and VISIBLE; not scanning
        // with 3 devices gives hide=true and GONE; scanning gives GONE whatever the list holds.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (viewModel.scanning) || !(viewModel.foundDevices.getValue().isEmpty())
                boolean hideLayoutNoDevice = (viewModelScanningGetValue) ? (true) : (!viewModelFoundDevicesEmpty);
            // Bits 0x20 and 0x10 only record which branch was taken; nothing later in this method
            // reads them.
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

            // Writes the visibility on every pass that had an input bit set, even when the value
            // has not changed.
            this.layoutNoDevice.setVisibility(viewModelFoundDevicesEmptyViewLayoutNoDeviceAndroidxDatabindingViewDataBindingSafeUnboxViewModelScanningViewLayoutNoDeviceAndroidVISIBLEViewLayoutNoDeviceAndroidGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
