/*
 * Binds a screen's views to seventeen LiveData fields of an SppConnDebugViewModel, in both
 * directions. A LiveData notification reaches onFieldChange, whose handler ORs one bit into
 * mDirtyFlags; the base class then requests a rebind that ends in executeBindings. That method
 * snapshots and clears the bits, re-reads only the fields whose bits are set, and pushes the
 * derived colors, tints, texts, drawables, visibility and enabled state to the views. Four inverse
 * listeners carry user edits from the loop-write checkbox and three text fields back into the view
 * model. The constructor maps the layout into slots, clears their tags and calls invalidateAll, so
 * the first pass binds everything and attaches those listeners.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.spp.SppConnDebugViewModel;

public class SppConnDebugActivityBindingImpl extends SppConnDebugActivityBinding  {

    /**
     * No included layouts are handed to mapBindings. The title bar in slot 27 is instead bound on
     * its own in the constructor through TitleBarBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are located by id. Slots 27
        // to 50 are filled from this table, while slots 0 to 26 are filled from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 27);
        sViewsWithIds.put(R.id.layoutLogSetting, 28);
        sViewsWithIds.put(R.id.tvResetCount, 29);
        sViewsWithIds.put(R.id.tvClearLogs, 30);
        sViewsWithIds.put(R.id.layoutCount, 31);
        sViewsWithIds.put(R.id.ivReceiveIndicator, 32);
        sViewsWithIds.put(R.id.countGuideline, 33);
        sViewsWithIds.put(R.id.recIndicator, 34);
        sViewsWithIds.put(R.id.tvRecColon, 35);
        sViewsWithIds.put(R.id.tvReceiveCount, 36);
        sViewsWithIds.put(R.id.sendIndicator, 37);
        sViewsWithIds.put(R.id.tvSendColon, 38);
        sViewsWithIds.put(R.id.tvSuccessCount, 39);
        sViewsWithIds.put(R.id.tvFailCount, 40);
        sViewsWithIds.put(R.id.layoutWriteSettings, 41);
        sViewsWithIds.put(R.id.tvCustomKeys, 42);
        sViewsWithIds.put(R.id.tvWriteHistory, 43);
        sViewsWithIds.put(R.id.layoutLoopWrite, 44);
        sViewsWithIds.put(R.id.layoutWriteDelay, 45);
        sViewsWithIds.put(R.id.tvDelayUnit, 46);
        sViewsWithIds.put(R.id.layoutLineBreak, 47);
        sViewsWithIds.put(R.id.layoutWrite, 48);
        sViewsWithIds.put(R.id.ivWriteExpandIndicator, 49);
        sViewsWithIds.put(R.id.recyclerView, 50);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAutoScroll;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvShowTimestamp;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvShowWrite;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvPausePrint;
    // listeners
    private InverseBindingListener chkLoopWriteandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loopWrite.getValue()
            //         is viewModel.loopWrite.setValue((Boolean) checked)
            boolean checked = chkLoopWrite.isChecked();
            // Runs when the user toggles chkLoopWrite. Copying mViewModel into a local keeps the
            // null check and the use on the same reference. With no view model, or a null
            // loopWrite, the change is dropped. Otherwise setValue notifies field 15, which sets
            // bit 0x8000 and rebinds the checkbox; CompoundButtonBindingAdapter.setChecked ignores
            // an unchanged state, so the round trip does not repeat.
            SppConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelLoopWrite = viewModel.getLoopWrite();
                if (viewModelLoopWrite != null) {
                    viewModelLoopWrite.setValue(checked);
                }
            }
        }
    };
    /**
     * Text watcher target for etDelay. Each edit writes the field's current text into writeDelay,
     * and the edit is dropped when the view model or the LiveData is null. The resulting
     * notification sets bit 0x100, and executeBindings writes the text back through
     * TextViewBindingAdapter.setText, which leaves the field alone when the text is unchanged.
     */
    private InverseBindingListener etDelayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.writeDelay.getValue()
            //         is viewModel.writeDelay.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDelay);
            SppConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelWriteDelay = viewModel.getWriteDelay();
                if (viewModelWriteDelay != null) {
                    viewModelWriteDelay.setValue(text);
                }
            }
        }
    };
    /**
     * The same two-way pattern for etFilter and filterKeyword, whose change bit is 0x40.
     */
    private InverseBindingListener etFilterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filterKeyword.getValue()
            //         is viewModel.filterKeyword.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFilter);
            SppConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelFilterKeyword = viewModel.getFilterKeyword();
                if (viewModelFilterKeyword != null) {
                    viewModelFilterKeyword.setValue(text);
                }
            }
        }
    };
    /**
     * The same two-way pattern for etValue and writeValue, whose change bit is 0x400. The hint of
     * etValue is fed separately, from writeHint.
     */
    private InverseBindingListener etValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.writeValue.getValue()
            //         is viewModel.writeValue.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etValue);
            SppConnDebugViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelWriteValue = viewModel.getWriteValue();
                if (viewModelWriteValue != null) {
                    viewModelWriteValue.setValue(text);
                }
            }
        }
    };
    // Guard flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start fully set, but the constructor's invalidateAll overwrites them before
     * any bind. Apart from these initializers, every read and write of either word happens inside
     * synchronized(this), so bits set by notifications are not lost against executeBindings
     * clearing them.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    public SppConnDebugActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 51-element array (slots 0 to 50) from the
        // binding tags and sViewsWithIds. The private constructor then hands those slots out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private SppConnDebugActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData fields this binding can observe, matching local field ids 0
        // to 16 in onFieldChange and updateLiveDataRegistration. Slot 27 may be null when the
        // title bar view is absent, and then its binding is passed as null.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (cn.wandersnail.widget.textview.ClearEditText) bindings[2]
            , (cn.elnenia.bluetoothtool.view.NoAutofillEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.view.View) bindings[34]
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[37]
            , bindings[27] != null ? cn.elnenia.bluetoothtool.databinding.TitleBarBinding.bind((android.view.View) bindings[27]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.chkLineBreak.setTag(null);
        this.chkLoopWrite.setTag(null);
        this.etDelay.setTag(null);
        this.etFilter.setTag(null);
        this.etValue.setTag(null);
        this.ivAutoScroll.setTag(null);
        this.ivLineBreak.setTag(null);
        this.ivPausePrint.setTag(null);
        this.ivShowTimestamp.setTag(null);
        this.ivShowWrite.setTag(null);
        this.layoutAutoScroll.setTag(null);
        this.layoutPausePrint.setTag(null);
        this.layoutShowTimestamp.setTag(null);
        this.layoutShowWrite.setTag(null);
        // Slots 10, 13, 16 and 7 are not passed to the super constructor, so these four text views
        // are kept in this class's own fields. They receive text colors in executeBindings, and
        // tvPausePrint also receives its label.
        this.tvAutoScroll = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvAutoScroll.setTag(null);
        this.tvShowTimestamp = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tvShowTimestamp.setTag(null);
        this.tvShowWrite = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.tvShowWrite.setTag(null);
        this.tvPausePrint = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvPausePrint.setTag(null);
        this.rootView.setTag(null);
        this.tvConnectOrDisconnect.setTag(null);
        this.tvLineBreak.setTag(null);
        this.tvLogCharsetHex.setTag(null);
        this.tvLogCharsetUtf8.setTag(null);
        this.tvTooManyLogWarning.setTag(null);
        this.tvWrite.setTag(null);
        this.tvWriteCharsetHex.setTag(null);
        this.tvWriteCharsetUtf8.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, which is also the only pass that attaches the inverse listeners unless
        // invalidateAll runs again.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x40000. Every field mask in executeBindings includes that bit, so all
     * seventeen fields are re-read, and the separate 0x40000 check attaches the inverse listeners.
     * The pending bits are replaced rather than ORed, which loses nothing because the full pass
     * covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
                mDirtyFlags_1 = 0x0L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SppConnDebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SppConnDebugViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTimestamp((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWriteHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLineBreakText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLogCharset((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelConnected((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPausePrint((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFilterKeyword((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelWriteable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelWriteDelay((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTooManyLogWarn((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelWriteValue((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelLineBreak((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelDisconnected((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowWriteLog((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelWriteCharset((MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelLoopWrite((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelAutoScroll((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTimestamp(MutableLiveData<java.lang.Boolean> ViewModelShowTimestamp, int fieldId) {
        // Each handler counts only fieldId 0 as a change, the id carried by a LiveData value
        // update. It ORs its single bit under the lock, so several notifications before the next
        // pass merge into one rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriteHint(MutableLiveData<java.lang.String> ViewModelWriteHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineBreakText(MutableLiveData<java.lang.String> ViewModelLineBreakText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogCharset(MutableLiveData<java.lang.String> ViewModelLogCharset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnected(MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        // connected owns bit 0x10. It feeds both the connect button's label and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPausePrint(MutableLiveData<java.lang.Boolean> ViewModelPausePrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterKeyword(MutableLiveData<java.lang.String> ViewModelFilterKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriteable(MutableLiveData<java.lang.Boolean> ViewModelWriteable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriteDelay(MutableLiveData<java.lang.String> ViewModelWriteDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTooManyLogWarn(MutableLiveData<java.lang.Boolean> ViewModelTooManyLogWarn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriteValue(MutableLiveData<java.lang.String> ViewModelWriteValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineBreak(MutableLiveData<java.lang.Integer> ViewModelLineBreak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisconnected(MutableLiveData<java.lang.Boolean> ViewModelDisconnected, int fieldId) {
        // disconnected owns bit 0x1000. That bit sits only in the visibility mask 0x61010 and not
        // in the label mask 0x60010.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWriteLog(MutableLiveData<java.lang.Boolean> ViewModelShowWriteLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriteCharset(MutableLiveData<java.lang.String> ViewModelWriteCharset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoopWrite(MutableLiveData<java.lang.Boolean> ViewModelLoopWrite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoScroll(MutableLiveData<java.lang.Boolean> ViewModelAutoScroll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clearing of both words happen in one locked step. A change arriving
        // during the pass therefore sets fresh bits and triggers another pass instead of being
        // erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        // viewModel
        SppConnDebugViewModel viewModel = mViewModel;
        int ivShowTimestampTint = 0;
        int layoutShowTimestampTint = 0;
        int tvShowTimestampColor = 0;
        java.lang.String writeHintValue = null;
        java.lang.String lineBreakTextValue = null;
        int tvLogCharsetUtf8Tint = 0;
        int tvLogCharsetUtf8Color = 0;
        int tvLogCharsetHexTint = 0;
        int tvLogCharsetHexColor = 0;
        boolean connectedValue = false;
        java.lang.String connectText = null;
        int tvPausePrintColor = 0;
        int layoutPausePrintTint = 0;
        int ivPausePrintTint = 0;
        Drawable pausePrintDrawable = null;
        java.lang.String pausePrintText = null;
        java.lang.String filterKeywordValue = null;
        boolean writeableValue = false;
        java.lang.String writeDelayValue = null;
        int tooManyLogWarnVisibility = 0;
        java.lang.String writeValueText = null;
        boolean lineBreakEnabled = false;
        int lineBreakVisibility = 0;
        int tvShowWriteColor = 0;
        int layoutShowWriteTint = 0;
        int ivShowWriteTint = 0;
        int tvWriteCharsetUtf8Color = 0;
        int tvWriteCharsetUtf8Tint = 0;
        int tvWriteCharsetHexTint = 0;
        int tvWriteCharsetHexColor = 0;
        boolean loopWriteValue = false;
        int tvAutoScrollColor = 0;
        int ivAutoScrollTint = 0;
        int layoutAutoScrollTint = 0;

        // 0x7ffff covers bits 0 to 18: any field change, a new view model or a full rebind. The
        // derived bit 0x80000000 lies outside it and is handled after this block.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Example: a showTimestamp change alone gives dirtyFlags 0x1. 0x1 & 0x60001 is
            // non-zero, so this group runs. 0x1 & 0x60002 is zero, so writeHint is neither read
            // here nor applied below.
            if ((dirtyFlags & 0x60001L) != 0) {
                LiveData<java.lang.Boolean> viewModelShowTimestamp = null;
                // With a null viewModel the LiveData stays null, and updateLiveDataRegistration
                // drops any earlier observer for id 0. safeUnbox then turns the missing value into
                // false, so the timestamp toggle shows its off colors.
                if (viewModel != null) {
                    // read viewModel.showTimestamp
                    viewModelShowTimestamp = viewModel.getShowTimestamp();
                }
                updateLiveDataRegistration(0, viewModelShowTimestamp);
                boolean showTimestamp = ViewDataBinding.safeUnbox(viewModelShowTimestamp != null ? viewModelShowTimestamp.getValue() : null);
                if ((dirtyFlags & 0x60001L) != 0) {
                    dirtyFlags |= showTimestamp ? 72061992151547904L : 36030996075773952L;
                }
                // When on, the icon and text are white on a colorPrimary background tint; when
                // off, they are subTextColor on gray. Each int is a color resolved through that
                // view's context.
                ivShowTimestampTint = ViewDataBinding.getColorFromResource(this.ivShowTimestamp, showTimestamp ? R.color.white : R.color.subTextColor);
                layoutShowTimestampTint = ViewDataBinding.getColorFromResource(this.layoutShowTimestamp, showTimestamp ? R.color.colorPrimary : R.color.gray);
                tvShowTimestampColor = ViewDataBinding.getColorFromResource(this.tvShowTimestamp, showTimestamp ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                LiveData<java.lang.String> viewModelWriteHint = null;
                if (viewModel != null) {
                    // read viewModel.writeHint
                    viewModelWriteHint = viewModel.getWriteHint();
                }
                updateLiveDataRegistration(1, viewModelWriteHint);
                if (viewModelWriteHint != null) {
                    // read viewModel.writeHint.getValue()
                    writeHintValue = viewModelWriteHint.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                LiveData<java.lang.String> viewModelLineBreakText = null;
                if (viewModel != null) {
                    // read viewModel.lineBreakText
                    viewModelLineBreakText = viewModel.getLineBreakText();
                }
                updateLiveDataRegistration(2, viewModelLineBreakText);
                if (viewModelLineBreakText != null) {
                    // read viewModel.lineBreakText.getValue()
                    lineBreakTextValue = viewModelLineBreakText.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<java.lang.String> viewModelLogCharset = null;
                if (viewModel != null) {
                    // read viewModel.logCharset
                    viewModelLogCharset = viewModel.getLogCharset();
                }
                updateLiveDataRegistration(3, viewModelLogCharset);
                java.lang.String logCharset = null;
                if (viewModelLogCharset != null) {
                    // read viewModel.logCharset.getValue()
                    logCharset = viewModelLogCharset.getValue();
                }
                boolean logCharsetUtf8 = false;
                boolean logCharsetHex = false;
                // The match is exact and case sensitive: only "UTF8" or "HEX" highlights a button.
                // Null or any other string, for example "utf8", leaves both buttons gray with
                // subTextColor text.
                if (logCharset != null) {
                    logCharsetUtf8 = logCharset.equals("UTF8");
                    logCharsetHex = logCharset.equals("HEX");
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    dirtyFlags |= logCharsetUtf8 ? 1099515822080L : 549757911040L;
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    dirtyFlags |= logCharsetHex ? 17609365913600L : 8804682956800L;
                }
                tvLogCharsetUtf8Tint = ViewDataBinding.getColorFromResource(this.tvLogCharsetUtf8, logCharsetUtf8 ? R.color.colorPrimary : R.color.gray);
                tvLogCharsetUtf8Color = ViewDataBinding.getColorFromResource(this.tvLogCharsetUtf8, logCharsetUtf8 ? R.color.white : R.color.subTextColor);
                tvLogCharsetHexTint = ViewDataBinding.getColorFromResource(this.tvLogCharsetHex, logCharsetHex ? R.color.colorPrimary : R.color.gray);
                tvLogCharsetHexColor = ViewDataBinding.getColorFromResource(this.tvLogCharsetHex, logCharsetHex ? R.color.white : R.color.subTextColor);
            }
            // Mask 0x61010 joins connected (0x10) and disconnected (0x1000). A disconnected change
            // therefore re-reads connected too, because the button visibility below needs both
            // values.
            if ((dirtyFlags & 0x61010L) != 0) {
                LiveData<java.lang.Boolean> viewModelConnected = null;
                if (viewModel != null) {
                    // read viewModel.connected
                    viewModelConnected = viewModel.getConnected();
                }
                updateLiveDataRegistration(4, viewModelConnected);
                connectedValue = ViewDataBinding.safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : null);
                if ((dirtyFlags & 0x61010L) != 0) {
                    // 0x80000000L makes viewModel.disconnected be read below
                    if (connectedValue) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // The label depends on connected alone, so it is recomputed only under 0x60010. It
                // is not recomputed when only disconnected changed.
                if ((dirtyFlags & 0x60010L) != 0) {
                    // Picks one of two fixed labels, the first one while connected.
                    connectText = connectedValue ? "\u65ad\u5f00" : "\u8fde\u63a5";
                }
            }
            // pausePrint colors run opposite to the other toggles. When paused, the button is gray
            // with subTextColor and the ic_play icon; otherwise it is colorPrimary with white and
            // the ic_pause icon. The label is one of two fixed strings chosen by the same flag.
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData<java.lang.Boolean> viewModelPausePrint = null;
                if (viewModel != null) {
                    // read viewModel.pausePrint
                    viewModelPausePrint = viewModel.getPausePrint();
                }
                updateLiveDataRegistration(5, viewModelPausePrint);
                boolean pausePrint = ViewDataBinding.safeUnbox(viewModelPausePrint != null ? viewModelPausePrint.getValue() : null);
                if ((dirtyFlags & 0x60020L) != 0) {
                    dirtyFlags |= pausePrint ? 4503669437366272L : 2251834718683136L;
                }
                tvPausePrintColor = ViewDataBinding.getColorFromResource(this.tvPausePrint, pausePrint ? R.color.subTextColor : R.color.white);
                layoutPausePrintTint = ViewDataBinding.getColorFromResource(this.layoutPausePrint, pausePrint ? R.color.gray : R.color.colorPrimary);
                // The drawable is loaded through AppCompatResources using the image view's own
                // context.
                pausePrintDrawable = AppCompatResources.getDrawable(this.ivPausePrint.getContext(), pausePrint ? R.drawable.ic_play : R.drawable.ic_pause);
                pausePrintText = pausePrint ? "\u6062\u590d" : "\u6682\u505c";
                ivPausePrintTint = ViewDataBinding.getColorFromResource(this.ivPausePrint, pausePrint ? R.color.subTextColor : R.color.white);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                LiveData<java.lang.String> viewModelFilterKeyword = null;
                if (viewModel != null) {
                    // read viewModel.filterKeyword
                    viewModelFilterKeyword = viewModel.getFilterKeyword();
                }
                updateLiveDataRegistration(6, viewModelFilterKeyword);
                if (viewModelFilterKeyword != null) {
                    // read viewModel.filterKeyword.getValue()
                    filterKeywordValue = viewModelFilterKeyword.getValue();
                }
            }
            // writeable only sets the enabled state of etDelay and tvWrite. A null value reads as
            // false and disables both.
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData<java.lang.Boolean> viewModelWriteable = null;
                if (viewModel != null) {
                    // read viewModel.writeable
                    viewModelWriteable = viewModel.getWriteable();
                }
                updateLiveDataRegistration(7, viewModelWriteable);
                writeableValue = ViewDataBinding.safeUnbox(viewModelWriteable != null ? viewModelWriteable.getValue() : null);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData<java.lang.String> viewModelWriteDelay = null;
                if (viewModel != null) {
                    // read viewModel.writeDelay
                    viewModelWriteDelay = viewModel.getWriteDelay();
                }
                updateLiveDataRegistration(8, viewModelWriteDelay);
                if (viewModelWriteDelay != null) {
                    // read viewModel.writeDelay.getValue()
                    writeDelayValue = viewModelWriteDelay.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                LiveData<java.lang.Boolean> viewModelTooManyLogWarn = null;
                if (viewModel != null) {
                    // read viewModel.tooManyLogWarn
                    viewModelTooManyLogWarn = viewModel.getTooManyLogWarn();
                }
                updateLiveDataRegistration(9, viewModelTooManyLogWarn);
                // A null value maps to false, so the warning stays GONE unless the value is
                // exactly true.
                boolean tooManyLogWarn = ViewDataBinding.safeUnbox(viewModelTooManyLogWarn != null ? viewModelTooManyLogWarn.getValue() : null);
                if ((dirtyFlags & 0x60200L) != 0) {
                    dirtyFlags |= tooManyLogWarn ? 4611686018427387904L : 2305843009213693952L;
                }
                tooManyLogWarnVisibility = tooManyLogWarn ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData<java.lang.String> viewModelWriteValue = null;
                if (viewModel != null) {
                    // read viewModel.writeValue
                    viewModelWriteValue = viewModel.getWriteValue();
                }
                updateLiveDataRegistration(10, viewModelWriteValue);
                if (viewModelWriteValue != null) {
                    // read viewModel.writeValue.getValue()
                    writeValueText = viewModelWriteValue.getValue();
                }
            }
            // lineBreak is an Integer, and any non-zero value counts as enabled, for example 2.
            // Null or 0 counts as disabled.
            if ((dirtyFlags & 0x60800L) != 0) {
                LiveData<java.lang.Integer> viewModelLineBreak = null;
                if (viewModel != null) {
                    // read viewModel.lineBreak
                    viewModelLineBreak = viewModel.getLineBreak();
                }
                updateLiveDataRegistration(11, viewModelLineBreak);
                // read safeUnbox(viewModel.lineBreak.getValue()) != 0
                lineBreakEnabled = ViewDataBinding.safeUnbox(viewModelLineBreak != null ? viewModelLineBreak.getValue() : null) != 0;
                if ((dirtyFlags & 0x60800L) != 0) {
                    dirtyFlags |= lineBreakEnabled ? 268435456L : 134217728L;
                }
                // INVISIBLE, not GONE, so the line-break icon and label keep their space in the
                // layout while hidden.
                lineBreakVisibility = lineBreakEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData<java.lang.Boolean> viewModelShowWriteLog = null;
                if (viewModel != null) {
                    // read viewModel.showWriteLog
                    viewModelShowWriteLog = viewModel.getShowWriteLog();
                }
                updateLiveDataRegistration(13, viewModelShowWriteLog);
                boolean showWriteLog = ViewDataBinding.safeUnbox(viewModelShowWriteLog != null ? viewModelShowWriteLog.getValue() : null);
                if ((dirtyFlags & 0x62000L) != 0) {
                    dirtyFlags |= showWriteLog ? 1154117773257867264L : 577058886628933632L;
                }
                tvShowWriteColor = ViewDataBinding.getColorFromResource(this.tvShowWrite, showWriteLog ? R.color.white : R.color.subTextColor);
                layoutShowWriteTint = ViewDataBinding.getColorFromResource(this.layoutShowWrite, showWriteLog ? R.color.colorPrimary : R.color.gray);
                ivShowWriteTint = ViewDataBinding.getColorFromResource(this.ivShowWrite, showWriteLog ? R.color.white : R.color.subTextColor);
            }
            // Uses the same exact "UTF8"/"HEX" matching as the log charset above, applied to the
            // write-side buttons.
            if ((dirtyFlags & 0x64000L) != 0) {
                LiveData<java.lang.String> viewModelWriteCharset = null;
                if (viewModel != null) {
                    // read viewModel.writeCharset
                    viewModelWriteCharset = viewModel.getWriteCharset();
                }
                updateLiveDataRegistration(14, viewModelWriteCharset);
                java.lang.String writeCharset = null;
                if (viewModelWriteCharset != null) {
                    // read viewModel.writeCharset.getValue()
                    writeCharset = viewModelWriteCharset.getValue();
                }
                boolean writeCharsetUtf8 = false;
                boolean writeCharsetHex = false;
                if (writeCharset != null) {
                    writeCharsetUtf8 = writeCharset.equals("UTF8");
                    writeCharsetHex = writeCharset.equals("HEX");
                }
                if ((dirtyFlags & 0x64000L) != 0) {
                    dirtyFlags |= writeCharsetUtf8 ? 18014673387388928L : 9007336693694464L;
                }
                if ((dirtyFlags & 0x64000L) != 0) {
                    dirtyFlags |= writeCharsetHex ? 281474976710656L : -9223231299366420480L;
                }
                tvWriteCharsetUtf8Color = ViewDataBinding.getColorFromResource(this.tvWriteCharsetUtf8, writeCharsetUtf8 ? R.color.white : R.color.subTextColor);
                tvWriteCharsetUtf8Tint = ViewDataBinding.getColorFromResource(this.tvWriteCharsetUtf8, writeCharsetUtf8 ? R.color.colorPrimary : R.color.gray);
                tvWriteCharsetHexTint = ViewDataBinding.getColorFromResource(this.tvWriteCharsetHex, writeCharsetHex ? R.color.colorPrimary : R.color.gray);
                tvWriteCharsetHexColor = ViewDataBinding.getColorFromResource(this.tvWriteCharsetHex, writeCharsetHex ? R.color.white : R.color.subTextColor);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoopWrite = null;
                if (viewModel != null) {
                    // read viewModel.loopWrite
                    viewModelLoopWrite = viewModel.getLoopWrite();
                }
                updateLiveDataRegistration(15, viewModelLoopWrite);
                loopWriteValue = ViewDataBinding.safeUnbox(viewModelLoopWrite != null ? viewModelLoopWrite.getValue() : null);
            }
            // When autoScroll is on, the text and icon are white on colorPrimary. A null value
            // reads as off.
            if ((dirtyFlags & 0x70000L) != 0) {
                LiveData<java.lang.Boolean> viewModelAutoScroll = null;
                if (viewModel != null) {
                    // read viewModel.autoScroll
                    viewModelAutoScroll = viewModel.getAutoScroll();
                }
                updateLiveDataRegistration(16, viewModelAutoScroll);
                boolean autoScroll = ViewDataBinding.safeUnbox(viewModelAutoScroll != null ? viewModelAutoScroll.getValue() : null);
                if ((dirtyFlags & 0x70000L) != 0) {
                    dirtyFlags |= autoScroll ? 288230376151711744L : 144115188075855872L;
                }
                tvAutoScrollColor = ViewDataBinding.getColorFromResource(this.tvAutoScroll, autoScroll ? R.color.white : R.color.subTextColor);
                ivAutoScrollTint = ViewDataBinding.getColorFromResource(this.ivAutoScroll, autoScroll ? R.color.white : R.color.subTextColor);
                layoutAutoScrollTint = ViewDataBinding.getColorFromResource(this.layoutAutoScroll, autoScroll ? R.color.colorPrimary : R.color.gray);
            }
        }
        // the connect button shows while connected or once disconnected
        boolean showConnectButton = false;
        // This bit is set only when connected was read as false in this pass, and then
        // disconnected is read and registered under id 12. While connected is true, disconnected
        // is not read here at all.
        if ((dirtyFlags & 0x80000000L) != 0) {
            LiveData<java.lang.Boolean> viewModelDisconnected = null;
            if (viewModel != null) {
                // read viewModel.disconnected
                viewModelDisconnected = viewModel.getDisconnected();
            }
            updateLiveDataRegistration(12, viewModelDisconnected);
            showConnectButton = ViewDataBinding.safeUnbox(viewModelDisconnected != null ? viewModelDisconnected.getValue() : null);
        }
        int connectButtonVisibility = 0;
        // Example: connected false and disconnected true sets 0x80000000 and reads true, so the
        // button is VISIBLE. Both false give GONE, which is also the result with no view model.
        // Connected true forces VISIBLE without reading disconnected.
        if ((dirtyFlags & 0x61010L) != 0) {
            if (connectedValue) {
                showConnectButton = true;
            }
            if ((dirtyFlags & 0x61010L) != 0) {
                dirtyFlags |= showConnectButton ? 1048576L : 524288L;
            }
            connectButtonVisibility = showConnectButton ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x60800L) != 0) {
            // chkLineBreak is one-way: no listener writes its state back to lineBreak.
            CompoundButtonBindingAdapter.setChecked(this.chkLineBreak, lineBreakEnabled);
            this.ivLineBreak.setVisibility(lineBreakVisibility);
            this.tvLineBreak.setVisibility(lineBreakVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkLoopWrite, loopWriteValue);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Attached only under the full-rebind bit, so replacing the view model does not add
            // the listeners again. The listeners read mViewModel when an event fires, so they
            // still follow a replaced view model.
            CompoundButtonBindingAdapter.setListeners(this.chkLoopWrite, null, chkLoopWriteandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etDelay, null, null, null, etDelayandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etFilter, null, null, null, etFilterandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etValue, null, null, null, etValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // Both views follow writeable together; the delay field cannot be edited while writing
            // is disabled.
            this.etDelay.setEnabled(writeableValue);
            this.tvWrite.setEnabled(writeableValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.etDelay, writeDelayValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.etFilter, filterKeywordValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Applied only under the writeHint mask. A null hint clears any hint etValue had.
            this.etValue.setHint(writeHintValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.etValue, writeValueText);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // setImageTintList and setBackgroundTintList exist only from API 21. On older versions
            // only the text color changes, and the icon and background keep whatever tint they
            // already had.
            if (getBuildSdkInt() >= 21) {
                this.ivAutoScroll.setImageTintList(Converters.convertColorToColorStateList(ivAutoScrollTint));
                this.layoutAutoScroll.setBackgroundTintList(Converters.convertColorToColorStateList(layoutAutoScrollTint));
            }
            this.tvAutoScroll.setTextColor(tvAutoScrollColor);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.ivPausePrint.setImageTintList(Converters.convertColorToColorStateList(ivPausePrintTint));
                this.layoutPausePrint.setBackgroundTintList(Converters.convertColorToColorStateList(layoutPausePrintTint));
            }
            // The icon, text color and label are applied together, so the paused and running
            // states never mix on screen.
            ImageViewBindingAdapter.setImageDrawable(this.ivPausePrint, pausePrintDrawable);
            this.tvPausePrint.setTextColor(tvPausePrintColor);
            TextViewBindingAdapter.setText(this.tvPausePrint, pausePrintText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.ivShowTimestamp.setImageTintList(Converters.convertColorToColorStateList(ivShowTimestampTint));
                this.layoutShowTimestamp.setBackgroundTintList(Converters.convertColorToColorStateList(layoutShowTimestampTint));
            }
            this.tvShowTimestamp.setTextColor(tvShowTimestampColor);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.ivShowWrite.setImageTintList(Converters.convertColorToColorStateList(ivShowWriteTint));
                this.layoutShowWrite.setBackgroundTintList(Converters.convertColorToColorStateList(layoutShowWriteTint));
            }
            this.tvShowWrite.setTextColor(tvShowWriteColor);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // The label is applied under 0x60010, while the visibility that follows uses the wider
            // 0x61010.
            TextViewBindingAdapter.setText(this.tvConnectOrDisconnect, connectText);
        }
        if ((dirtyFlags & 0x61010L) != 0) {
            this.tvConnectOrDisconnect.setVisibility(connectButtonVisibility);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.tvLineBreak, lineBreakTextValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // Both log charset buttons are updated together, because both flags come from the
                // same logCharset value.
                this.tvLogCharsetHex.setBackgroundTintList(Converters.convertColorToColorStateList(tvLogCharsetHexTint));
                this.tvLogCharsetUtf8.setBackgroundTintList(Converters.convertColorToColorStateList(tvLogCharsetUtf8Tint));
            }
            this.tvLogCharsetHex.setTextColor(tvLogCharsetHexColor);
            this.tvLogCharsetUtf8.setTextColor(tvLogCharsetUtf8Color);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // The warning is toggled between VISIBLE and GONE, so hiding it collapses its space.
            this.tvTooManyLogWarning.setVisibility(tooManyLogWarnVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // Same API 21 split as the log charset buttons: below it, only the text colors of
                // the write charset buttons change.
                this.tvWriteCharsetHex.setBackgroundTintList(Converters.convertColorToColorStateList(tvWriteCharsetHexTint));
                this.tvWriteCharsetUtf8.setBackgroundTintList(Converters.convertColorToColorStateList(tvWriteCharsetUtf8Tint));
            }
            this.tvWriteCharsetHex.setTextColor(tvWriteCharsetHexColor);
            this.tvWriteCharsetUtf8.setTextColor(tvWriteCharsetUtf8Color);
        }
    }
}
