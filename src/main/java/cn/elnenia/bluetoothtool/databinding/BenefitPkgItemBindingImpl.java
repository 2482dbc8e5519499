/*
 * Renders one BenefitPackage into its row: the name goes to titleText, and canTransfer shows or
 * hides transferButton. setItem stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits and updates both
 * views when either is set. No observable fields are tracked, so edits inside an item already set
 * only appear after setItem or invalidateAll is called again.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

public class BenefitPkgItemBindingImpl extends BenefitPkgItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions map to slots 3 to 8; slots 0 to 2 hold the root,
        // transferButton and titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.action, 5);
        sViewsWithIds.put(R.id.tvConsume, 6);
        sViewsWithIds.put(R.id.tvCreateTime, 7);
        sViewsWithIds.put(R.id.tvExpireTime, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BenefitPkgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-slot array from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BenefitPkgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.transferButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2 alone; 0x2 lies inside the 0x3 mask,
                // so the next pass rebinds both views.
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
        // Id 6 is the one announced by notifyPropertyChanged in setItem; any other id returns
        // false.
        if (6 == variableId) {
            setItem((cn.wandersnail.internal.api.entity.resp.BenefitPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.wandersnail.internal.api.entity.resp.BenefitPackage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem that races with binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean itemCanTransfer = null;
        cn.wandersnail.internal.api.entity.resp.BenefitPackage item = mItem;
        java.lang.String itemName = null;
        int itemCanTransferBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both name and canTransfer null.
                if (item != null) {
                    // read item.canTransfer
                    itemCanTransfer = item.getCanTransfer();
                    // read item.name
                    itemName = item.getName();
                }


                // read safeUnbox(item.canTransfer)
                boolean itemCanTransferBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemCanTransfer);
            // Bits 0x4 and 0x8 only record the branch taken. Example: a null or false canTransfer
            // unboxes to false, giving GONE; true gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanTransferBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    // read item.canTransfer ? View.VISIBLE : View.GONE
                    itemCanTransferBooleanViewVISIBLEViewGONE = ((itemCanTransferBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
            this.transferButton.setVisibility(itemCanTransferBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
