/*
 * Fills the BLE service list item from a BleServiceItem: the service UUID is written into tvUuid
 * as text, and the characteristics RecyclerView is hidden when the item has no characteristics.
 * Nothing inside the item is observed, so the views refresh only after setItem or invalidateAll
 * sets a dirty bit and the rebind runs executeBindings. executeBindings takes and clears those
 * bits under the object's lock.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.elnenia.bluetoothtool.R;

public class BleServiceItemBindingImpl extends BleServiceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvName, the UUID label, the spacer and the click view are found by id and placed in
        // slots 3 to 6 of the 7-slot bindings array; slots 0 to 2 hold the root, the RecyclerView
        // and tvUuid.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.labelUuid, 4);
        sViewsWithIds.put(R.id.spacer, 5);
        sViewsWithIds.put(R.id.clickView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.characteristics is not empty
        flag 3 (0x8L): item.characteristics is empty
    flag mapping end*/
    public BleServiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BleServiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable fields, which is why onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and on the two views that this binding writes.
        this.recyclerView.setTag(null);
        this.tvUuid.setTag(null);
        setRootTag(root);
        // Queues a first pass so that the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and the item bit 0x1 both fall inside the 0x3 mask, so either one causes a
                // full refresh of both views.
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
        // 6 is the id of the item variable, the same id that setItem passes to
        // notifyPropertyChanged; other ids return false.
        if (6 == variableId) {
            setItem((cn.elnenia.bluetoothtool.ui.connection.ble.BleServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.elnenia.bluetoothtool.ui.connection.ble.BleServiceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setItem that arrives during the pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.elnenia.bluetoothtool.ui.connection.ble.BleServiceItem item = mItem;
        int itemCharacteristicsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemServiceUuidString = null;

        // With a null item both locals keep their defaults: visibility 0, which is View.VISIBLE,
        // and null UUID text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.util.List<cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem> itemCharacteristics = null;
            android.bluetooth.BluetoothGattService itemService = null;
            if (item != null) {
                // read item.characteristics
                itemCharacteristics = item.getCharacteristics();
                // read item.service
                itemService = item.getService();
            }
            boolean itemCharacteristicsIsEmpty = false;
            // A null characteristics list leaves the empty flag false, so the RecyclerView stays
            // visible.
            if (itemCharacteristics != null) {
                // read item.characteristics.isEmpty()
                itemCharacteristicsIsEmpty = itemCharacteristics.isEmpty();
            }
            if (itemCharacteristicsIsEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            java.util.UUID itemServiceUuid = null;
            if (itemService != null) {
                // read item.service.uuid
                itemServiceUuid = itemService.getUuid();
            }
            // Example: an item with 0 characteristics hides the RecyclerView with GONE, while one
            // with 3 keeps the default 0, which is View.VISIBLE.
            if (itemCharacteristicsIsEmpty) {
                itemCharacteristicsIsEmptyViewGONEViewVISIBLE = View.GONE;
            }
            if (itemServiceUuid != null) {
                // read item.service.uuid.toString()
                itemServiceUuidString = itemServiceUuid.toString();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text are written together because both depend on the same item bits.
            this.recyclerView.setVisibility(itemCharacteristicsIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUuid, itemServiceUuidString);
        }
    }
}
