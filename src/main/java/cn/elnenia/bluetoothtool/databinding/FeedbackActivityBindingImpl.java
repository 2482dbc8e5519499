/*
 * Connects a FeedbackViewModel to the feedback form. Four LiveData fields (contact, submitting,
 * content, loggedIn) drive text, visibility and the enabled state of the submit button. Two-way
 * listeners on the contact and content fields write user edits back into the matching LiveData,
 * and a click on btnOk goes through a ClickCallback to submit on the view model. Setters and
 * LiveData changes set bits in mDirtyFlags (0x1 contact, 0x2 submitting, 0x4 content, 0x8
 * loggedIn, 0x10 view model, 0x20 full invalidation) and request a rebind. executeBindings
 * consumes those bits and updates only the affected views.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.generated.callback.ClickCallback;
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel;

/**
 * Implementing ClickCallback.Listener lets the callback object built in the constructor route
 * clicks back into _internalCallbackOnClick.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only titleBar and labelContent are located by id, at slots 7 and 8; mapBindings fills
        // slots 0 to 6 without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.labelContent, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to btnOk only during a full invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the root at 0, ivRecords at 1, etContent at 2, labelContact at 3,
        // etContact at 4, btnOk at 5 and progressBar at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four observable slots match the registrations for contact (0), submitting (1),
        // content (2) and loggedIn (3). A null slot 7 leaves titleBar null.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (bindings[7] != null) ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[7]) : null
            );
        this.btnOk.setTag(null);
        this.etContact.setTag(null);
        this.etContent.setTag(null);
        this.ivRecords.setTag(null);
        this.labelContact.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new cn.elnenia.bluetoothtool.generated.callback.ClickCallback(this, 1);
        // Replaces the all-ones starting flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x20 instead of ORing. Every mask used in executeBindings includes 0x20, and the
        // 0x20-only block also reattaches the click listener and both text watchers.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 10 is recognised; anything else returns false with no effect.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38, so a new view model rereads all four
     * LiveData fields and moves each registration to the new model. With null, all four fall back
     * to their defaults.
     */
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContact(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContact, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks contact dirty, which
        // refreshes the text of etContact.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitting, int fieldId) {
        // Marks 0x2, which feeds the progress bar's visibility and the button label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Marks 0x4, which feeds the button's enabled state and the text of etContent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoggedIn, int fieldId) {
        // Marks 0x8, which feeds the visibility of the contact field, its label and ivRecords.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelContact = null;
        java.lang.String viewModelContentGetValue = null;
        int viewModelSubmittingViewGONEViewVISIBLE = 0;
        cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel viewModel = this.viewModel;
        boolean viewModelSubmittingGetValue = false;
        java.lang.String viewModelSubmittingBtnOkText = null;
        int viewModelContentValueLength = 0;
        int ivRecordsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelContactGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        boolean viewModelLoggedInValueGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoggedIn = null;
        boolean viewModelContentValueLengthGT = false;
        int labelContactViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitting = null;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for 0x1, 0x10 or 0x20; a lone content change gives 0x4 & 0x31 = 0 and skips the
            // contact read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contact
                        viewModelContact = viewModel.getContact();
                    }
                    // Registering even a null LiveData drops the observer on the one registered
                    // before it.
                    updateLiveDataRegistration(0, viewModelContact);


                    if (viewModelContact != null) {
                        // read viewModel.contact.getValue()
                        viewModelContactGetValue = viewModelContact.getValue();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    updateLiveDataRegistration(1, viewModelSubmitting);


                    // A null value unboxes to false, so a missing view model counts as not
                    // submitting.
                    if (viewModelSubmitting != null) {
                        // read viewModel.submitting.getValue()
                        viewModelSubmittingGetValue = safeUnbox(viewModelSubmitting.getValue());
                    }
                // While submitting, the progress bar is VISIBLE and the button text is empty;
                // otherwise the bar is GONE and the button shows its fixed label literal.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSubmittingGetValue) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }


                    // read viewModel.submitting.getValue() ? View.VISIBLE : View.GONE
                    viewModelSubmittingViewGONEViewVISIBLE = ((viewModelSubmittingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.submitting.getValue() ? "" : submit label
                    viewModelSubmittingBtnOkText = ((viewModelSubmittingGetValue) ? ("") : ("\u63d0\u4ea4"));
            }

            // Runs for 0x4, 0x10 or 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(2, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }


                    // A null string counts as length 0. The button is enabled only for more than
                    // 10 characters, so 10 characters leave it disabled and 11 enable it.
                    if (viewModelContentGetValue != null) {
                        // read viewModel.content.getValue().length()
                        viewModelContentValueLength = viewModelContentGetValue.length();
                    }


                    // read (viewModel.content.getValue().length()) > (10)
                    viewModelContentValueLengthGT = (viewModelContentValueLength) > (10);
            }

            // Runs for 0x8, 0x10 or 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelLoggedIn = viewModel.getLoggedIn();
                    }
                    updateLiveDataRegistration(3, viewModelLoggedIn);


                    if (viewModelLoggedIn != null) {
                        // read viewModel.loggedIn.getValue()
                        viewModelLoggedInValueGetValue = safeUnbox(viewModelLoggedIn.getValue());
                    }
                // When logged in, the contact field and its label are hidden and ivRecords is
                // shown; logged out, or a null value, does the reverse.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelLoggedInValueGetValue) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                    // read viewModel.loggedIn.getValue() ? View.GONE : View.VISIBLE
                    labelContactViewGONEViewVISIBLE = ((viewModelLoggedInValueGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loggedIn.getValue() ? View.VISIBLE : View.GONE
                    ivRecordsViewVISIBLEViewGONE = ((viewModelLoggedInValueGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners and text watchers are attached only on full invalidation, because none of them
        // holds the view model; the click callback and the inverse listeners read this.viewModel
        // when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnOk.setOnClickListener(submitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        // On 0x4, 0x10 or 0x20, the enabled state and the text of etContent are refreshed
        // together. The adapter's setText leaves the view alone when the text is unchanged, so
        // echoing back what the user just typed does not loop with the inverse listener.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnOk.setEnabled(viewModelContentValueLengthGT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOk, viewModelSubmittingBtnOkText);
            this.progressBar.setVisibility(viewModelSubmittingViewGONEViewVISIBLE);
        }
        // etContact and labelContact share one visibility value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x38L) != 0) {

            this.etContact.setVisibility(labelContactViewGONEViewVISIBLE);
            this.ivRecords.setVisibility(ivRecordsViewVISIBLEViewGONE);
            this.labelContact.setVisibility(labelContactViewGONEViewVISIBLE);
        }
        // The contact text is written last, on 0x1, 0x10 or 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, viewModelContactGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel viewModel = this.viewModel;



        // sourceId is not checked, so every click routed here submits; with no view model, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submit();
        }
    }
    /**
     * Fires from the text watcher on etContact after each edit and copies the field's text into
     * viewModel.contact. The copy is skipped when the view model or its contact LiveData is null.
     * The resulting change comes back through onFieldChange slot 0 and triggers a rebind.
     */
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.getValue()
            //         is viewModel.contact.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // viewModel.contact
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContact = null;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel viewModel = FeedbackActivityBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContact = viewModel.getContact();

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContact.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Does the same for etContent and viewModel.content; the new length then decides btnOk's
     * enabled state on the next pass.
     */
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.getValue()
            //         is viewModel.content.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // viewModel.content
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            cn.elnenia.bluetoothtool.ui.feedback.FeedbackViewModel viewModel = FeedbackActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
