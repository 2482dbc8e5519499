/*
 * Shows one CmdKey in a row. Its name goes into the text view, and its charset picks the
 * background drawable of the image view: ic_hex for exactly "HEX" and ic_utf8 otherwise. setItem
 * and invalidateAll set dirty bits and request a rebind. executeBindings snapshots and clears
 * those bits under the lock, then recomputes both values from the current mItem. The delete icon
 * is handed to the parent class and never written here.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class CustomKeyItemBindingImpl extends CustomKeyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon is referenced by id and takes slot 3. Slots 0 to 2 are the root,
        // the charset image and the name text, which is why mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.ivDelete, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomKeyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root so that later lookups on the same row return this
        // instance.
        setRootTag(root);
        // Guarantees one binding pass before any item is set. With mItem null, the image gets
        // ic_utf8 and the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 matches the id that setItem reports through notifyPropertyChanged. Other ids return
        // false, telling callers the variable is not part of this layout.
        if (6 == variableId) {
            setItem((cn.elnenia.bluetoothtool.data.entity.CmdKey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.elnenia.bluetoothtool.data.entity.CmdKey Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Clearing under the same lock that setItem uses means an item set after this snapshot
        // marks 0x1 again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable item
        cn.elnenia.bluetoothtool.data.entity.CmdKey item = mItem;
        // variable item.name
        java.lang.String itemName = null;
        // variable item.charset
        java.lang.String itemCharset = null;
        // variable item.charset.equals("HEX")
        boolean itemCharsetEqualsCharsetStringHex = false;
        // variable item.charset.equals("HEX") ? ic_hex : ic_utf8
        android.graphics.drawable.Drawable itemCharsetEqualsCharsetStringHexDrawableIcHexDrawableIcUtf8 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if(item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.charset
                    itemCharset = item.getCharset();
                }

                // The comparison is exact and case-sensitive: "HEX" gives ic_hex, while "hex",
                // "UTF-8", a null charset or a null item all give ic_utf8.
                if (itemCharset != null) {
                    // read item.charset.equals("HEX")
                    itemCharsetEqualsCharsetStringHex = itemCharset.equals("HEX");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCharsetEqualsCharsetStringHex) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.charset.equals("HEX") ? ic_hex : ic_utf8
                itemCharsetEqualsCharsetStringHexDrawableIcHexDrawableIcUtf8 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), itemCharsetEqualsCharsetStringHex ? cn.elnenia.bluetoothtool.R.drawable.ic_hex : cn.elnenia.bluetoothtool.R.drawable.ic_utf8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is loaded anew on each pass using the image view's context, then
            // applied together with the name whenever either dirty bit was set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemCharsetEqualsCharsetStringHexDrawableIcHexDrawableIcUtf8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
}
