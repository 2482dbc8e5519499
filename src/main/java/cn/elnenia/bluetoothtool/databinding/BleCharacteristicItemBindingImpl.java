/*
 * Binds one row describing a BLE characteristic to three variables: the item, a lastItem flag and
 * a hasValue flag. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and writes only to
 * the views that depend on a changed variable. The item sets the UUID text, the properties text
 * and whether the read, write, notify and indicate buttons are shown. lastItem sets the divider's
 * visibility, and hasValue sets the visibility of the value label and value text. The constructor
 * ends with invalidateAll, so the first bind pass fills every view.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class BleCharacteristicItemBindingImpl extends BleCharacteristicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 13 in the bindings
        // array. These slot numbers must match the indices cast in the private constructor, for
        // example slot 11 is cast to a Space.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.endSpacer, 11);
        sViewsWithIds.put(R.id.labelUuid, 12);
        sViewsWithIds.put(R.id.labelProperties, 13);
    }
    // views
    @NonNull
    private final View divider;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView tvProperties;

    public BleCharacteristicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array that mapBindings fills, covering slots 0 to 13.
        // Slots 0 to 9 come from the layout's binding markers, and 10 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BleCharacteristicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false. The views are passed to the superclass in the order its
        // constructor takes them, each cast from its fixed slot.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[2]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            );
        this.divider = (android.view.View) bindings[9];
        // Once a view is held in a field, the marker tag used to locate it during mapping is
        // cleared.
        this.divider.setTag(null);
        this.indicateButton.setTag(null);
        this.labelValue.setTag(null);
        this.notifyButton.setTag(null);
        this.readButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProperties = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvProperties.setTag(null);
        this.uuidText.setTag(null);
        this.valueText.setTag(null);
        this.writeButton.setTag(null);
        // Links the root view to this binding so the data binding library can find the binding
        // again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the "everything" flag. Each group test in executeBindings includes it
                // (0x9 for item, 0xa for lastItem, 0xc for hasValue), so one bit forces all three
                // groups to rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has asked for a rebind that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 5 = hasValue, 6 = item, 7 = lastItem
        boolean variableSet = true;
        // If the id is not 5, 6 or 7, the method returns false so the caller knows this layout has
        // no such variable. A value of the wrong type makes the cast throw.
        if (6 == variableId) {
            setItem((cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem) variable);
        }
        else if (7 == variableId) {
            setLastItem((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setHasValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem Item) {
        // The field is written before the dirty bit is set. Because executeBindings reads the
        // fields after clearing the bits, the latest value is the one applied.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLastItem(@Nullable java.lang.Boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHasValue(@Nullable java.lang.Boolean HasValue) {
        this.mHasValue = HasValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use. A setter that
            // runs during binding sets its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem item = this.mItem;
        java.lang.Boolean lastItem = this.mLastItem;
        java.lang.Boolean hasValue = this.mHasValue;
        boolean dataItemWriteable = false;
        int dataItemVisible = 0;
        boolean javaLangBooleanLastItem = false;
        boolean javaLangBooleanHasValue = false;
        boolean dataItemHasIndicateProperty = false;
        boolean dataItemHasNotifyProperty = false;
        int dataItemVisibleDataItemHasNotifyProperty = 0;
        java.lang.String dataItemPropertiesString = null;
        java.lang.String characteristicUUIDUuidToString = null;
        android.bluetooth.BluetoothGattCharacteristic characteristic = null;
        int hasValueIntJavaLangBooleanHasValue = 0;
        int dataItemVisibleDataItemHasIndicateProperty = 0;
        boolean dataItemHasReadProperty = false;
        int lastItemViewINVISIBLEViewVISIBLE = 0;
        java.util.UUID characteristicUUID = null;
        int dataItemVisibleDataItemHasReadProperty = 0;

        // Item group: this runs when the item changed (0x1) or everything was invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // If the item is null, every property stays false and every text stays null. All
                // four buttons become GONE and both texts are cleared.
                if (item != null) {
                    // read item.writeable
                    dataItemWriteable = item.getWriteable();
                    // read item.hasIndicateProperty
                    dataItemHasIndicateProperty = item.getHasIndicateProperty();
                    // read item.propertiesString
                    dataItemPropertiesString = item.getPropertiesString();
                    // read item.hasNotifyProperty
                    dataItemHasNotifyProperty = item.getHasNotifyProperty();
                    // read item.hasReadProperty
                    dataItemHasReadProperty = item.getHasReadProperty();
                    // read item.characteristic
                    characteristic = item.getCharacteristic();
                }
            // These branch bits mark which side of each ternary is taken, following the flag
            // mapping at the end of the class. They are set on the local copy only.
            if((dirtyFlags & 0x9L) != 0) {
                if(dataItemWriteable) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataItemHasIndicateProperty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataItemHasNotifyProperty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataItemHasReadProperty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read item.writeable ? View.VISIBLE : View.GONE
                dataItemVisible = ((dataItemWriteable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasIndicateProperty ? View.VISIBLE : View.GONE
                dataItemVisibleDataItemHasIndicateProperty = ((dataItemHasIndicateProperty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasNotifyProperty ? View.VISIBLE : View.GONE
                dataItemVisibleDataItemHasNotifyProperty = ((dataItemHasNotifyProperty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasReadProperty ? View.VISIBLE : View.GONE
                dataItemVisibleDataItemHasReadProperty = ((dataItemHasReadProperty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // A null characteristic or a null UUID leaves the UUID text null.
                if (characteristic != null) {
                    // read item.characteristic.uuid
                    characteristicUUID = characteristic.getUuid();
                }
                if (characteristicUUID != null) {
                    // read item.characteristic.uuid.toString()
                    characteristicUUIDUuidToString = characteristicUUID.toString();
                }
        }
        // lastItem group. safeUnbox turns a null Boolean into false, so if the flag was never set
        // the divider stays VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read lastItem
                javaLangBooleanLastItem = androidx.databinding.ViewDataBinding.safeUnbox(lastItem);
            if((dirtyFlags & 0xaL) != 0) {
                if(javaLangBooleanLastItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read lastItem ? View.INVISIBLE : View.VISIBLE
                lastItemViewINVISIBLEViewVISIBLE = ((javaLangBooleanLastItem) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read hasValue
                javaLangBooleanHasValue = androidx.databinding.ViewDataBinding.safeUnbox(hasValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(javaLangBooleanHasValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read hasValue ? View.VISIBLE : View.GONE
                hasValueIntJavaLangBooleanHasValue = ((javaLangBooleanHasValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes use the same masks as the value reads. For example, setLastItem(true) leaves
        // only 0x2: 0x2&0x9 is 0, 0x2&0xa is 2 and 0x2&0xc is 0, so only the divider changes, to
        // INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProperties, dataItemPropertiesString);
            this.indicateButton.setVisibility(dataItemVisibleDataItemHasIndicateProperty);
            this.notifyButton.setVisibility(dataItemVisibleDataItemHasNotifyProperty);
            this.readButton.setVisibility(dataItemVisibleDataItemHasReadProperty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uuidText, characteristicUUIDUuidToString);
            this.writeButton.setVisibility(dataItemVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.divider.setVisibility(lastItemViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The label and the value text share one visibility value, so they are always shown or
            // hidden together.
            this.labelValue.setVisibility(hasValueIntJavaLangBooleanHasValue);
            this.valueText.setVisibility(hasValueIntJavaLangBooleanHasValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lastItem
        flag 2 (0x4L): hasValue
        flag 3 (0x8L): null
        flag 4 (0x10L): lastItem ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): lastItem ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): item.hasIndicateProperty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.hasIndicateProperty ? View.VISIBLE : View.GONE
        flag 8 (0x100L): hasValue ? View.VISIBLE : View.GONE
        flag 9 (0x200L): hasValue ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.hasNotifyProperty ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.hasNotifyProperty ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): item.hasReadProperty ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): item.hasReadProperty ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): item.writeable ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): item.writeable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
