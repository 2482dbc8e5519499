/*
 * Keeps the views of a BLE connection debug screen in step with a BleConnDebugViewModel, and feeds
 * user edits back into it. Each of the twenty observed LiveData fields owns one bit in
 * mDirtyFlags. The change handlers set that bit and ask for a rebind, and executeBindings
 * snapshots the bits, re-reads only the flagged values, derives colors, text and visibility from
 * them, and writes them to the matching views. Four inverse listeners copy the loop-write checkbox
 * and three text fields back into the view model's MutableLiveData. The dirty bits are shared
 * between notification callbacks and the binding pass, so every read or write of them happens
 * under this object's monitor.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel;

/**
 * Binding for the debug layout. Views that need no binding expression come in through
 * sViewsWithIds, and the twenty observed view-model LiveData fields are tracked as local field ids
 * 0 to 19.
 */
public class BleConnDebugActivityBindingImpl extends BleConnDebugActivityBinding  {

    /**
     * No included layouts are mapped through this table; the title bar view in slot 33 is wrapped
     * with TitleBarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view IDs to binding-array slots 33 through 58 so mapBindings can find views
        // that carry no binding expression. Slots 0 to 32 are filled from the views' binding tags,
        // which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 33);
        sViewsWithIds.put(R.id.layoutLogSetting, 34);
        sViewsWithIds.put(R.id.tvResetCount, 35);
        sViewsWithIds.put(R.id.tvClearLogs, 36);
        sViewsWithIds.put(R.id.layoutCount, 37);
        sViewsWithIds.put(R.id.ivReceiveIndicator, 38);
        sViewsWithIds.put(R.id.countGuideline, 39);
        sViewsWithIds.put(R.id.recIndicator, 40);
        sViewsWithIds.put(R.id.tvRecColon, 41);
        sViewsWithIds.put(R.id.tvReceiveCount, 42);
        sViewsWithIds.put(R.id.sendIndicator, 43);
        sViewsWithIds.put(R.id.tvSendColon, 44);
        sViewsWithIds.put(R.id.tvSuccessCount, 45);
        sViewsWithIds.put(R.id.tvFailCount, 46);
        sViewsWithIds.put(R.id.layoutWriteSettings, 47);
        sViewsWithIds.put(R.id.tvCustomKeys, 48);
        sViewsWithIds.put(R.id.tvWriteHistory, 49);
        sViewsWithIds.put(R.id.layoutLoopWrite, 50);
        sViewsWithIds.put(R.id.layoutWriteDelay, 51);
        sViewsWithIds.put(R.id.tvDelayUnit, 52);
        sViewsWithIds.put(R.id.layoutLineBreak, 53);
        sViewsWithIds.put(R.id.layoutWrite, 54);
        sViewsWithIds.put(R.id.labelWriteTarget, 55);
        sViewsWithIds.put(R.id.ivWriteTarget, 56);
        sViewsWithIds.put(R.id.ivWriteExpandIndicator, 57);
        sViewsWithIds.put(R.id.recyclerView, 58);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener loopWriteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read before the view-model lookup so the value reflects the checkbox at the moment
            // the listener fired.
            boolean callbackArg_0 = checkLoopWrite.isChecked();
            // localize variables for thread safety
            cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoopWrite = viewModel.getLoopWrite();
                if (viewModelLoopWrite != null) {
                    viewModelLoopWrite.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of etDelay into viewModel.getWriteDelay() on each edit. The value stays a
     * raw string; no parsing or range check happens here. The echo back through writeDelayChanged
     * goes to TextViewBindingAdapter.setText, which skips text equal to what the field already
     * shows, so the cursor is not reset.
     */
    private InverseBindingListener writeDelayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's CharSequence into a String, giving null when there
            // is no text.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDelay);
            // localize variables for thread safety
            cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWriteDelay = viewModel.getWriteDelay();
                if (viewModelWriteDelay != null) {
                    viewModelWriteDelay.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the filter field: the text of etFilter goes into
     * viewModel.getFilterKeyword(), and the echo through bit 0x20 is absorbed by setText's
     * equality check.
     */
    private InverseBindingListener filterKeywordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFilter);
            // localize variables for thread safety
            cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterKeyword = viewModel.getFilterKeyword();
                if (viewModelFilterKeyword != null) {
                    viewModelFilterKeyword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the value to write: the text of etValue goes into
     * viewModel.getWriteValue(), and the echo through bit 0x4000 is absorbed by setText's equality
     * check.
     */
    private InverseBindingListener writeValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etValue);
            // localize variables for thread safety
            cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWriteValue = viewModel.getWriteValue();
                if (viewModelWriteValue != null) {
                    // MutableLiveData.setValue must run on the main thread; it is safe here
                    // because text-watcher callbacks arrive on the UI thread.
                    viewModelWriteValue.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: bits 0 to 19 belong to the LiveData fields in onFieldChange order, bit 20
     * (0x100000) marks a new view model, and bit 21 (0x200000) marks a full refresh. It starts at
     * -1 (all bits set) until the constructor's invalidateAll narrows it to bit 21.
     */
    private long mDirtyFlags = -1;
    /**
     * Second dirty word. It is set to 0 by invalidateAll and executeBindings, and
     * hasPendingBindings checks it, but no handler here ever sets a bit in it.
     */
    private long mDirtyFlags_1 = -1;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 59-element array, indices 0 to 58,
     * matching the highest slot used in sViewsWithIds.
     */
    public BleConnDebugActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor, which casts each slot of the filled array to its
        // concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the base class is the number of local field ids that onFieldChange and
     * updateLiveDataRegistration use. Each cast below expects the layout to put that exact view
     * type in that slot; a layout change that moves or retypes a view shows up as a
     * ClassCastException here.
     */
    private BleConnDebugActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[27]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (cn.wandersnail.widget.textview.ClearEditText) bindings[2]
            , (cn.elnenia.bluetoothtool.view.NoAutofillEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.view.View) bindings[40]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[43]
            , bindings[33] != null ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[33]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        // Clears the binding marker tags that mapBindings read, so the views keep no leftover tag
        // values.
        this.checkLineBreak.setTag(null);
        this.checkLoopWrite.setTag(null);
        this.etDelay.setTag(null);
        this.etFilter.setTag(null);
        this.etValue.setTag(null);
        this.ivAutoScroll.setTag(null);
        this.ivLineBreak.setTag(null);
        this.ivPausePrint.setTag(null);
        this.ivShowPrefix.setTag(null);
        this.ivShowTimestamp.setTag(null);
        this.ivShowWrite.setTag(null);
        this.layoutAutoScroll.setTag(null);
        this.layoutPausePrint.setTag(null);
        this.layoutShowPrefix.setTag(null);
        this.layoutShowTimestamp.setTag(null);
        this.layoutShowWrite.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rootView.setTag(null);
        this.tvConnectOrDisconnect.setTag(null);
        this.tvLineBreak.setTag(null);
        this.tvLogCharsetHex.setTag(null);
        this.tvLogCharsetUtf8.setTag(null);
        this.tvTooManyLogWarning.setTag(null);
        this.tvWrite.setTag(null);
        this.tvWriteCharsetHex.setTag(null);
        this.tvWriteCharsetUtf8.setTag(null);
        this.tvWriteTarget.setTag(null);
        this.tvWriteTypeDefault.setTag(null);
        this.tvWriteTypeNoResponse.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Queues the first full bind; without it the views would show layout defaults until some
        // LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.connection.ble.BleConnDebugViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies anyone observing this binding's variable id 10 that the model has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return showTimestampChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return writeHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return lineBreakTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return logCharsetChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return writeTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return filterKeywordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return showPrefixChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return tooManyLogWarnChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return showWriteLogChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return writeTargetChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return connectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return pausePrintChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return writeableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return writeDelayChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return writeValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return lineBreakChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return disconnectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return writeCharsetChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return loopWriteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return autoScrollChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its field dirty only when fieldId is 0 and returns true so a rebind
     * follows; any other fieldId is ignored and returns false. Here bit 0x1 guards the
     * timestamp-toggle block.
     */
    private boolean showTimestampChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads the next pass to refresh only the hint of etValue.
     */
    private boolean writeHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWriteHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the text of tvLineBreak.
     */
    private boolean lineBreakTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLineBreakText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes the four color values of the log charset buttons.
     */
    private boolean logCharsetChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogCharset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-derives which write-type button is highlighted and whether both are shown.
     */
    private boolean writeTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWriteType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites etFilter. This also fires after filterKeywordListener's own write, and
     * setText absorbs that echo.
     */
    private boolean filterKeywordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recolors the prefix toggle.
     */
    private boolean showPrefixChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPrefix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 toggles the visibility of the too-many-logs warning.
     */
    private boolean tooManyLogWarnChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTooManyLogWarn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recolors the write-log toggle.
     */
    private boolean showWriteLogChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowWriteLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes the write target label, including the empty-string placeholder choice.
     */
    private boolean writeTargetChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWriteTaget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sits inside both the 0x310400 and 0x300400 masks, so it refreshes both the connect
     * button's visibility and its text.
     */
    private boolean connectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 recolors the pause toggle and swaps its icon and label.
     */
    private boolean pausePrintChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPausePrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the enabled state of the delay field and the write button.
     */
    private boolean writeableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWriteable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 rewrites etDelay from the model.
     */
    private boolean writeDelayChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWriteDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 rewrites etValue from the model.
     */
    private boolean writeValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWriteValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the line-break checkbox and the visibility of its icon and text.
     */
    private boolean lineBreakChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLineBreak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 appears only in the 0x310400 mask. A change here re-reads connected and
     * recomputes the button's visibility, but not its text, whose mask is 0x300400.
     */
    private boolean disconnectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisconnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 recolors the two write charset buttons.
     */
    private boolean writeCharsetChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWriteCharset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-checks the loop-write checkbox. This also fires after loopWriteListener's own
     * write.
     */
    private boolean loopWriteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoopWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 recolors the auto-scroll toggle.
     */
    private boolean autoScrollChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        BleConnDebugViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or its LiveData is null,
        // because the blocks still run on the model or refresh bits.
        int showTimestampIconColor = 0;
        int showTimestampBgColor = 0;
        int showTimestampTextColor = 0;
        String writeHintValue = null;
        String lineBreakTextValue = null;
        int logUtf8BgColor = 0;
        int logUtf8TextColor = 0;
        int logHexBgColor = 0;
        int logHexTextColor = 0;
        int writeTypeDefaultTextColor = 0;
        int writeTypeDefaultBgColor = 0;
        int writeTypeNoResponseBgColor = 0;
        int writeTypeNoResponseTextColor = 0;
        int writeTypeVisibility = 0;
        String filterKeywordValue = null;
        int showPrefixBgColor = 0;
        int showPrefixIconColor = 0;
        int showPrefixTextColor = 0;
        int tooManyLogWarnVisibility = 0;
        int showWriteLogBgColor = 0;
        int showWriteLogIconColor = 0;
        int showWriteLogTextColor = 0;
        String writeTargetValue = null;
        boolean writeTargetEmpty = false;
        boolean connected = false;
        String connectText = null;
        int pausePrintBgColor = 0;
        int pausePrintIconColor = 0;
        int pausePrintTextColor = 0;
        Drawable pausePrintDrawable = null;
        String pausePrintText = null;
        boolean writeable = false;
        String writeDelayValue = null;
        String writeValueValue = null;
        boolean lineBreakEnabled = false;
        int lineBreakVisibility = 0;
        int writeUtf8BgColor = 0;
        int writeUtf8TextColor = 0;
        int writeHexBgColor = 0;
        int writeHexTextColor = 0;
        boolean loopWrite = false;
        int autoScrollTextColor = 0;
        int autoScrollIconColor = 0;
        int autoScrollBgColor = 0;

        // 0x3fffff covers bits 0 to 21; with none of them set, every compute block is skipped.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // Each block mask is its own field bit combined with 0x100000 and 0x200000. For
            // example, 0x300001 runs this block when the timestamp flag changes, when a new model
            // is set, or on a full refresh.
            if ((dirtyFlags & 0x300001L) != 0) {
                LiveData<Boolean> viewModelShowTimestamp = null;
                if (viewModel != null) {
                    viewModelShowTimestamp = viewModel.getShowTimestamp();
                }
                // Re-points observation slot 0 at the current LiveData, dropping the old one when
                // the model changed. A null argument removes the observer. This must run before
                // reading the value so later changes keep reaching showTimestampChanged.
                updateLiveDataRegistration(0, viewModelShowTimestamp);
                // safeUnbox maps a null Boolean to false, so a missing model or an unset value
                // shows the toggle as off.
                boolean showTimestamp = ViewDataBinding.safeUnbox(viewModelShowTimestamp != null ? viewModelShowTimestamp.getValue() : null);
                // On state: white icon and text on a colorPrimary background; off state:
                // subTextColor on gray. The other toggles use the same scheme, except pause print,
                // which is inverted.
                showTimestampIconColor = ViewDataBinding.getColorFromResource(ivShowTimestamp, showTimestamp ? R.color.white : R.color.subTextColor);
                showTimestampBgColor = ViewDataBinding.getColorFromResource(layoutShowTimestamp, showTimestamp ? R.color.colorPrimary : R.color.gray);
                showTimestampTextColor = ViewDataBinding.getColorFromResource(mboundView13, showTimestamp ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                LiveData<String> viewModelWriteHint = null;
                if (viewModel != null) {
                    viewModelWriteHint = viewModel.getWriteHint();
                }
                updateLiveDataRegistration(1, viewModelWriteHint);
                if (viewModelWriteHint != null) {
                    writeHintValue = viewModelWriteHint.getValue();
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                LiveData<String> viewModelLineBreakText = null;
                if (viewModel != null) {
                    viewModelLineBreakText = viewModel.getLineBreakText();
                }
                updateLiveDataRegistration(2, viewModelLineBreakText);
                if (viewModelLineBreakText != null) {
                    lineBreakTextValue = viewModelLineBreakText.getValue();
                }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                LiveData<String> viewModelLogCharset = null;
                if (viewModel != null) {
                    viewModelLogCharset = viewModel.getLogCharset();
                }
                updateLiveDataRegistration(3, viewModelLogCharset);
                // The charset is compared exactly with "UTF8" and "HEX", case-sensitively. A null
                // or any other value, such as "utf8", leaves both buttons gray with subTextColor
                // text.
                String logCharset = viewModelLogCharset != null ? viewModelLogCharset.getValue() : null;
                boolean logUtf8 = false;
                boolean logHex = false;
                if (logCharset != null) {
                    logUtf8 = logCharset.equals("UTF8");
                    logHex = logCharset.equals("HEX");
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                    // These extra bits change only the local copy of the flags, never the field,
                    // and no view write tests them.
                    dirtyFlags |= logUtf8 ? 137573171200L : 68786585600L;
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                    dirtyFlags |= logHex ? 34359738368L : 17179869184L;
                }
                // Each color is resolved against the view passed in, so the view's own context is
                // used to look up the color resource.
                logUtf8BgColor = ViewDataBinding.getColorFromResource(tvLogCharsetUtf8, logUtf8 ? R.color.colorPrimary : R.color.gray);
                logUtf8TextColor = ViewDataBinding.getColorFromResource(tvLogCharsetUtf8, logUtf8 ? R.color.white : R.color.subTextColor);
                logHexBgColor = ViewDataBinding.getColorFromResource(tvLogCharsetHex, logHex ? R.color.colorPrimary : R.color.gray);
                logHexTextColor = ViewDataBinding.getColorFromResource(tvLogCharsetHex, logHex ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                LiveData<Integer> viewModelWriteType = null;
                if (viewModel != null) {
                    viewModelWriteType = viewModel.getWriteType();
                }
                updateLiveDataRegistration(4, viewModelWriteType);
                // A null write type unboxes to 0. The value 2 highlights the default button and 1
                // the no-response button, while any nonzero value shows both. For example, 1 gives
                // a gray default button and a colorPrimary no-response button; 0 hides both with
                // GONE; 3 shows both unhighlighted.
                int writeType = ViewDataBinding.safeUnbox(viewModelWriteType != null ? viewModelWriteType.getValue() : null);
                boolean writeTypeDefault = writeType == 2;
                boolean writeTypeNoResponse = writeType == 1;
                boolean hasWriteType = writeType != 0;
                if ((dirtyFlags & 0x300010L) != 0) {
                    dirtyFlags |= writeTypeDefault ? 720575940379279360L : 360287970189639680L;
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                    dirtyFlags |= writeTypeNoResponse ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                    dirtyFlags |= hasWriteType ? 36028797018963968L : 18014398509481984L;
                }
                writeTypeDefaultTextColor = ViewDataBinding.getColorFromResource(tvWriteTypeDefault, writeTypeDefault ? R.color.white : R.color.subTextColor);
                writeTypeDefaultBgColor = ViewDataBinding.getColorFromResource(tvWriteTypeDefault, writeTypeDefault ? R.color.colorPrimary : R.color.gray);
                writeTypeNoResponseBgColor = ViewDataBinding.getColorFromResource(tvWriteTypeNoResponse, writeTypeNoResponse ? R.color.colorPrimary : R.color.gray);
                writeTypeNoResponseTextColor = ViewDataBinding.getColorFromResource(tvWriteTypeNoResponse, writeTypeNoResponse ? R.color.white : R.color.subTextColor);
                writeTypeVisibility = hasWriteType ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                LiveData<String> viewModelFilterKeyword = null;
                if (viewModel != null) {
                    viewModelFilterKeyword = viewModel.getFilterKeyword();
                }
                updateLiveDataRegistration(5, viewModelFilterKeyword);
                if (viewModelFilterKeyword != null) {
                    filterKeywordValue = viewModelFilterKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                LiveData<Boolean> viewModelShowPrefix = null;
                if (viewModel != null) {
                    viewModelShowPrefix = viewModel.getShowPrefix();
                }
                updateLiveDataRegistration(6, viewModelShowPrefix);
                boolean showPrefix = ViewDataBinding.safeUnbox(viewModelShowPrefix != null ? viewModelShowPrefix.getValue() : null);
                if ((dirtyFlags & 0x300040L) != 0) {
                    dirtyFlags |= showPrefix ? 562949953421312L : 281474976710656L;
                }
                showPrefixBgColor = ViewDataBinding.getColorFromResource(layoutShowPrefix, showPrefix ? R.color.colorPrimary : R.color.gray);
                showPrefixIconColor = ViewDataBinding.getColorFromResource(ivShowPrefix, showPrefix ? R.color.white : R.color.subTextColor);
                showPrefixTextColor = ViewDataBinding.getColorFromResource(mboundView16, showPrefix ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                LiveData<Boolean> viewModelTooManyLogWarn = null;
                if (viewModel != null) {
                    viewModelTooManyLogWarn = viewModel.getTooManyLogWarn();
                }
                updateLiveDataRegistration(7, viewModelTooManyLogWarn);
                // A null or false warning flag gives GONE, so the warning takes no space until the
                // model sets it to true.
                tooManyLogWarnVisibility = ViewDataBinding.safeUnbox(viewModelTooManyLogWarn != null ? viewModelTooManyLogWarn.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                LiveData<Boolean> viewModelShowWriteLog = null;
                if (viewModel != null) {
                    viewModelShowWriteLog = viewModel.getShowWriteLog();
                }
                updateLiveDataRegistration(8, viewModelShowWriteLog);
                boolean showWriteLog = ViewDataBinding.safeUnbox(viewModelShowWriteLog != null ? viewModelShowWriteLog.getValue() : null);
                if ((dirtyFlags & 0x300100L) != 0) {
                    dirtyFlags |= showWriteLog ? -9223229100343164928L : 4611757486683193344L;
                }
                showWriteLogBgColor = ViewDataBinding.getColorFromResource(layoutShowWrite, showWriteLog ? R.color.colorPrimary : R.color.gray);
                showWriteLogIconColor = ViewDataBinding.getColorFromResource(ivShowWrite, showWriteLog ? R.color.white : R.color.subTextColor);
                showWriteLogTextColor = ViewDataBinding.getColorFromResource(mboundView19, showWriteLog ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                LiveData<String> viewModelWriteTaget = null;
                if (viewModel != null) {
                    viewModelWriteTaget = viewModel.getWriteTaget();
                }
                // The LiveData is read through getWriteTaget; observation slot 9 follows whichever
                // LiveData that getter returns.
                updateLiveDataRegistration(9, viewModelWriteTaget);
                if (viewModelWriteTaget != null) {
                    writeTargetValue = viewModelWriteTaget.getValue();
                }
                // A null target leaves writeTargetEmpty false, so the label later receives null
                // rather than the placeholder; only an empty string selects the placeholder.
                if (writeTargetValue != null) {
                    writeTargetEmpty = writeTargetValue.isEmpty();
                }
                if ((dirtyFlags & 0x300200L) != 0) {
                    dirtyFlags |= writeTargetEmpty ? 8388608L : 4194304L;
                }
            }
            // The mask includes the disconnected bit 0x10000, so a change to disconnected alone
            // also re-reads connected, which showConnect needs.
            if ((dirtyFlags & 0x310400L) != 0) {
                LiveData<Boolean> viewModelConnected = null;
                if (viewModel != null) {
                    viewModelConnected = viewModel.getConnected();
                }
                updateLiveDataRegistration(10, viewModelConnected);
                connected = ViewDataBinding.safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : null);
                if ((dirtyFlags & 0x310400L) != 0) {
                    // the disconnected state is only read while not connected
                    dirtyFlags |= connected ? 0x200000000L : 0x100000000L;
                }
                // The text is chosen only on the connected bit or on a model or full refresh. A
                // disconnected-only change leaves connectText null, but the view write at the
                // 0x300400 mask is skipped too, so the old text stays.
                if ((dirtyFlags & 0x300400L) != 0) {
                    dirtyFlags |= connected ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0x300400L) != 0) {
                    // Picks one of two fixed label literals depending on connected; the choice is
                    // the only logic here.
                    connectText = connected ? "\u65ad\u5f00" : "\u8fde\u63a5";
                }
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                LiveData<Boolean> viewModelPausePrint = null;
                if (viewModel != null) {
                    viewModelPausePrint = viewModel.getPausePrint();
                }
                updateLiveDataRegistration(11, viewModelPausePrint);
                // A null pause flag counts as not paused, so the toggle starts in its colorPrimary
                // running look with the pause icon.
                boolean pausePrint = ViewDataBinding.safeUnbox(viewModelPausePrint != null ? viewModelPausePrint.getValue() : null);
                if ((dirtyFlags & 0x300800L) != 0) {
                    dirtyFlags |= pausePrint ? 9007201402224640L : 4503600701112320L;
                }
                // Colors are inverted compared with the other toggles. When paused it shows gray
                // with subTextColor and the play icon; when running, colorPrimary with white and
                // the pause icon.
                pausePrintBgColor = ViewDataBinding.getColorFromResource(layoutPausePrint, pausePrint ? R.color.gray : R.color.colorPrimary);
                pausePrintIconColor = ViewDataBinding.getColorFromResource(ivPausePrint, pausePrint ? R.color.subTextColor : R.color.white);
                pausePrintTextColor = ViewDataBinding.getColorFromResource(mboundView7, pausePrint ? R.color.subTextColor : R.color.white);
                // AppCompatResources resolves the drawable through the icon's own context.
                pausePrintDrawable = AppCompatResources.getDrawable(ivPausePrint.getContext(), pausePrint ? R.drawable.ic_play : R.drawable.ic_pause);
                pausePrintText = pausePrint ? "\u6062\u590d" : "\u6682\u505c";
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                LiveData<Boolean> viewModelWriteable = null;
                if (viewModel != null) {
                    viewModelWriteable = viewModel.getWriteable();
                }
                updateLiveDataRegistration(12, viewModelWriteable);
                // A null writeable flag unboxes to false, which leaves the delay field and the
                // write button disabled.
                writeable = ViewDataBinding.safeUnbox(viewModelWriteable != null ? viewModelWriteable.getValue() : null);
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                LiveData<String> viewModelWriteDelay = null;
                if (viewModel != null) {
                    viewModelWriteDelay = viewModel.getWriteDelay();
                }
                updateLiveDataRegistration(13, viewModelWriteDelay);
                if (viewModelWriteDelay != null) {
                    writeDelayValue = viewModelWriteDelay.getValue();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                LiveData<String> viewModelWriteValue = null;
                if (viewModel != null) {
                    viewModelWriteValue = viewModel.getWriteValue();
                }
                updateLiveDataRegistration(14, viewModelWriteValue);
                if (viewModelWriteValue != null) {
                    writeValueValue = viewModelWriteValue.getValue();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                LiveData<Integer> viewModelLineBreak = null;
                if (viewModel != null) {
                    viewModelLineBreak = viewModel.getLineBreak();
                }
                updateLiveDataRegistration(15, viewModelLineBreak);
                // The line-break setting is an Integer, and any nonzero value counts as on. For
                // example, 0 or null unchecks the box and makes the icon and text INVISIBLE, so
                // they keep their layout space; 1 or 2 shows them and checks the box.
                lineBreakEnabled = ViewDataBinding.safeUnbox(viewModelLineBreak != null ? viewModelLineBreak.getValue() : null) != 0;
                if ((dirtyFlags & 0x308000L) != 0) {
                    dirtyFlags |= lineBreakEnabled ? 536870912L : 268435456L;
                }
                lineBreakVisibility = lineBreakEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                LiveData<String> viewModelWriteCharset = null;
                if (viewModel != null) {
                    viewModelWriteCharset = viewModel.getWriteCharset();
                }
                updateLiveDataRegistration(17, viewModelWriteCharset);
                // Same exact "UTF8" and "HEX" comparison as the log charset, applied to the two
                // write charset buttons.
                String writeCharset = viewModelWriteCharset != null ? viewModelWriteCharset.getValue() : null;
                boolean writeUtf8 = false;
                boolean writeHex = false;
                if (writeCharset != null) {
                    writeUtf8 = writeCharset.equals("UTF8");
                    writeHex = writeCharset.equals("HEX");
                }
                if ((dirtyFlags & 0x320000L) != 0) {
                    dirtyFlags |= writeUtf8 ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x320000L) != 0) {
                    dirtyFlags |= writeHex ? 549755813888L : 274877906944L;
                }
                writeUtf8BgColor = ViewDataBinding.getColorFromResource(tvWriteCharsetUtf8, writeUtf8 ? R.color.colorPrimary : R.color.gray);
                writeUtf8TextColor = ViewDataBinding.getColorFromResource(tvWriteCharsetUtf8, writeUtf8 ? R.color.white : R.color.subTextColor);
                writeHexBgColor = ViewDataBinding.getColorFromResource(tvWriteCharsetHex, writeHex ? R.color.colorPrimary : R.color.gray);
                writeHexTextColor = ViewDataBinding.getColorFromResource(tvWriteCharsetHex, writeHex ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                LiveData<Boolean> viewModelLoopWrite = null;
                if (viewModel != null) {
                    viewModelLoopWrite = viewModel.getLoopWrite();
                }
                updateLiveDataRegistration(18, viewModelLoopWrite);
                // A null loop-write value unboxes to false, which unchecks the box on the next
                // pass.
                loopWrite = ViewDataBinding.safeUnbox(viewModelLoopWrite != null ? viewModelLoopWrite.getValue() : null);
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                LiveData<Boolean> viewModelAutoScroll = null;
                if (viewModel != null) {
                    viewModelAutoScroll = viewModel.getAutoScroll();
                }
                updateLiveDataRegistration(19, viewModelAutoScroll);
                // A null auto-scroll value unboxes to false, so the toggle shows gray with
                // subTextColor until the model sets it.
                boolean autoScroll = ViewDataBinding.safeUnbox(viewModelAutoScroll != null ? viewModelAutoScroll.getValue() : null);
                if ((dirtyFlags & 0x380000L) != 0) {
                    dirtyFlags |= autoScroll ? 35184372088832L : 17592186044416L;
                }
                autoScrollTextColor = ViewDataBinding.getColorFromResource(mboundView10, autoScroll ? R.color.white : R.color.subTextColor);
                autoScrollIconColor = ViewDataBinding.getColorFromResource(ivAutoScroll, autoScroll ? R.color.white : R.color.subTextColor);
                autoScrollBgColor = ViewDataBinding.getColorFromResource(layoutAutoScroll, autoScroll ? R.color.colorPrimary : R.color.gray);
            }
        }
        // This stays outside the main block because it combines writeTargetEmpty with the raw
        // value. An empty string selects the fixed placeholder literal; otherwise the model's
        // value is shown, including null.
        String writeTargetText = null;
        if ((dirtyFlags & 0x300200L) != 0) {
            writeTargetText = writeTargetEmpty ? "\u8bf7\u9009\u62e9\u5199\u5165\u7279\u5f81" : writeTargetValue;
        }
        boolean disconnected = false;
        // Bit 0x100000000 is set only when connected was false in the block above. While
        // connected, the disconnected LiveData is neither read nor re-registered, and disconnected
        // keeps its false default.
        if ((dirtyFlags & 0x100000000L) != 0) {
            LiveData<Boolean> viewModelDisconnected = null;
            if (viewModel != null) {
                viewModelDisconnected = viewModel.getDisconnected();
            }
            updateLiveDataRegistration(16, viewModelDisconnected);
            disconnected = ViewDataBinding.safeUnbox(viewModelDisconnected != null ? viewModelDisconnected.getValue() : null);
        }
        int connectVisibility = 0;
        if ((dirtyFlags & 0x310400L) != 0) {
            // The connect button is visible when either flag is true. For example, connected false
            // and disconnected false gives GONE, and connected false with disconnected true gives
            // VISIBLE.
            boolean showConnect = connected ? true : disconnected;
            if ((dirtyFlags & 0x310400L) != 0) {
                dirtyFlags |= showConnect ? 33554432L : 16777216L;
            }
            connectVisibility = showConnect ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            // setChecked leaves the checkbox alone when the state already matches, which avoids a
            // needless change event.
            CompoundButtonBindingAdapter.setChecked(this.checkLineBreak, lineBreakEnabled);
            this.ivLineBreak.setVisibility(lineBreakVisibility);
            this.tvLineBreak.setVisibility(lineBreakVisibility);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkLoopWrite, loopWrite);
        }
        // Only the full refresh bit attaches the four inverse listeners, so they are installed
        // once after invalidateAll, not again on each model swap. They read mViewModel each time
        // they fire, so they follow the current model.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Passes null for the plain change callback so only the inverse listener reacts to
            // checkbox toggles.
            CompoundButtonBindingAdapter.setListeners(this.checkLoopWrite, null, loopWriteListener);
            // The three null arguments mean no before, on or after text callbacks; only
            // writeDelayListener hears edits.
            TextViewBindingAdapter.setTextWatcher(this.etDelay, null, null, null, writeDelayListener);
            TextViewBindingAdapter.setTextWatcher(this.etFilter, null, null, null, filterKeywordListener);
            TextViewBindingAdapter.setTextWatcher(this.etValue, null, null, null, writeValueListener);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // A single writeable flag enables or disables both the delay field and the write
            // button together.
            this.etDelay.setEnabled(writeable);
            this.tvWrite.setEnabled(writeable);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // setText skips equal content, so a value echoed back from writeDelayListener does not
            // move the cursor.
            TextViewBindingAdapter.setText(this.etDelay, writeDelayValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.etFilter, filterKeywordValue);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            // Only the hint changes here; the typed value is handled by the 0x304000 block.
            this.etValue.setHint(writeHintValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.etValue, writeValueValue);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Tint lists need API 21 or later. On older builds only the text colors apply, and
            // icons and backgrounds keep their layout appearance.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivAutoScroll.setImageTintList(Converters.convertColorToColorStateList(autoScrollIconColor));
                this.layoutAutoScroll.setBackgroundTintList(Converters.convertColorToColorStateList(autoScrollBgColor));
            }
            this.mboundView10.setTextColor(autoScrollTextColor);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivPausePrint.setImageTintList(Converters.convertColorToColorStateList(pausePrintIconColor));
                this.layoutPausePrint.setBackgroundTintList(Converters.convertColorToColorStateList(pausePrintBgColor));
            }
            // Swaps the icon between the play and pause drawables chosen in the compute step.
            ImageViewBindingAdapter.setImageDrawable(this.ivPausePrint, pausePrintDrawable);
            this.mboundView7.setTextColor(pausePrintTextColor);
            TextViewBindingAdapter.setText(this.mboundView7, pausePrintText);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivShowPrefix.setImageTintList(Converters.convertColorToColorStateList(showPrefixIconColor));
                this.layoutShowPrefix.setBackgroundTintList(Converters.convertColorToColorStateList(showPrefixBgColor));
            }
            this.mboundView16.setTextColor(showPrefixTextColor);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivShowTimestamp.setImageTintList(Converters.convertColorToColorStateList(showTimestampIconColor));
                this.layoutShowTimestamp.setBackgroundTintList(Converters.convertColorToColorStateList(showTimestampBgColor));
            }
            this.mboundView13.setTextColor(showTimestampTextColor);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivShowWrite.setImageTintList(Converters.convertColorToColorStateList(showWriteLogIconColor));
                this.layoutShowWrite.setBackgroundTintList(Converters.convertColorToColorStateList(showWriteLogBgColor));
            }
            this.mboundView19.setTextColor(showWriteLogTextColor);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            // Writes only on the connected bit or a model or full refresh; disconnected-only
            // changes fall through to the visibility write below.
            TextViewBindingAdapter.setText(this.tvConnectOrDisconnect, connectText);
        }
        if ((dirtyFlags & 0x310400L) != 0) {
            // Uses the wider 0x310400 mask, so a disconnected change still updates visibility.
            this.tvConnectOrDisconnect.setVisibility(connectVisibility);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            // A null line-break text clears the label.
            TextViewBindingAdapter.setText(this.tvLineBreak, lineBreakTextValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvLogCharsetHex.setBackgroundTintList(Converters.convertColorToColorStateList(logHexBgColor));
                this.tvLogCharsetUtf8.setBackgroundTintList(Converters.convertColorToColorStateList(logUtf8BgColor));
            }
            this.tvLogCharsetHex.setTextColor(logHexTextColor);
            this.tvLogCharsetUtf8.setTextColor(logUtf8TextColor);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            // Visibility comes from the warning flag alone; the warning's text is not set here.
            this.tvTooManyLogWarning.setVisibility(tooManyLogWarnVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvWriteCharsetHex.setBackgroundTintList(Converters.convertColorToColorStateList(writeHexBgColor));
                this.tvWriteCharsetUtf8.setBackgroundTintList(Converters.convertColorToColorStateList(writeUtf8BgColor));
            }
            this.tvWriteCharsetHex.setTextColor(writeHexTextColor);
            this.tvWriteCharsetUtf8.setTextColor(writeUtf8TextColor);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // Receives either the placeholder, the model's target name, or null when the target
            // LiveData holds null.
            TextViewBindingAdapter.setText(this.tvWriteTarget, writeTargetText);
        }
        // Both write-type buttons share one visibility, so a write type of 0 hides the pair and
        // any nonzero value shows both, each tinted by its own highlight state.
        if ((dirtyFlags & 0x300010L) != 0) {
            this.tvWriteTypeDefault.setVisibility(writeTypeVisibility);
            this.tvWriteTypeDefault.setTextColor(writeTypeDefaultTextColor);
            this.tvWriteTypeNoResponse.setVisibility(writeTypeVisibility);
            this.tvWriteTypeNoResponse.setTextColor(writeTypeNoResponseTextColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.tvWriteTypeDefault.setBackgroundTintList(Converters.convertColorToColorStateList(writeTypeDefaultBgColor));
                this.tvWriteTypeNoResponse.setBackgroundTintList(Converters.convertColorToColorStateList(writeTypeNoResponseBgColor));
            }
        }
    }
}
