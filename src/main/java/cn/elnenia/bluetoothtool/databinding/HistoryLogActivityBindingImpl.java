/*
 * Binds the history-log screen to a HistoryLogViewModel. Eight MutableLiveData properties of the
 * model are observed, and each change sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots those bits and re-reads only the properties whose bit, or the
 * view-model or initial bit, is set. It then pushes text, visibility and enabled state into the
 * views. The address, keyword and UUID fields are two-way: three InverseBindingListener fields
 * copy edited text back into the matching LiveData. Values appear only after invalidateAll or
 * setViewModel has marked the bits that make every property block run.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

/**
 * The view model is held in the inherited mViewModel; this class keeps the root and two bound
 * views that it writes to directly.
 */
public class HistoryLogActivityBindingImpl extends HistoryLogActivityBinding {

    /**
     * Null, so mapBindings gets no included-layout table; the title bar at slot 11 is bound by
     * hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that take no binding expression to fixed slots 11 to 15 of the
        // bindings array, so mapBindings still places them for the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 11);
        sViewsWithIds.put(R.id.labelType, 12);
        sViewsWithIds.put(R.id.labelAddress, 13);
        sViewsWithIds.put(R.id.labelKeyword, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    /**
     * Root layout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10; it is shown only when loading is false and the list is non-null and empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    /**
     * Slot 9; it is VISIBLE exactly while loading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Runs when etKeyword's text changes and writes the new text into viewModel.keyword. This is
     * the reverse half of the keyword block in executeBindings.
     */
    private androidx.databinding.InverseBindingListener etKeyword2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etKeyword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel
            cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel viewModel = mViewModel;


            // With no view model, or with a null keyword LiveData, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    viewModelKeyword.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Same pattern for etAddress: the field name differs from the view name, but the text goes
     * into viewModel.deviceMac.
     */
    private androidx.databinding.InverseBindingListener deviceMacandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceMac.getValue()
            //         is viewModel.deviceMac.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // viewModel
            cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceMac != null
            boolean viewModelDeviceMacJavaLangObjectNull = false;
            // viewModel.deviceMac
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceMac = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceMac = viewModel.getDeviceMac();

                viewModelDeviceMacJavaLangObjectNull = (viewModelDeviceMac) != (null);
                if (viewModelDeviceMacJavaLangObjectNull) {




                    // The deviceMac observer then sets bit 0x8, so etAddress is set again on the
                    // next pass.
                    viewModelDeviceMac.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Copies etUuid's text into viewModel.uuid under the same null guards; the listener does not
     * check whether etUuid is currently hidden.
     */
    private androidx.databinding.InverseBindingListener etUuid2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uuid.getValue()
            //         is viewModel.uuid.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUuid);
            // viewModel
            cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uuid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUuid = null;
            // viewModel.uuid != null
            boolean viewModelUuidJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUuid = viewModel.getUuid();

                viewModelUuidJavaLangObjectNull = (viewModelUuid) != (null);
                if (viewModelUuidJavaLangObjectNull) {




                    viewModelUuid.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Collects the layout's views into a 16-element array, slots 0 to 15, and hands it to the
     * private constructor.
     */
    public HistoryLogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HistoryLogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching local field ids 0 to 7 in
        // onFieldChange. The other arguments are array slots in the base class's field order. The
        // title bar at slot 11 is wrapped in a TitleBarBinding only when that view was found;
        // otherwise null is passed.
        super(bindingComponent, root, 8
            , (cn.elnenia.bluetoothtool.view.NoAutofillEditText) bindings[2]
            , (cn.wandersnail.widget.textview.ClearEditText) bindings[6]
            , (cn.elnenia.bluetoothtool.view.NoAutofillEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , bindings[11] != null ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[11]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags of every view this class writes to, now that mapBindings has collected
        // them.
        this.etAddress.setTag(null);
        this.etKeyword.setTag(null);
        this.etUuid.setTag(null);
        this.labelUuid.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.rvDeviceMacs.setTag(null);
        this.tvDate.setTag(null);
        this.tvQuery.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass; the 0x200 bit it sets makes every property block run and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every block's mask includes 0x200, so bits set earlier
                // add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any bit is still set, which holds until executeBindings copies
            // and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the view model, is accepted; any other id returns false and the
        // value is ignored.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel ViewModel) {
        // The new model may be null. Every read in executeBindings is guarded, so a null model
        // leaves text null and Booleans false, and each LiveData slot is registered to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every property block's mask, so the next pass re-reads and
            // re-registers all eight LiveData from the new model.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners with id 10, the same id setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; each
        // case sets dirty bit 1 shifted left by that slot. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.DebugLog>>) object, fieldId);
            case 1 :
                return onChangeShowDeviceMacsPopup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUuid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeviceMac((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDateStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIsBle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.DebugLog>> ViewModelList, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other fieldId is ignored and returns false.
        // The same rule holds for the seven handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowDeviceMacsPopup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDeviceMacsPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUuid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUuid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMac(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceMac, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands during this pass sets
        // a fresh bit and gets another pass instead of being lost. Branch bits ORed in below go
        // only into this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uuidGetValue = null;
        cn.elnenia.bluetoothtool.ui.debug.HistoryLogViewModel viewModel = mViewModel;
        int showDeviceMacsPopupViewVISIBLEViewGONE = 0;
        java.lang.Boolean listJavaUtilListIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBle = null;
        java.lang.Boolean viewModelShowDeviceMacsPopupGetValue = null;
        java.lang.String deviceMacGetValue = null;
        java.util.List<cn.elnenia.bluetoothtool.data.entity.DebugLog> listGetValue = null;
        boolean isBleGetValueTvTypeAndroidStringDeprecatedBledeprecatedBledeprecatedBleTvTypeAndroidStringDeprecatedBredeprecatedBledeprecatedBr = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceMac = null;
        java.lang.String keywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.DebugLog>> viewModelList = null;
        java.lang.Boolean loadingVmLoadingGetValue = null;
        java.lang.String loadingVmLoadingGetValueTvQueryAndroidStringQuery = null;
        int uuidVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String typeStr = null;
        boolean listNotEmptyOrLoading = false;
        int listJavaUtilListIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUuid = null;
        java.lang.Boolean viewModelIsBleGetValue = null;
        int loadingVmLoadingGetValueProgressBarVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        boolean showDeviceMacsPopupViewModelShowDeviceMacsPopupGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDeviceMacsPopup = null;
        java.lang.String viewModelDateStrGetValue = null;
        boolean loadingVmLoadingGetValueJavaLangBooleanFalse = false;
        boolean notLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateStr = null;

        // 0x3ff covers bits 0 to 9: any property, the view model or the initial bind.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x302 is the popup bit, a new view model or the initial bind. Each block below uses
            // the same pattern: its own bit plus 0x100 and 0x200.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeviceMacsPopup
                        viewModelShowDeviceMacsPopup = viewModel.getShowDeviceMacsPopup();
                    }
                    // Points observer slot 1 at the current LiveData, or at null when there is no
                    // model, so later changes come back through onFieldChange as local field 1.
                    updateLiveDataRegistration(1, viewModelShowDeviceMacsPopup);


                    // A null popup value unboxes to false, so rvDeviceMacs stays GONE until the
                    // value is true.
                    if (viewModelShowDeviceMacsPopup != null) {
                        // read viewModel.showDeviceMacsPopup.getValue()
                        viewModelShowDeviceMacsPopupGetValue = viewModelShowDeviceMacsPopup.getValue();
                    }


                    // read ViewModel.showDeviceMacsPopup.getValue()
                    showDeviceMacsPopupViewModelShowDeviceMacsPopupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDeviceMacsPopupGetValue);
                if((dirtyFlags & 0x302L) != 0) {
                    if(showDeviceMacsPopupViewModelShowDeviceMacsPopupGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }



                    // read ViewModel.showDeviceMacsPopup.getValue() ? View.VISIBLE : View.GONE
                    showDeviceMacsPopupViewVISIBLEViewGONE = ((showDeviceMacsPopupViewModelShowDeviceMacsPopupGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads viewModel.uuid for etUuid's text; a null model or LiveData leaves uuidGetValue
            // null.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.uuid
                        viewModelUuid = viewModel.getUuid();
                    }
                    updateLiveDataRegistration(2, viewModelUuid);


                    if (viewModelUuid != null) {
                        // read viewModel.uuid.getValue()
                        uuidGetValue = viewModelUuid.getValue();
                    }
            }
            // deviceMac feeds etAddress, the address field.
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deviceMac
                        viewModelDeviceMac = viewModel.getDeviceMac();
                    }
                    updateLiveDataRegistration(3, viewModelDeviceMac);


                    if (viewModelDeviceMac != null) {
                        // read viewModel.deviceMac.getValue()
                        deviceMacGetValue = viewModelDeviceMac.getValue();
                    }
            }
            // The loading mask also holds bit 0x1, the list, because the empty-list icon depends
            // on both. A list change must re-read loading to decide whether the list is read at
            // all.
            if ((dirtyFlags & 0x311L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        loadingVmLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read ViewModel.loading.getValue()
                    loadingVmLoadingGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(loadingVmLoadingGetValue);
                // Bit 0x400 (not loading) gates the list read below, and 0x800 marks loading. A
                // null loading value unboxes to false and so counts as not loading.
                if((dirtyFlags & 0x311L) != 0) {
                    if(loadingVmLoadingGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(loadingVmLoadingGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !ViewModel.loading.getValue()
                    notLoading = !loadingVmLoadingGetValueJavaLangBooleanFalse;


                    // read ViewModel.loading.getValue() ? "" : "查询"
                    loadingVmLoadingGetValueTvQueryAndroidStringQuery = ((loadingVmLoadingGetValueJavaLangBooleanFalse) ? ("") : ("查询"));
                    // read ViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    loadingVmLoadingGetValueProgressBarVISIBLEViewGONE = ((loadingVmLoadingGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // dateStr is shown as-is in tvDate.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dateStr
                        viewModelDateStr = viewModel.getDateStr();
                    }
                    updateLiveDataRegistration(5, viewModelDateStr);


                    if (viewModelDateStr != null) {
                        // read viewModel.dateStr.getValue()
                        viewModelDateStrGetValue = viewModelDateStr.getValue();
                    }
            }
            // isBle drives tvType's text and the UUID row. A null value unboxes to false, which
            // selects the BR/EDR text and a visible UUID row.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isBle
                        viewModelIsBle = viewModel.isBle();
                    }
                    updateLiveDataRegistration(6, viewModelIsBle);




                    if (viewModelIsBle != null) {
                        // read viewModel.isBle.getValue()
                        viewModelIsBleGetValue = viewModelIsBle.getValue();
                    }


                    // read ViewModel.isBle.getValue()
                    isBleGetValueTvTypeAndroidStringDeprecatedBledeprecatedBledeprecatedBleTvTypeAndroidStringDeprecatedBredeprecatedBledeprecatedBr = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBleGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(isBleGetValueTvTypeAndroidStringDeprecatedBledeprecatedBledeprecatedBleTvTypeAndroidStringDeprecatedBredeprecatedBledeprecatedBr) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.isBle.getValue() ? "低功耗蓝牙（BLE）" : "传统蓝牙（BR/EDR）"
                    typeStr = ((isBleGetValueTvTypeAndroidStringDeprecatedBledeprecatedBledeprecatedBleTvTypeAndroidStringDeprecatedBredeprecatedBledeprecatedBr) ? ("低功耗蓝牙（BLE）") : ("传统蓝牙（BR/EDR）"));


                    // read ViewModel.isBle.getValue() ? View.GONE : View.VISIBLE
                    uuidVisibility = ((isBleGetValueTvTypeAndroidStringDeprecatedBledeprecatedBledeprecatedBleTvTypeAndroidStringDeprecatedBredeprecatedBledeprecatedBr) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // keyword feeds etKeyword.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(7, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        keywordGetValue = viewModelKeyword.getValue();
                    }
            }
        }
        // the list is only read while not loading (flag 0x400)
        if ((dirtyFlags & 0x400L) != 0) {


                // 0x400 is set only when the loading block ran and found loading false. While
                // loading, the list is neither read nor re-registered in this pass.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }
                updateLiveDataRegistration(0, viewModelList);


                // A null list gives a null isEmpty result, and safeUnbox turns that into false. So
                // listNotEmptyOrLoading becomes true and the empty-list icon is hidden, as it is
                // for a non-empty list.
                if (viewModelList != null) {
                    // read viewModel.list.getValue()
                    listGetValue = viewModelList.getValue();
                }


                // read ViewModel.list.getValue().isEmpty()
                listJavaUtilListIsEmpty = (listGetValue) != null ? (listGetValue.isEmpty()) : (null);


                // read !ViewModel.list.getValue().isEmpty()
                listNotEmptyOrLoading = !androidx.databinding.ViewDataBinding.safeUnbox(listJavaUtilListIsEmpty);
        }
        // Loading true forces the flag on; otherwise it keeps the list result. Example: loading
        // false with an empty list gives false, so slot 10 becomes VISIBLE; loading true with the
        // same list gives GONE.
        if ((dirtyFlags & 0x311L) != 0) {

                // read ViewModel.loading.getValue() ? true : !ViewModel.list.getValue().isEmpty()
                if (loadingVmLoadingGetValueJavaLangBooleanFalse) {
                    listNotEmptyOrLoading = true;
                }
            if((dirtyFlags & 0x311L) != 0) {
                if(listNotEmptyOrLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                listJavaUtilListIsEmptyViewGONEViewVISIBLE = ((listNotEmptyOrLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Written on the initial bind, on a new model or on a deviceMac change; the inverse
        // listener on the same field writes the other way.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, deviceMacGetValue);
        }
        // Runs only on passes carrying 0x200, the constructor's initial one and any later
        // invalidateAll, so the inverse listeners are not re-attached on every update.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceMacandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etKeyword2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUuid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUuid2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeyword, keywordGetValue);
        }
        // For BLE, etUuid and labelUuid are both GONE and tvType shows the BLE text. Otherwise
        // both are VISIBLE and tvType shows the BR/EDR text.
        if ((dirtyFlags & 0x340L) != 0) {

            this.etUuid.setVisibility(uuidVisibility);
            this.labelUuid.setVisibility(uuidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, typeStr);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUuid, uuidGetValue);
        }
        // Applied whenever loading or the list changed, using the combined value computed above.
        if ((dirtyFlags & 0x311L) != 0) {

            this.mboundView10.setVisibility(listJavaUtilListIsEmptyViewGONEViewVISIBLE);
        }
        // Bit 0x1 is not in this mask, so a list change alone leaves the progress bar, button
        // state and label untouched. Example: loading true gives a visible slot-9 bar, a disabled
        // tvQuery and empty text; loading false gives GONE, an enabled button and the fixed label.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView9.setVisibility(loadingVmLoadingGetValueProgressBarVISIBLEViewGONE);
            this.tvQuery.setEnabled(notLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuery, loadingVmLoadingGetValueTvQueryAndroidStringQuery);
        }
        // rvDeviceMacs is VISIBLE only while showDeviceMacsPopup holds true.
        if ((dirtyFlags & 0x302L) != 0) {

            this.rvDeviceMacs.setVisibility(showDeviceMacsPopupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateStrGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x200
     * before the first pass. Every read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): viewModel.showDeviceMacsPopup
        flag 2 (0x4L): viewModel.uuid
        flag 3 (0x8L): viewModel.deviceMac
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.dateStr
        flag 6 (0x40L): viewModel.isBle
        flag 7 (0x80L): viewModel.keyword
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding, attaches the text watchers
        flag 10 (0x400L): viewModel.loading.getValue() is false
        flag 11 (0x800L): viewModel.loading.getValue() is true
        higher flags only record which branches were taken
    flag mapping end*/
}
