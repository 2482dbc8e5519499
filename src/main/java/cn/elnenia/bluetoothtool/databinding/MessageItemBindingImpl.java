/*
 * Fills one message row from a LocalMessage. It sets the title and content texts, the colors and
 * mark-read visibility that depend on whether the message is read, and the visibility of the
 * detail views, which depends on whether the detail URL is null or empty. setMessage and
 * invalidateAll set bits 0x1 and 0x2 in dirtyFlags and request a rebind; executeBindings takes and
 * clears those bits, reads the message once and writes all views together. No field of the message
 * is observed, so edits to the same LocalMessage show only after setMessage or invalidateAll is
 * called again.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

public class MessageItemBindingImpl extends MessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // contentBottomSpace has an id but no expression, so it is mapped to fixed slot 9. Slots 0
        // to 8 hold the root, icon, title, time, mark-read, content, divider, detail and badge
        // views, as cast in the constructor.
        sViewsWithIds.put(R.id.contentBottomSpace, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView badge;
    @NonNull
    private final android.view.View divider;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Creates an instance of the binding.
     *
     * @param root The root element that the bindings will be associated with.
     * @param bindingComponent The bindings to use.
     */
    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for observation.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each mapped view's tag is cleared after mapping. The root tag is then set to this
        // binding, and invalidateAll schedules the first full pass.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.badge = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.badge.setTag(null);
        this.title.setTag(null);
        this.tvContent.setTag(null);
        this.tvDetail.setTag(null);
        this.tvMarkRead.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are replaced by one full-refresh bit
                // that lies inside the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the layout's id for the message variable; any other id changes nothing and returns
        // false.
        if (8 == variableId) {
            setMessage((cn.elnenia.bluetoothtool.data.entity.LocalMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable cn.elnenia.bluetoothtool.data.entity.LocalMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Setting the same object again still marks the binding and forces a full rebind of
            // the row; notifyPropertyChanged(8) reports the message property to listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, so changes inside a LocalMessage
        // never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so bits set during this pass survive for the next
            // one.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean messageHasRead = null;
        java.lang.String messageDetailUrl = null;
        cn.elnenia.bluetoothtool.data.entity.LocalMessage message = mMessage;
        java.lang.String messageTitle = null;
        java.lang.String messageContent = null;
        boolean androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue = false;
        boolean javaLangBooleanTrue = false;
        boolean javaLangBooleanFalse = false;
        boolean messageDetailUrlNullOrEmpty = true;
        int messageDetailUrlNullOrEmptyViewGONEViewVISIBLE = 0;
        int messageHasReadViewINVISIBLEViewVISIBLE = 0;
        int messageHasReadTvContentColorGrayTextColor = 0;
        int messageHasReadIconColorGrayColorPrimary = 0;
        int messageHasReadTvTimeColorGraySubTextColor = 0;
        int messageHasReadTitleColorGrayBlack = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null message leaves every value null. hasRead then unboxes to false, so the
                // row is styled as unread; the title and content get null text, and the detail
                // views are GONE.
                if (message != null) {
                        // read message.getHasRead()
                        messageHasRead = message.getHasRead();
                        // read message.getDetailUrl()
                        messageDetailUrl = message.getDetailUrl();
                        // read message.getTitle()
                        messageTitle = message.getTitle();
                        // read message.getContent()
                        messageContent = message.getContent();
                }

                // read safeUnbox(message.getHasRead())
                androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(messageHasRead);
                // read message.detailUrl == null
                javaLangBooleanTrue = (messageDetailUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // These masks only record the branch in the local copy; the hasRead value itself
                // selects each color and visibility below.
                if(androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) {
                        dirtyFlags |= 0xa8a0L;
                }
                else {
                        dirtyFlags |= 0x5450L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x4 marks a non-null URL and is the only bit that lets the next block call
                // isEmpty, so isEmpty is never called on null.
                if(javaLangBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read safeUnbox(message.getHasRead()) ? View.INVISIBLE : View.VISIBLE
                messageHasReadViewINVISIBLEViewVISIBLE = ((androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read safeUnbox(message.getHasRead()) ? @color/gray : @color/textColor
                messageHasReadTvContentColorGrayTextColor = getColorFromResource(tvContent, (androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) ? (R.color.gray) : (R.color.textColor));
                // read safeUnbox(message.getHasRead()) ? @color/gray : @color/colorPrimary
                messageHasReadIconColorGrayColorPrimary = getColorFromResource(icon, (androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) ? (R.color.gray) : (R.color.colorPrimary));
                // read safeUnbox(message.getHasRead()) ? @color/gray : @color/subTextColor
                messageHasReadTvTimeColorGraySubTextColor = getColorFromResource(tvTime, (androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) ? (R.color.gray) : (R.color.subTextColor));
                // read safeUnbox(message.getHasRead()) ? @color/gray : @color/black
                messageHasReadTitleColorGrayBlack = getColorFromResource(title, (androidDatabindingDynamicConverterssafeUnboxJavaLangBooleanTrue) ? (R.color.gray) : (R.color.black));
        }
        // the emptiness of the detail url is only read when it is not null
        if ((dirtyFlags & 0x4L) != 0) {
                // read message.detailUrl.isEmpty()
                javaLangBooleanFalse = ((messageDetailUrl != null) ? (messageDetailUrl.isEmpty()) : (false));
        }
        // Worked example: a URL of "" gives a null check of false and isEmpty true, so nullOrEmpty
        // is true and the divider, badge and detail views become GONE. A URL of "x" gives false
        // for both, and they become VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read message.detailUrl == null ? true : message.detailUrl.isEmpty()
                messageDetailUrlNullOrEmpty = ((javaLangBooleanTrue) ? (true) : (javaLangBooleanFalse));
            if((dirtyFlags & 0x3L) != 0) {
                if(messageDetailUrlNullOrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read message.detailUrl == null ? true : message.detailUrl.isEmpty() ? View.GONE : View.VISIBLE
                messageDetailUrlNullOrEmptyViewGONEViewVISIBLE = ((messageDetailUrlNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All views are written in one block on any 0x1 or 0x2 pass, so every bound row gets a
        // complete set of values. With hasRead true, the icon tint, title, content and time colors
        // are gray and tvMarkRead is INVISIBLE. With hasRead false they use colorPrimary, black,
        // textColor and subTextColor, and tvMarkRead is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // setBackgroundTintList is called only on SDK 21 or newer; on older builds the icon
            // tint is not set here.
            if(getBuildSdkInt() >= 21) {
                // The resolved color int is wrapped in a single-color ColorStateList, so every
                // state of the icon uses the same tint.
                this.icon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(messageHasReadIconColorGrayColorPrimary));
            }
            // The divider, badge and tvDetail share one visibility value, so they always appear or
            // vanish together.
            this.divider.setVisibility(messageDetailUrlNullOrEmptyViewGONEViewVISIBLE);
            this.badge.setVisibility(messageDetailUrlNullOrEmptyViewGONEViewVISIBLE);
            this.title.setTextColor(messageHasReadTitleColorGrayBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
            this.tvContent.setTextColor(messageHasReadTvContentColorGrayTextColor);
            this.tvDetail.setVisibility(messageDetailUrlNullOrEmptyViewGONEViewVISIBLE);
            // INVISIBLE rather than GONE, so the mark-read label keeps its space once the message
            // is read and the row layout does not shift.
            this.tvMarkRead.setVisibility(messageHasReadViewINVISIBLEViewVISIBLE);
            this.tvTime.setTextColor(messageHasReadTvTimeColorGraySubTextColor);
        }
    }
}
