/*
 * Declares the binding for one BLE characteristic row. It keeps references to eleven views
 * (labels, texts, a spacer, and read, write, notify and indicate buttons). It also holds three
 * bindable values: the BleCharacteristicItem plus the hasValue and lastItem flags. The setters for
 * those values are abstract, so a subclass decides how they are stored and which views they drive.
 * The getters return the stored fields, and static inflate and bind methods resolve the
 * ble_characteristic_item layout.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.ui.connection.ble.BleCharacteristicItem;

public abstract class BleCharacteristicItemBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so it stays null until something writes it.
     */
    @Bindable
    protected Boolean mHasValue;
    @Bindable
    protected BleCharacteristicItem mItem;
    /**
     * Also boxed, and null until written.
     */
    @Bindable
    protected Boolean mLastItem;

    /**
     * Each view argument is stored under its own name; _localFieldCount goes to ViewDataBinding as
     * the count of observable fields the subclass tracks.
     */
    protected BleCharacteristicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space endSpacer, androidx.appcompat.widget.AppCompatTextView labelProperties
        , androidx.appcompat.widget.AppCompatTextView labelUuid, androidx.appcompat.widget.AppCompatTextView labelValue
        , cn.wandersnail.widget.textview.RoundTextView indicateButton, androidx.appcompat.widget.AppCompatTextView nameText
        , cn.wandersnail.widget.textview.RoundTextView notifyButton, cn.wandersnail.widget.textview.RoundTextView readButton
        , androidx.appcompat.widget.AppCompatTextView uuidText, androidx.appcompat.widget.AppCompatTextView valueText
        , cn.wandersnail.widget.textview.RoundTextView writeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endSpacer = endSpacer;
        this.labelProperties = labelProperties;
        this.labelUuid = labelUuid;
        this.labelValue = labelValue;
        this.indicateButton = indicateButton;
        this.nameText = nameText;
        this.notifyButton = notifyButton;
        this.readButton = readButton;
        this.uuidText = uuidText;
        this.valueText = valueText;
        this.writeButton = writeButton;
    }

    /**
     * getHasValue reads only mHasValue, so a value reads back only if the subclass's setter writes
     * that field.
     */
    public abstract void setHasValue(@Nullable Boolean hasValue);

    @Nullable
    public Boolean getHasValue() {
        return mHasValue;
    }

    /**
     * getItem likewise returns whatever the subclass stored in mItem.
     */
    public abstract void setItem(@Nullable BleCharacteristicItem item);

    @Nullable
    public BleCharacteristicItem getItem() {
        return mItem;
    }

    /**
     * getLastItem returns mLastItem, which this class never writes itself.
     */
    public abstract void setLastItem(@Nullable Boolean lastItem);

    @Nullable
    public Boolean getLastItem() {
        return mLastItem;
    }

    @NonNull
    public final android.widget.Space endSpacer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelProperties;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelUuid;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelValue;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView indicateButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView notifyButton;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView readButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView uuidText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final cn.wandersnail.widget.textview.RoundTextView writeButton;
    @NonNull
    public static BleCharacteristicItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BleCharacteristicItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; root may be null.
        return (BleCharacteristicItemBinding)androidx.databinding.ViewDataBinding.<BleCharacteristicItemBinding>inflateInternal(inflater, cn.elnenia.bluetoothtool.R.layout.ble_characteristic_item, root, attachToRoot, component);
    }

    @NonNull
    public static BleCharacteristicItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BleCharacteristicItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the row to a
        // container.
        return (BleCharacteristicItemBinding)androidx.databinding.ViewDataBinding.<BleCharacteristicItemBinding>inflateInternal(inflater, cn.elnenia.bluetoothtool.R.layout.ble_characteristic_item, null, false, component);
    }

    public static BleCharacteristicItemBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleCharacteristicItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses ble_characteristic_item's layout id to build the binding for this view.
        return (BleCharacteristicItemBinding)bind(component, view, cn.elnenia.bluetoothtool.R.layout.ble_characteristic_item);
    }
}
