/*
 * Binds a feedback-records screen to a FeedbackRecordsViewModel. It maps the inflated views into
 * fields, watches the view model's loading and feedbacks LiveData, and shows or hides the progress
 * bar, its spacer and the empty-state icon. Each change path (setViewModel, a LiveData change
 * reported through onFieldChange, or invalidateAll) only sets bits in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and recomputes
 * just the visibilities whose inputs are marked. The recycler view and title bar are only mapped
 * here, not bound to any value.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

@SuppressWarnings("unchecked")
public class FeedbackRecordsActivityBindingImpl extends FeedbackRecordsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are mapped by id to slots 4 and 5 of the
        // bindings array; slots 0 to 3 hold the root and the views whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView emptyStateIcon;

    public FeedbackRecordsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view, matching indices 0 to 5
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedbackRecordsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding tracks: local ids 0 (loading) and 1
        // (feedbacks), as used in onFieldChange and executeBindings. The title bar slot holds the
        // included layout's root, so it is wrapped in its own TitleBarBinding, or left null when
        // that view is absent.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[4] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((View) bindings[4]) : null
            );
        // Tags on the bound views are cleared once the views have been collected into fields.
        this.loadingSpace.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.emptyStateIcon.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside both the 0xf and 0xd masks of
                // executeBindings, so it alone forces every expression to be recomputed, and any
                // earlier bits would add nothing.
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
        // 10 is the same variable id that setViewModel notifies; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not applied.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings read the new model's LiveData and move the loading
            // registration to it, and the feedbacks registration too when loading is false.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // feedbacks; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFeedbacks((androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.Feedback>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbacks(androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.Feedback>> ViewModelFeedbacks, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelFeedbacksValueIsEmpty = false;
        java.util.List<cn.wandersnail.internal.api.entity.resp.Feedback> viewModelFeedbacksValue = null;
        cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelFeedbacksValueIsEmpty1 = false;
        boolean viewModelLoadingOrHasFeedbacks = false;
        int viewModelFeedbacksValueIsEmpty1ViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.wandersnail.internal.api.entity.resp.Feedback>> viewModelFeedbacks = null;

        // Any of bits 0 to 3 re-reads loading, even a feedbacks-only change, because the
        // empty-state visibility depends on both values.
        if ((dirtyFlags & 0xfL) != 0) {

                        // read viewModel != null ? viewModel.loading : null
                        viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;

                        // Registering under local id 0 routes later changes of this LiveData to
                        // onChangeLoading.
                        updateLiveDataRegistration(0, viewModelLoading);


                        // read viewModel.loading.getValue()
                        if (viewModelLoading != null) {
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    // safeUnbox has turned a null loading value into false. The 0x10 or 0x20 bit
                    // records the result, so the feedbacks read below runs only when loading is
                    // false.
                    if((dirtyFlags & 0xfL) != 0) {
                        if(viewModelLoadingValueUnboxed) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingValueUnboxed) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                // Mask 0xd leaves out bit 0x2, so a feedbacks-only change does not touch the
                // progress bar or spacer.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // While loading is true, the feedbacks list is neither read nor re-registered, because the
        // empty-state result is already decided.
        if ((dirtyFlags & 0x10L) != 0) {

                        // read viewModel.feedbacks
                        viewModelFeedbacks = (viewModel != null) ? viewModel.getFeedbacks() : null;

                        updateLiveDataRegistration(1, viewModelFeedbacks);


                        // read viewModel.feedbacks.getValue()
                        if (viewModelFeedbacks != null) {
                            viewModelFeedbacksValue = viewModelFeedbacks.getValue();
                        }


                        // read viewModel.feedbacks.getValue().isEmpty()
                        if (viewModelFeedbacksValue != null) {
                            // A null list leaves isEmpty false, so it counts as having feedbacks:
                            // with loading false, a null list hides the icon and only an empty
                            // list shows it.
                            viewModelFeedbacksValueIsEmpty = viewModelFeedbacksValue.isEmpty();
                        }


                        // read !viewModel.feedbacks.getValue().isEmpty()
                        viewModelFeedbacksValueIsEmpty1 = !viewModelFeedbacksValueIsEmpty;
        }

        // Example: loading true gives GONE; loading false with an empty list gives VISIBLE;
        // loading false with two items gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

                        // read viewModel.loading.getValue() ? true : !viewModel.feedbacks.getValue().isEmpty()
                        viewModelLoadingOrHasFeedbacks = ((viewModelLoadingValueUnboxed) ? (true) : (viewModelFeedbacksValueIsEmpty1));
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadingOrHasFeedbacks) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                        // read (viewModel.loading.getValue() || !viewModel.feedbacks.getValue().isEmpty()) ? View.GONE : View.VISIBLE
                        viewModelFeedbacksValueIsEmpty1ViewVISIBLEViewGONE = ((viewModelLoadingOrHasFeedbacks) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.emptyStateIcon.setVisibility(viewModelFeedbacksValueIsEmpty1ViewVISIBLEViewGONE);
        }
        // The progress bar and spacer share one value: both VISIBLE while loading is true, both
        // GONE otherwise, including when the loading value is null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingSpace.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.feedbacks
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.getValue() is false
        flag 5 (0x20L): viewModel.loading.getValue() is true
        flag 6 (0x40L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (viewModel.loading.getValue() || !viewModel.feedbacks.getValue().isEmpty()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (viewModel.loading.getValue() || !viewModel.feedbacks.getValue().isEmpty()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
