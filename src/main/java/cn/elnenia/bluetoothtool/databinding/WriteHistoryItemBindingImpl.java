/*
 * Binds one write history item to a row showing its content text and a HEX or UTF-8 icon chosen
 * from its charset. setItem sets bit 0x1 and invalidateAll sets bit 0x2, and both call
 * requestRebind. executeBindings snapshots and clears the flags. When either bit is set, it reads
 * the item, picks the drawable and writes both views. No observable fields are tracked, so a
 * change inside an item only appears after setItem or invalidateAll is called again.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.data.entity.WriteHistory;

public class WriteHistoryItemBindingImpl extends WriteHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings finds all three views purely by their tags and needs no id
        // lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WriteHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root layout, the icon and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WriteHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; onFieldChange therefore always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the mask 0x3, so a full invalidate recomputes both the icon and
                // the text.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of item. Any other id returns false and is ignored.
        if (6 == variableId) {
            setItem((cn.elnenia.bluetoothtool.data.entity.WriteHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.elnenia.bluetoothtool.data.entity.WriteHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is also inside 0x3, so a new item rewrites both views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteHistory item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemCharset = null;
        Drawable mboundView1AndroidDrawableIcHexMboundView1AndroidDrawableIcUtf8 = null;
        boolean itemCharsetEqualsHEX = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves content and charset null, so the text is cleared and the
                // UTF-8 icon is shown.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.charset
                    itemCharset = item.getCharset();
                }

                // Only the exact string "HEX" selects ic_hex, because equals is case sensitive.
                // "hex", "UTF-8" or a null charset all give ic_utf8.
                if (itemCharset != null) {
                    // read item.charset.equals("HEX")
                    itemCharsetEqualsHEX = itemCharset.equals("HEX");
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemCharsetEqualsHEX) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read item.charset.equals("HEX") ? @drawable/ic_hex : @drawable/ic_utf8
                mboundView1AndroidDrawableIcHexMboundView1AndroidDrawableIcUtf8 = AppCompatResources.getDrawable(mboundView1.getContext(), ((itemCharsetEqualsHEX) ? (R.drawable.ic_hex) : (R.drawable.ic_utf8)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The chosen icon is applied as the view's background, not as its image source.
                ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableIcHexMboundView1AndroidDrawableIcUtf8);
                TextViewBindingAdapter.setText(this.mboundView2, itemContent);
        }
    }
}
