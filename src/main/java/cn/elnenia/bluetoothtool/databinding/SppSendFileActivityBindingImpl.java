/*
 * Keeps the file-sending screen's views in step with an SppSendFileViewModel: the progress bar and
 * percentage, the sent/total byte counter, the file name, the state text and whether the start
 * button is enabled. Each of the six LiveData fields owns one bit in mDirtyFlags, and so do the
 * view model variable and a full invalidate. onFieldChange and setViewModel set those bits and
 * request a rebind. executeBindings then takes and clears the bits in one locked step, and
 * re-reads and re-applies only the views whose mask overlaps them. LiveData observers are
 * re-registered on every such pass, so they always follow the current view model.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wandersnail.widget.textview.RoundButton;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.spp.SppSendFileViewModel;

public class SppSendFileActivityBindingImpl extends SppSendFileActivityBinding {

    /**
     * Null because no included layout gets its own data binding through mapBindings; the title bar
     * view in slot 7 is wrapped with TitleBarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that have no binding expression;
        // they take slots 7 to 9, after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.labelFile, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    /**
     * Slots 0 and 4 are not passed to the superclass constructor, so they are kept here;
     * executeBindings writes the percentage text into progressText.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView progressText;

    public SppSendFileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array, which the private
        // constructor then reads by these fixed indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SppSendFileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, one per LiveData registered in executeBindings
        // under indices 0 to 5. The argument order must match the superclass constructor. If slot
        // 7 is empty, the title bar binding passed up is null.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[9]
            , (RoundButton) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (ProgressBar) bindings[3]
            , (bindings[7] != null) ? TitleBarBinding.bind((View) bindings[7]) : null
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the tag markers that mapBindings used to locate each bound view.
        this.btnStart.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText = (AppCompatTextView) bindings[4];
        this.progressText.setTag(null);
        this.progressBar.setTag(null);
        this.tvBytes.setTag(null);
        this.tvFilename.setTag(null);
        this.tvState.setTag(null);
        // Stores this binding on the root view so the data binding library can later find it from
        // that view.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass fills every view and
        // registers all six observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xcc, 0xc8,
                // 0xf0), so this single bit refreshes every view. Overwriting any pending bits
                // loses nothing, because 0x80 already covers them all.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, which resets mDirtyFlags to zero
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (10 == variableId) {
            setViewModel((SppSendFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SppSendFileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Like 0x80, bit 0x40 is in every mask, because a new view model means all six
            // LiveData must be read and re-registered from it. A null view model is accepted: the
            // next pass removes every observer and shows values built from nulls, such as "null%"
            // and a bar at 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 progress, 1 stateText,
        // 2 sending, 3 filename, 4 sendBytes, 5 totalBytes. True tells the base class to schedule
        // a rebind; an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStateText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSending((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFilename((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendBytes((MutableLiveData<Long>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalBytes((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        // fieldId 0 means the whole value changed, which is what a LiveData observer reports; only
        // then is bit 0x1 set for the progress text and bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateText(MutableLiveData<String> ViewModelStateText, int fieldId) {
        // 0x2 is tested only by mask 0xc2, so a state text change touches only tvState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(MutableLiveData<Boolean> ViewModelSending, int fieldId) {
        // 0x4 appears only in mask 0xcc, so a sending change refreshes only the start button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilename(MutableLiveData<String> ViewModelFilename, int fieldId) {
        // 0x8 is in both 0xc8 and 0xcc, so a filename change updates the file name text and also
        // the start button, whose enabled state depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendBytes(MutableLiveData<Long> ViewModelSendBytes, int fieldId) {
        // 0x10 and 0x20 share mask 0xf0, so a change to either sent or total bytes rebuilds the
        // whole counter text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBytes(MutableLiveData<Long> ViewModelTotalBytes, int fieldId) {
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
            // Reading and zeroing under the same lock means a change that arrives while views are
            // being written lands in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProgressGetValueJavaLangObjectNullJavaLangStringViewModelProgressGetValue = null;
        Long viewModelSendBytesGetValue = null;
        String viewModelStateTextGetValueJavaLangObjectNullJavaLangStringViewModelStateTextGetValue = null;
        int javaLangIntegerParseIntViewModelProgressGetValueIntegerViewModelProgressGetValue = 0;
        boolean viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState = false;
        // Read once into a local so the whole pass works from a single view model, even if
        // setViewModel is called during it.
        SppSendFileViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelProgress = null;
        LiveData<String> viewModelStateText = null;
        LiveData<Boolean> viewModelSending = null;
        Long viewModelTotalBytesGetValue = null;
        String viewModelTotalBytesGetValueJavaLangObjectNullJavaLangStringTotalBytes = null;
        LiveData<String> viewModelFilename = null;
        String viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue = null;
        boolean viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty = false;
        String tvFilenameText = null;
        LiveData<Long> viewModelSendBytes = null;
        LiveData<Long> viewModelTotalBytes = null;
        Integer viewModelProgressGetValue = null;
        Boolean viewModelSendingGetValue = null;

        // 0xff covers the six LiveData bits plus 0x40 and 0x80. Every later mask is built from
        // these bits, or from bits that are set only inside this block, so if none is set the
        // method does nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registers an observer for local field 0 on the current LiveData. If it is
                    // null because there is no view model, any earlier observer in that slot is
                    // removed.
                    updateLiveDataRegistration(0, viewModelProgress);

                    // A null value unboxes to 0 for the bar but concatenates to "null%" for the
                    // text; a value of 42 gives bar 42 and text "42%".
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // read safeUnbox(viewModel.progress.getValue())
                    javaLangIntegerParseIntViewModelProgressGetValueIntegerViewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgressGetValue);

                    // read viewModel.progress.getValue() + "%"
                    viewModelProgressGetValueJavaLangObjectNullJavaLangStringViewModelProgressGetValue = viewModelProgressGetValue + "%";
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateText
                        viewModelStateText = viewModel.getStateText();
                    }
                    updateLiveDataRegistration(1, viewModelStateText);

                    // Stays null when either the view model or its value is missing, and
                    // TextViewBindingAdapter then receives null.
                    if (viewModelStateText != null) {
                        // read viewModel.stateText.getValue()
                        viewModelStateTextGetValueJavaLangObjectNullJavaLangStringViewModelStateTextGetValue = (String) viewModelStateText.getValue();
                    }
            }
            // 0xcc includes the filename bit 0x8, so sending is re-read even when only the
            // filename changed, because the button combines both values.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sending
                        viewModelSending = viewModel.getSending();
                    }
                    updateLiveDataRegistration(2, viewModelSending);

                    // A null sending value unboxes to false, so its negation treats a missing
                    // value as not sending.
                    if (viewModelSending != null) {
                        // read viewModel.sending.getValue()
                        viewModelSendingGetValue = viewModelSending.getValue();
                    }


                    // read !safeUnbox(viewModel.sending.getValue())
                    viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState = !ViewDataBinding.safeUnbox(viewModelSendingGetValue);
                // Records which side of the button condition holds: 0x200 when not sending, 0x100
                // when sending. The 0x200 bit decides whether the block after this one reads the
                // filename.
                if((dirtyFlags & 0xccL) != 0) {
                    if(viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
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
                        viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue = (String) viewModelFilename.getValue();
                    }

                    // isEmpty stays false when the value is null, so a null filename counts as
                    // non-empty for both the button and the label.
                    if (viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue != null) {
                        // read viewModel.filename.getValue().isEmpty()
                        viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty = viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue.isEmpty();
                    }
                // 0x800 marks an empty name and 0x400 a non-empty one.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Sent and total bytes are read and registered together under one mask, because the
            // counter text needs both.
            if ((dirtyFlags & 0xf0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendBytes
                        viewModelSendBytes = viewModel.getSendBytes();
                        // read viewModel.totalBytes
                        viewModelTotalBytes = viewModel.getTotalBytes();
                    }
                    updateLiveDataRegistration(4, viewModelSendBytes);
                    updateLiveDataRegistration(5, viewModelTotalBytes);

                    // The counter is built by plain concatenation: 1024 sent of 4096 gives "1024 /
                    // 4096", and missing values print as "null".
                    if (viewModelSendBytes != null) {
                        // read viewModel.sendBytes.getValue()
                        viewModelSendBytesGetValue = viewModelSendBytes.getValue();
                    }

                    if (viewModelTotalBytes != null) {
                        // read viewModel.totalBytes.getValue()
                        viewModelTotalBytesGetValue = viewModelTotalBytes.getValue();
                    }


                    // read viewModel.sendBytes.getValue() + " / "
                    viewModelTotalBytesGetValueJavaLangObjectNullJavaLangStringTotalBytes = viewModelSendBytesGetValue + " / ";

                    // read (viewModel.sendBytes.getValue() + " / ") + viewModel.totalBytes.getValue()
                    viewModelTotalBytesGetValueJavaLangObjectNullJavaLangStringTotalBytes = viewModelTotalBytesGetValueJavaLangObjectNullJavaLangStringTotalBytes + viewModelTotalBytesGetValue;
            }
        }

        // not sending: the filename is needed to decide whether the start button is enabled
        if ((dirtyFlags & 0x200L) != 0) {

                // Matters when only the sending bit was dirty: the filename block above did not
                // run under mask 0xc8, so the name is read here to complete the button condition.
                if (viewModel != null) {
                    // read viewModel.filename
                    viewModelFilename = viewModel.getFilename();
                }
                updateLiveDataRegistration(3, viewModelFilename);

                if (viewModelFilename != null) {
                    // read viewModel.filename.getValue()
                    viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue = (String) viewModelFilename.getValue();
                }

                if (viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue != null) {
                    // read viewModel.filename.getValue().isEmpty()
                    viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty = viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue.isEmpty();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Reuses the not-sending variable to hold the final enabled flag. With sending false and
        // filename "a.txt" the button is enabled; with filename "" or sending true it is disabled.
        // When sending is true the filename may not have been read, but the AND is false either
        // way.
        if ((dirtyFlags & 0xccL) != 0) {

                // read !safeUnbox(viewModel.sending.getValue()) && !viewModel.filename.getValue().isEmpty()
                viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState = ((viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState) && (!viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty));
        }

        // An empty filename shows the fixed placeholder prompt instead of the name; a null
        // filename gives null text.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.filename.getValue().isEmpty() ? "点击选择文件" : viewModel.filename.getValue()
                tvFilenameText = viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValueIsEmpty ? "点击选择文件" : viewModelFilenameGetValueJavaLangObjectNullJavaLangStringViewModelFilenameGetValue;
        }

        // Views are written only after all values are computed, each under the same mask used to
        // compute it, so a view is touched only when one of its inputs, or the whole binding, is
        // dirty.
        if ((dirtyFlags & 0xccL) != 0) {

            this.btnStart.setEnabled(viewModelSendingGetValueJavaLangObjectNullJavaLangBooleanViewModelSendingGetValueBooleanTrueViewModelSendingState);
        }
        // The text and the bar come from the same progress value and are always updated together.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.progressText, viewModelProgressGetValueJavaLangObjectNullJavaLangStringViewModelProgressGetValue);
            this.progressBar.setProgress(javaLangIntegerParseIntViewModelProgressGetValueIntegerViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            TextViewBindingAdapter.setText(this.tvBytes, viewModelTotalBytesGetValueJavaLangObjectNullJavaLangStringTotalBytes);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvFilename, tvFilenameText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.tvState, viewModelStateTextGetValueJavaLangObjectNullJavaLangStringViewModelStateTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
