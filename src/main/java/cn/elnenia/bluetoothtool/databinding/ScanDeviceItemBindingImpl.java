/*
 * Implements the scan row binding: it maps the inflated layout into its views, records which
 * inputs changed in a dirty-flag word, and on executeBindings turns the current IBTDevice into
 * four strings for the address, name, pair state and RSSI text views. setDevice and invalidateAll
 * set flag bits under a lock and request a rebind; executeBindings takes and clears those bits in
 * one locked step, then writes the views only if bit 0x1 or 0x2 was set.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.interfaces.IBTDevice;

public class ScanDeviceItemBindingImpl extends ScanDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions go to fixed slots 5 to 7 of the eight-entry
        // array mapBindings fills; slot 0 is the root and slots 1 to 4 are the text views fed from
        // device data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.ivSignal, 6);
        sViewsWithIds.put(R.id.tvAdd, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScanDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 2 becomes address, 1 name, 3 pairState and 4 rssi, and slots 5
        // to 7 the views named in sViewsWithIds.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (RoundTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the values that placed these views in the bindings array.
        this.mboundView0.setTag(null);
        this.address.setTag(null);
        this.name.setTag(null);
        this.pairState.setTag(null);
        this.rssi.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every text view even before any
        // device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x2 alone makes executeBindings
                // recompute every value.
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
        // Variable id 3 is the only one this binding accepts, the same id setDevice reports
        // through notifyPropertyChanged; any other id returns false and changes nothing.
        if (3 == variableId) {
            setDevice((IBTDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable IBTDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind if one is still queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the updates below
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String devicePairStateText = null;
        boolean deviceBonded = false;
        boolean deviceNameIsNull = false;
        String deviceRssiText = null;
        String deviceAddress = null;
        String deviceName = null;
        IBTDevice device = mDevice;
        String deviceNameText = null;
        int deviceRSSI = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null device leaves the defaults: not bonded, null name and address, RSSI 0,
                // which yields "0 dBm" and a name of "N/A".
                if (device != null) {
                    // read device.bonded
                    deviceBonded = device.isBonded();
                    // read device.name
                    deviceName = device.getName();
                    // read device.RSSI
                    deviceRSSI = device.getRSSI();
                    // read device.address
                    deviceAddress = device.getAddress();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceBonded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The pair-state text is one of two fixed labels chosen only by the bonded flag.
                devicePairStateText = deviceBonded ? "\u5df2\u914d\u5bf9" : "\u672a\u914d\u5bf9";

                deviceNameIsNull = (deviceName) == (null);
                if (deviceNameIsNull) {
                    if((dirtyFlags & 0x3L) != 0) {
                            dirtyFlags |= 0x8L;
                    }
                }
                else {
                    // Bits 0x4 and above exist only in this local copy and record which branch
                    // ran; 0x4 marks a non-null name and is the one later read, gating the isEmpty
                    // call.
                    if((dirtyFlags & 0x3L) != 0) {
                            dirtyFlags |= 0x4L;
                    }
                }
            // Example: an RSSI of -67 gives "-67 dBm".
            deviceRssiText = deviceRSSI + " dBm";
        }

        boolean deviceNameIsEmpty = false;
        if ((dirtyFlags & 0x4L) != 0 && deviceName != null) {
                // read device.name.isEmpty()
                deviceNameIsEmpty = deviceName.isEmpty();
        }
        boolean useNameFallback;
        if ((dirtyFlags & 0x3L) != 0) {

                if(deviceNameIsNull) {
                    // A null name counts as empty, so both null and "" fall back to "N/A", while a
                    // name such as "Sensor" is shown unchanged.
                    deviceNameIsEmpty = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(deviceNameIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if(deviceNameIsEmpty) {
                        useNameFallback = true;
                }
                else {
                        useNameFallback = false;
                }

                if(useNameFallback) {
                        deviceNameText = "N/A";
                }
                else {
                        deviceNameText = deviceName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only these four text views depend on the device; the icon, signal and add views are
            // never touched by this binding.
            TextViewBindingAdapter.setText(this.address, deviceAddress);
            TextViewBindingAdapter.setText(this.name, deviceNameText);
            TextViewBindingAdapter.setText(this.pairState, devicePairStateText);
            TextViewBindingAdapter.setText(this.rssi, deviceRssiText);
        }
    }
    // dirty flag: 0x1 device changed, 0x2 full rebind; higher bits mark evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
