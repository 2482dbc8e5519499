/*
 * Fills one connection row from an ActiveConnection: icon tints by link type, device name or N/A,
 * address, state text and color, type label, and the UUID line. The dirty mask uses 0x1 for a new
 * item and 0x2 for full invalidation; setItem and invalidateAll set those bits and request a
 * rebind. executeBindings copies and clears the mask, reads every item property once, then derives
 * texts, colors and visibility. It writes them all to the views in one block. No observable values
 * are watched, so only setItem or invalidation brings a row up to date.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.connection.ActiveConnection;

import java.util.UUID;

public class ConnectionRecordItemBindingImpl extends ConnectionRecordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The more button carries no expression, so it is found by id into slot 7; it keeps its
        // tag because nothing set one for binding.
        sViewsWithIds.put(R.id.ivMore, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ConnectionRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 icon, 2 name text, 3 address, 4 type, 5 UUID, 6 state, 7 more
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConnectionRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watch slots, so onFieldChange is never asked about a registered value.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddress.setTag(null);
        this.tvState.setTag(null);
        this.tvType.setTag(null);
        this.tvUuid.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting mask to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because every gate in executeBindings tests 0x3.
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
        // Only variable id 6 is applied; other ids return false.
        if (6 == variableId) {
            setItem((cn.elnenia.bluetoothtool.ui.connection.ActiveConnection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.elnenia.bluetoothtool.ui.connection.ActiveConnection Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item is stored before the bit is set, so the next bind reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this row registers nothing to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so an item set during binding leaves its bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveConnection item = mItem;
        int itemStateTextColor = 0;
        String itemDeviceName = null;
        boolean itemBle = false;
        String itemDeviceMac = null;
        String itemState = null;
        UUID itemUuid = null;
        boolean itemDeviceNameIsNull = false;
        boolean itemDeviceNameIsEmpty = false;
        int itemBleViewGONEViewVISIBLE = 0;
        int colorFromResource = 0;
        int colorFromResource1 = 0;
        String typeName = null;
        String stringConcatDeviceMac = null;
        String stringConcatItemUuid = null;
        String stringConcatType = null;
        String itemDeviceNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: ble false, state color 0 and the
                // MAC, state, name and UUID all null.
                if (item != null) {
                    // read item.stateTextColor
                    itemStateTextColor = item.getStateTextColor();
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                    // read item.ble
                    itemBle = item.getBle();
                    // read item.deviceMac
                    itemDeviceMac = item.getDeviceMac();
                    // read item.state
                    itemState = item.getState();
                    // read item.uuid
                    itemUuid = item.getUuid();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBle) {
                        dirtyFlags |= 0xa88L;
                }
                else {
                        dirtyFlags |= 0x544L;
                }
            }

                // Null is tested first so isEmpty below is only called on a real string.
                itemDeviceNameIsNull = itemDeviceName == null;

                // read item.ble ? View.GONE : View.VISIBLE
                itemBleViewGONEViewVISIBLE = ((itemBle) ? (View.GONE) : (View.VISIBLE));

                // read item.ble ? "低功耗蓝牙（BLE）" : "传统蓝牙（BR/EDR）"
                typeName = ((itemBle) ? ("低功耗蓝牙（BLE）") : ("传统蓝牙（BR/EDR）"));

                // read item.ble ? bleIconBgColor : sppIconBgColor
                colorFromResource = getColorFromResource(ivIcon, itemBle ? R.color.bleIconBgColor : R.color.sppIconBgColor);
                // read item.ble ? colorPrimary : sppIconColor
                colorFromResource1 = getColorFromResource(ivIcon, itemBle ? R.color.colorPrimary : R.color.sppIconColor);
                // read ("设备地址：") + (item.deviceMac)
                stringConcatDeviceMac = "设备地址：" + itemDeviceMac;
                // read ("端口UUID：") + (item.uuid)
                stringConcatItemUuid = "端口UUID：" + itemUuid;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemDeviceNameIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read ("设备类型：") + (item.ble ? "低功耗蓝牙（BLE）" : "传统蓝牙（BR/EDR）")
                stringConcatType = "设备类型：" + typeName;
        }

        // Bit 0x1000 is set only for a non-null name, which gates the isEmpty call; for example,
        // the name Sensor gives false here.
        if ((dirtyFlags & 0x1000L) != 0 && itemDeviceName != null) {
                // read item.deviceName.isEmpty()
                itemDeviceNameIsEmpty = itemDeviceName.isEmpty();
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (itemDeviceNameIsNull) {
                    // Null is treated as empty, so a null name and an empty name both become N/A,
                    // while Sensor is shown as is.
                    itemDeviceNameIsEmpty = true;
                }
                if (itemDeviceNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read item.deviceName is null or empty ? "N/A" : item.deviceName
                itemDeviceNameText = ((itemDeviceNameIsEmpty) ? ("N/A") : (itemDeviceName));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Tint lists are applied only on SDK 21 and above; on older builds the icon keeps the
            // tint set in its layout.
            if (getBuildSdkInt() >= 21) {

                this.ivIcon.setBackgroundTintList(Converters.convertColorToColorStateList(colorFromResource));
                this.ivIcon.setImageTintList(Converters.convertColorToColorStateList(colorFromResource1));
            }
            TextViewBindingAdapter.setText(this.mboundView2, itemDeviceNameText);
            TextViewBindingAdapter.setText(this.tvAddress, stringConcatDeviceMac);
            TextViewBindingAdapter.setText(this.tvState, itemState);
            // The state color comes straight from the item; with no item it is 0.
            this.tvState.setTextColor(itemStateTextColor);
            TextViewBindingAdapter.setText(this.tvType, stringConcatType);
            this.tvUuid.setVisibility(itemBleViewGONEViewVISIBLE);
            // The UUID text is set even when the line is hidden, so a later switch to visible
            // needs no extra bind.
            TextViewBindingAdapter.setText(this.tvUuid, stringConcatItemUuid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
