/*
 * Binds a CustomKeysViewModel to the custom keys screen. The visibility of one image view follows
 * whether the view model's groups list is empty, and the tints and text colour of an auto-scroll
 * control follow its autoScroll flag. Changes arrive through setViewModel, through the two
 * observed LiveData fields via onFieldChange, or through invalidateAll. Each of these sets a bit
 * in mDirtyFlags and requests a rebind: 0x1 for groups, 0x2 for autoScroll, 0x4 for the view model
 * itself and 0x8 for a full invalidation. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose inputs changed.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.CustomKeysViewModel;

public class CustomKeysActivityBindingImpl extends CustomKeysActivityBinding  {

    /**
     * No included layouts are merged through this table; the title bar at slot 5 is bound
     * separately in the constructor through TitleBarBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 5 to 10 come
        // from here, while mapBindings fills slots 0 to 4 without an entry in this table.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * Collects the layout's views into an array of 11 slots, indices 0 to 10, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public CustomKeysActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomKeysActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as the local field count is the number of observable slots. It matches the
        // LiveData registrations 0 (groups) and 1 (autoScroll) in executeBindings. If slot 5 is
        // null, titleBar is null rather than a TitleBarBinding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[9]
            , (bindings[5] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags on the views taken from the array are cleared after mapping, and setRootTag then
        // ties the root view to this binding.
        this.autoScrollIcon.setTag(null);
        this.autoScrollLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textView.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view is updated until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 0x8. Every mask in
        // executeBindings (0xd, 0xe, 0xf) includes 0x8, so one pass refreshes all views. The
        // constructor's call also replaces the all-ones starting value of mDirtyFlags with 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, reading the flags under the same lock
        // that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted and routed to setViewModel; any other id returns false and
     * leaves the binding unchanged. A value of the wrong type for id 10 fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((CustomKeysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of both masks 0xd and 0xe, so replacing the view model rereads groups and
     * autoScroll and moves both LiveData registrations to the new model's fields. Passing null
     * makes both reads fall back to their defaults.
     */
    public void setViewModel(@Nullable CustomKeysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from updateLiveDataRegistration: 0 routes to the
        // groups handler and 1 to autoScroll, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroups((androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup>>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoScroll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroups(androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup>> ViewModelGroups, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the field dirty;
        // returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoScroll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoScroll, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so a change that lands while this
        // method runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup>> viewModelGroups = null;
        int viewModelGroupsGetValueIsEmptyViewVISIBLEViewGONE = 0;
        int autoScrollIconAndroidColorWhiteAutoScrollIconAndroidColorSubTextColor = 0;
        boolean viewModelAutoScrollValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAutoScroll = null;
        int autoScrollLayoutAndroidColorColorPrimaryAutoScrollLayoutAndroidColorGray = 0;
        java.util.List<cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup> viewModelGroupsGetValue = null;
        cn.elnenia.bluetoothtool.ui.connection.CustomKeysViewModel viewModel = this.mViewModel;
        int textViewAndroidColorWhiteTextViewAndroidColorSubTextColor = 0;
        boolean viewModelGroupsValueIsEmpty = false;

        // 0xf covers all four input bits; with none of them set, nothing is computed and no view
        // is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when groups changed, the view model changed, or everything was invalidated
            // (0x1, 0x4, 0x8). For example, a lone autoScroll change gives 0x2 & 0xd = 0 and skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.getGroups();
                }
                // Registration runs even with a null LiveData, so when the view model is swapped
                // to null, the old groups field stops being observed.
                updateLiveDataRegistration(0, viewModelGroups);


                if (viewModelGroups != null) {
                    // read viewModel.groups.getValue()
                    viewModelGroupsGetValue = viewModelGroups.getValue();
                }


                // A null list leaves isEmpty false, so the image stays GONE; only a non-null empty
                // list makes it VISIBLE.
                if (viewModelGroupsGetValue != null) {
                    // read viewModel.groups.getValue().isEmpty()
                    viewModelGroupsValueIsEmpty = viewModelGroupsGetValue.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGroupsValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.groups.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelGroupsGetValueIsEmptyViewVISIBLEViewGONE = ((viewModelGroupsValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for bits 0x2, 0x4 or 0x8; a lone groups change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoScroll
                    viewModelAutoScroll = viewModel.getAutoScroll();
                }
                updateLiveDataRegistration(1, viewModelAutoScroll);


                // safeUnbox turns a null Boolean into false, so a missing value or a missing view
                // model gives the inactive colours. Those are subTextColor for the icon and text
                // and gray for the background, while true gives white for the icon and text and
                // colorPrimary for the background.
                if (viewModelAutoScroll != null) {
                    // read viewModel.autoScroll.getValue()
                    viewModelAutoScrollValue = safeUnbox(viewModelAutoScroll.getValue());
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelAutoScrollValue) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }


                // read viewModel.autoScroll.getValue() ? @color/white : @color/subTextColor
                autoScrollIconAndroidColorWhiteAutoScrollIconAndroidColorSubTextColor = ((viewModelAutoScrollValue) ? (getColorFromResource(autoScrollIcon, R.color.white)) : (getColorFromResource(autoScrollIcon, R.color.subTextColor)));
                // read viewModel.autoScroll.getValue() ? @color/white : @color/subTextColor
                textViewAndroidColorWhiteTextViewAndroidColorSubTextColor = ((viewModelAutoScrollValue) ? (getColorFromResource(textView, R.color.white)) : (getColorFromResource(textView, R.color.subTextColor)));
                // read viewModel.autoScroll.getValue() ? @color/colorPrimary : @color/gray
                autoScrollLayoutAndroidColorColorPrimaryAutoScrollLayoutAndroidColorGray = ((viewModelAutoScrollValue) ? (getColorFromResource(autoScrollLayout, R.color.colorPrimary)) : (getColorFromResource(autoScrollLayout, R.color.gray)));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Tint lists for the icon and the background are applied only on API 21 and above; on
            // older versions only the text colour changes.
            if (getBuildSdkInt() >= 21) {
                this.autoScrollIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(autoScrollIconAndroidColorWhiteAutoScrollIconAndroidColorSubTextColor));
                this.autoScrollLayout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(autoScrollLayoutAndroidColorColorPrimaryAutoScrollLayoutAndroidColorGray));
            }
            this.textView.setTextColor(textViewAndroidColorWhiteTextViewAndroidColorSubTextColor);
        }
        // The visibility is written only when one of 0x1, 0x4 or 0x8 was set, using the value
        // computed in the groups block.
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageView.setVisibility(viewModelGroupsGetValueIsEmptyViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
