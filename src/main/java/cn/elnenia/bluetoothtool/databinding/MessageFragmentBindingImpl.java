/*
 * Drives the visibility of a message list screen from a MessageViewModel. The loading LiveData
 * shows or hides the progress bar and its spacer. The empty icon appears only when loading is
 * false and the filtered message list is non-null and empty. Setters and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock, reads the view model and writes the results into the views. Bit 0x1 marks a
 * loading change, 0x2 a list change, 0x4 a new view model and 0x8 a full invalidation.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so mapBindings puts them
        // at a fixed slot. The recycler view lands in slot 4, after the root (0), progress bar
        // (1), spacer (2) and empty icon (3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView emptyIcon;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8, so the
     * first pass computes every binding.
     */
    private long dirtyFlags = -1L;
    /**
     * Creates an instance of the binding.
     *
     * @param root The root element that the bindings will be associated with.
     * @param bindingComponent The bindings to use.
     */
    public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated because the layout holds five mapped views, indices 0 through
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the loading LiveData and slot 1
        // the filtered messages LiveData, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each view's tag is cleared once the view has been mapped into its slot.
        this.loadingSpace.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.emptyIcon.setTag(null);
        this.progressBar.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-refresh bit. 0x8 falls inside both the 0xd and the 0xf masks, so every view
                // is recomputed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: right after construction, and after any setter or
            // LiveData callback until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id the layout uses for viewModel. Any other id changes nothing and is
        // reported as not set by returning false.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.main.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.main.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both masks, so a new view model refreshes the loading views and the
            // empty icon. notifyPropertyChanged(10) then tells listeners about the viewModel
            // property.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the two registered LiveData objects mark bits.
        // Any other slot or field id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFilteredMessagesChanged((androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.LocalMessage>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in the 0xd mask as well as in 0xf, so a loading change updates the
                    // progress bar, the spacer and the empty icon.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilteredMessagesChanged(androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.LocalMessage>> ViewModelFilteredMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside the 0xd mask, so a list change alone leaves the progress bar
                    // and spacer untouched and only recomputes the empty icon.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock: bits set by another thread after this point stay
            // in the field and trigger the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewModelLoadingInt0 = false;
        java.util.List<cn.elnenia.bluetoothtool.data.entity.LocalMessage> javaUtilListViewModelFilteredMessages = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        cn.elnenia.bluetoothtool.ui.main.MessageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.data.entity.LocalMessage>> ViewModelFilteredMessages = null;
        boolean viewModelFilteredMessagesJavaLangBooleanTrue = false;
        // Defaults to hidden, so while loading is true the empty icon stays GONE without the list
        // ever being read.
        boolean emptyIconHidden = true;
        int emptyIconVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.loading
                ViewModelLoading = ((viewModel != null) ? (viewModel.getLoading()) : (null));
                // Re-registers the slot 0 observer on every pass, so the LiveData of a replaced
                // view model is the one observed. A null view model passes null here.
                updateLiveDataRegistration(0, ViewModelLoading);
                // read safeUnbox(viewModel.loading.getValue())
                ViewModelLoadingInt0 = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelLoading != null) ? (ViewModelLoading.getValue()) : (null));
            // The 0x10 and 0x20 bits only record in the local copy which loading branch was taken;
            // they never reach the field.
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelLoadingInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x40 marks loading false, and only that bit lets the next block read the list. A
            // null view model or a null loading value unboxes to false, so it also counts as not
            // loading.
            if((dirtyFlags & 0xfL) != 0) {
                if(ViewModelLoadingInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((ViewModelLoadingInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the message list is only read while not loading
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewModel.filteredMessages
                ViewModelFilteredMessages = ((viewModel != null) ? (viewModel.getFilteredMessages()) : (null));
                // Slot 1 is re-registered only on passes where loading is false. While loading,
                // the registration from the last non-loading pass stays in place.
                updateLiveDataRegistration(1, ViewModelFilteredMessages);
                // read viewModel.filteredMessages.getValue()
                if (ViewModelFilteredMessages != null) {
                        javaUtilListViewModelFilteredMessages = ViewModelFilteredMessages.getValue();
                }
                // read viewModel.filteredMessages.getValue().isEmpty() ? false : true
                viewModelFilteredMessagesJavaLangBooleanTrue = !((javaUtilListViewModelFilteredMessages != null) ? (javaUtilListViewModelFilteredMessages.isEmpty()) : (false));
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.loading.getValue() ? true : !viewModel.filteredMessages.getValue().isEmpty()
                if (!ViewModelLoadingInt0) {
                        // Worked example: with loading false, an empty list gives isEmpty true and
                        // the negation false, so the icon shows. A non-empty list keeps it hidden,
                        // and so does a null list, whose isEmpty is taken as false.
                        emptyIconHidden = viewModelFilteredMessagesJavaLangBooleanTrue;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(emptyIconHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
                emptyIconVisibility = ((emptyIconHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The 0xd mask skips the 0x2-only case, so the two loading views are written only when
        // loading, the view model or a full invalidation changed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.loadingSpace.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Written on every pass with any of the four low bits set, since both the loading
            // state and the list affect the icon.
            this.emptyIcon.setVisibility(emptyIconVisibility);
        }
    }
}
