/*
 * Keeps the send-file screen's views in step with a BleSendFileViewModel. It observes six LiveData
 * values (progress, state text, sending, filename, sent bytes and total bytes) and writes them
 * into the progress bar, the percentage label, the byte counter, the filename label, the state
 * label and the start button. Setting the view model, calling invalidateAll, or a change in any
 * observed value sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. mDirtyFlags is shared by
 * all these callers and is only touched under the object's lock.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

/**
 * Concrete binding for the send-file layout: the superclass constructor receives the views, and
 * setViewModel supplies mViewModel.
 */
public class BleSendFileActivityBindingImpl extends BleSendFileActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to their slots in the array that mapBindings builds: the title bar
        // include goes to 7, the file label to 8 and the ad container to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.labelFile, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The percentage label has no public field, so it is kept here to receive the progress text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.stateText
        flag 2 (0x4L): viewModel.sending
        flag 3 (0x8L): viewModel.filename
        flag 4 (0x10L): viewModel.sendBytes
        flag 5 (0x20L): viewModel.totalBytes
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.sending is true
        flag 9 (0x200L): viewModel.sending is false
        flag 10 (0x400L): viewModel.filename is not empty
        flag 11 (0x800L): viewModel.filename is empty
    flag mapping end*/
    public BleSendFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a 10-slot array, which the private constructor
        // unpacks; the slot indexes used there must agree with sViewsWithIds and with the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BleSendFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, one per LiveData registration slot (0 to
        // 5) used by executeBindings and onFieldChange. Slot 7 is wrapped in its own
        // TitleBarBinding only when it is present, so titleBar can be null.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[9]
            , (cn.wandersnail.widget.textview.RoundButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (bindings[7] != null ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((View) bindings[7]) : null)
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags on the bound views once they have been located; setRootTag then tags the
        // root with this binding.
        this.btnStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvBytes.setTag(null);
        this.tvFilename.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings (0xc1, 0xc2, 0xcc,
                // 0xc8 and 0xf0), so this one bit forces a full refresh; assigning it, rather than
                // OR-ing it in, also replaces the initial -1.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, whether it came from invalidateAll,
            // setViewModel or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged; for any other id nothing is stored and false is returned, so the
        // caller learns that this layout has no such variable.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.connection.ble.BleSendFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.connection.ble.BleSendFileViewModel ViewModel) {
        // The field is written before the dirty bit is set. 0x40 lies in every mask in
        // executeBindings, so a new view model makes the next pass re-read and re-register all six
        // LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration (0 for progress
        // through 5 for totalBytes); an unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onStateTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSendingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFilenameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSendBytesChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onTotalBytesChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; returning true after
        // setting the bit tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StateText, int fieldId) {
        // Same pattern as onProgressChanged, using bit 0x2 for the state text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Sending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilenameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Filename, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendBytesChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> SendBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalBytesChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> TotalBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means that a change arriving while
            // the views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.elnenia.bluetoothtool.ui.connection.ble.BleSendFileViewModel viewModel = mViewModel;
        java.lang.String viewModelProgressJavaLangString = null;
        java.lang.String viewModelStateTextGetValue = null;
        boolean viewModelNotSending = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilename = null;
        java.lang.String viewModelFilenameGetValue = null;
        boolean viewModelFilenameEmpty = false;
        java.lang.String viewModelSendBytes2TotalBytes = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
        boolean btnStartEnabled = false;

        // 0xff covers the six LiveData bits, the view-model bit and the invalidate-all bit; the
        // derived bits from 0x100 upward are only set inside this method.
        if ((dirtyFlags & 0xffL) != 0) {
            // Progress is recomputed when progress, the view model or everything is dirty (0x1 |
            // 0x40 | 0x80). For example, a progress of 42 gives the label "42%" and the bar 42,
            // and safeUnbox gives the bar 0 when there is no value.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
                java.lang.Integer viewModelProgressGetValue = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Moves the observer in slot 0 to whatever progress LiveData the current view
                // model returns, which keeps later changes arriving through onProgressChanged.
                updateLiveDataRegistration(0, viewModelProgress);
                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
                // read viewModel.progress.getValue() + "%"
                viewModelProgressJavaLangString = (viewModelProgressGetValue) + ("%");
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelStateText = null;
                if (viewModel != null) {
                    // read viewModel.stateText
                    viewModelStateText = viewModel.getStateText();
                }
                updateLiveDataRegistration(1, viewModelStateText);
                if (viewModelStateText != null) {
                    // read viewModel.stateText.getValue()
                    viewModelStateTextGetValue = viewModelStateText.getValue();
                }
            }
            // Sending is re-read when either sending or filename is dirty (0xcc), because the
            // start button depends on both. The result is recorded as derived bit 0x200 when not
            // sending or 0x100 when sending, and that bit steers the button logic below.
            if ((dirtyFlags & 0xccL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSending = null;
                if (viewModel != null) {
                    // read viewModel.sending
                    viewModelSending = viewModel.getSending();
                }
                updateLiveDataRegistration(2, viewModelSending);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sending.getValue())
                boolean viewModelSendingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSending != null ? viewModelSending.getValue() : null);
                viewModelNotSending = !viewModelSendingValue;
                if (viewModelNotSending) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.filename
                    viewModelFilename = viewModel.getFilename();
                }
                updateLiveDataRegistration(3, viewModelFilename);
                if (viewModelFilename != null) {
                    // read viewModel.filename.getValue()
                    viewModelFilenameGetValue = viewModelFilename.getValue();
                }
                // Only a non-null filename is tested; when there is no value, the empty flag stays
                // false.
                if (viewModelFilenameGetValue != null) {
                    // read viewModel.filename.getValue().isEmpty()
                    viewModelFilenameEmpty = viewModelFilenameGetValue.isEmpty();
                }
                if (viewModelFilenameEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // For sendBytes 512 and totalBytes 2048 the byte label reads "512 / 2048". Both
            // registrations are refreshed together because a change in either one alters the same
            // label.
            if ((dirtyFlags & 0xf0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> viewModelSendBytes = null;
                androidx.lifecycle.LiveData<java.lang.Long> viewModelTotalBytes = null;
                if (viewModel != null) {
                    // read viewModel.sendBytes
                    viewModelSendBytes = viewModel.getSendBytes();
                    // read viewModel.totalBytes
                    viewModelTotalBytes = viewModel.getTotalBytes();
                }
                updateLiveDataRegistration(4, viewModelSendBytes);
                updateLiveDataRegistration(5, viewModelTotalBytes);
                java.lang.Long viewModelSendBytesGetValue = viewModelSendBytes != null ? viewModelSendBytes.getValue() : null;
                java.lang.Long viewModelTotalBytesGetValue = viewModelTotalBytes != null ? viewModelTotalBytes.getValue() : null;
                // read (viewModel.sendBytes.getValue()) + (" / ")
                java.lang.String viewModelSendBytes2 = (viewModelSendBytesGetValue) + (" / ");
                // read ((viewModel.sendBytes.getValue()) + (" / ")) + (viewModel.totalBytes.getValue())
                viewModelSendBytes2TotalBytes = (viewModelSendBytes2) + (viewModelTotalBytesGetValue);
            }
        }
        // the start button needs the filename only while nothing is being sent
        if ((dirtyFlags & 0x200L) != 0) {
            // Reading the filename again here covers passes where sending is dirty but filename is
            // not (bit 0x4 without 0x8), in which case the filename block above did not run.
            if (viewModel != null) {
                // read viewModel.filename
                viewModelFilename = viewModel.getFilename();
            }
            updateLiveDataRegistration(3, viewModelFilename);
            if (viewModelFilename != null) {
                // read viewModel.filename.getValue()
                viewModelFilenameGetValue = viewModelFilename.getValue();
            }
            if (viewModelFilenameGetValue != null) {
                // read viewModel.filename.getValue().isEmpty()
                viewModelFilenameEmpty = viewModelFilenameGetValue.isEmpty();
            }
            // The empty or non-empty bit is recorded here only when the filename group itself is
            // dirty.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModelFilenameEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: when not sending, the filename "a.bin" enables the button, while an empty
            // filename disables it.
            btnStartEnabled = !viewModelFilenameEmpty;
        }
        // Forces the button off while a send is in progress (viewModelNotSending is false). It
        // also forces it off when none of the button's inputs is dirty, but in that case the value
        // is never applied.
        if ((dirtyFlags & 0xccL) == 0 || !viewModelNotSending) {
            btnStartEnabled = false;
        }
        // An empty filename shows a fixed placeholder prompt instead of the name; when the
        // filename group is clean the text stays null and is not applied.
        java.lang.String tvFilenameText = (dirtyFlags & 0xc8L) != 0 ? (viewModelFilenameEmpty ? "\u70b9\u51fb\u9009\u62e9\u6587\u4ef6" : viewModelFilenameGetValue) : null;
        // batch finished
        if ((dirtyFlags & 0xccL) != 0) {
            // The button is only touched when sending, filename, the view model or everything
            // changed, so updates such as progress leave its enabled state as it was.
            this.btnStart.setEnabled(btnStartEnabled);
        }
        // Each view is written only when its own mask matched, using the values computed above
        // under that same mask.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProgressJavaLangString);
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBytes, viewModelSendBytes2TotalBytes);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, tvFilenameText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, viewModelStateTextGetValue);
        }
    }
}
