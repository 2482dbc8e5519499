/*
 * Binds the write history screen's views to its view model. It observes two LiveData values:
 * records, whose emptiness toggles an image, and autoScroll, which recolors the auto-scroll
 * control, its icon and a text view. Every change sets a bit in mDirtyFlags under the object's
 * lock and calls requestRebind. executeBindings then snapshots and clears the flags and recomputes
 * only the branches whose bits are set. The bits are 0x1 for records, 0x2 for autoScroll, 0x4 for
 * the view model and 0x8 for invalidate-all. Bits from 0x10 upward record which side of each
 * condition was taken.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.data.entity.WriteHistory;
import cn.elnenia.bluetoothtool.ui.connection.WriteHistoryViewModel;

import java.util.List;

public class WriteHistoryActivityBindingImpl extends WriteHistoryActivityBinding {

    /**
     * The title bar is not handled through included layouts; it is bound with TitleBarBinding.bind
     * from the view found in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that no expression updates to slots 5 to 10 of the array that
        // mapBindings fills. Slots 0 to 4 hold the tagged views that the expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.tvRealtimeLog, 6);
        sViewsWithIds.put(R.id.ivLogIndicator, 7);
        sViewsWithIds.put(R.id.tvClearLogs, 8);
        sViewsWithIds.put(R.id.rvLog, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view's color follows autoScroll; it is kept privately and has no public field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * This image is shown only when the records list is empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree and fills an 11-slot array from the view tags and
     * sViewsWithIds. The private constructor then casts each slot.
     */
    public WriteHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WriteHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields to the base class: records at index 0 and autoScroll at index 1,
        // matching the cases in onFieldChange. titleBar is null if no view was found for slot 5.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[9]
            , (bindings[5] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags that marked these views for mapping are cleared once the views have been
        // captured into fields.
        this.ivAutoScroll.setTag(null);
        this.layoutAutoScroll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so that DataBindingUtil lookups on the root can
        // return it later.
        setRootTag(root);
        // Schedules the first full bind, so the views show the view model's state without any
        // explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xd and 0xe, so a full invalidate reruns both the
                // records branch and the autoScroll branch. For example, 0x8 & 0xd = 0x8, which is
                // not zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is waiting; executeBindings is what resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of viewModel. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.connection.WriteHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.connection.WriteHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads both LiveData values and
            // moves the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable viewModel property before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateLiveDataRegistration. A true return
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecords((androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.WriteHistory>>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoScroll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecords(androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.WriteHistory>> ViewModelRecords, int fieldId) {
        // For a LiveData source only fieldId 0 occurs. It marks bit 0x1, so only the records
        // branch reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoScroll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoScroll, int fieldId) {
        // Marks bit 0x2, so only the autoScroll branch and its view writes run.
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
        // The flags are copied and zeroed under the lock. Changes that arrive during binding then
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<WriteHistory>> viewModelRecords = null;
        List<WriteHistory> viewModelRecordsGetValue = null;
        boolean viewModelRecordsGetValueIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRecordsGetValueViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelAutoScroll = null;
        Boolean viewModelAutoScrollGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue = false;
        int ivAutoScrollTintColor = 0;
        int layoutAutoScrollTintColor = 0;
        int mboundView3TextColor = 0;
        WriteHistoryViewModel viewModel = mViewModel;

        // 0xf is the union of all four input bits, so this is skipped only when no input has
        // changed.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd combines records, viewModel and invalidate-all. A change to autoScroll alone
                // (0x2) does not enter this branch.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.records
                        viewModelRecords = viewModel.getRecords();
                    }
                    // Registering null when there is no view model drops the previous observer at
                    // slot 0 instead of leaving it attached to a stale LiveData.
                    updateLiveDataRegistration(0, viewModelRecords);

                    if (viewModelRecords != null) {
                        // read viewModel.records.getValue()
                        viewModelRecordsGetValue = viewModelRecords.getValue();
                    }

                    // A null view model or a null list leaves isEmpty false, so the image ends up
                    // GONE. Only a non-null empty list makes it VISIBLE.
                    if (viewModelRecordsGetValue != null) {
                        // read viewModel.records.getValue().isEmpty()
                        viewModelRecordsGetValueIsEmpty = viewModelRecordsGetValue.isEmpty();
                    }
                    // Bit 0x20 records that the empty branch was taken and 0x10 that the non-empty
                    // branch was taken.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelRecordsGetValueIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.records.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecordsGetValueViewVISIBLEViewGONE = ((viewModelRecordsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe combines autoScroll, viewModel and invalidate-all. A change to records alone
                // (0x1) does not enter this branch.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoScroll
                        viewModelAutoScroll = viewModel.getAutoScroll();
                    }
                    updateLiveDataRegistration(1, viewModelAutoScroll);

                    if (viewModelAutoScroll != null) {
                        // read viewModel.autoScroll.getValue()
                        viewModelAutoScrollGetValue = viewModelAutoScroll.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoScroll.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue = ViewDataBinding.safeUnbox(viewModelAutoScrollGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read safeUnbox(viewModel.autoScroll.getValue()) ? @color/white : @color/subTextColor
                    ivAutoScrollTintColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue) ? (getColorFromResource(ivAutoScroll, R.color.white)) : (getColorFromResource(ivAutoScroll, R.color.subTextColor)));
                    // read safeUnbox(viewModel.autoScroll.getValue()) ? @color/white : @color/subTextColor
                    mboundView3TextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.subTextColor)));
                    // read safeUnbox(viewModel.autoScroll.getValue()) ? @color/colorPrimary : @color/gray
                    layoutAutoScrollTintColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAutoScrollGetValue) ? (getColorFromResource(layoutAutoScroll, R.color.colorPrimary)) : (getColorFromResource(layoutAutoScroll, R.color.gray)));
                }
        }

        // The views are written only for the inputs that changed, so a records update never
        // touches these colors.
        if ((dirtyFlags & 0xeL) != 0) {
            // tint lists need API 21
            if(getBuildSdkInt() >= 21) {
                this.ivAutoScroll.setImageTintList(Converters.convertColorToColorStateList(ivAutoScrollTintColor));
                this.layoutAutoScroll.setBackgroundTintList(Converters.convertColorToColorStateList(layoutAutoScrollTintColor));
            }
            this.mboundView3.setTextColor(mboundView3TextColor);
        }

        // Writes the visibility computed above. It is skipped when only autoScroll changed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRecordsGetValueViewVISIBLEViewGONE);
        }
    }
}
