/*
 * Wraps a system BluetoothDevice as the library Device so it can pass through a Parcel and be used
 * through IBTDevice. Unparcelling reads the wrapped BluetoothDevice first, builds the object from
 * it, then calls readFromParcel for the rest. It assumes the superclass writes the device first.
 */
package cn.elnenia.bluetoothtool.entity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import cn.wandersnail.ble.Device
import cn.elnenia.bluetoothtool.interfaces.IBTDevice

import kotlin.jvm.JvmField

class BleDevice : Device, Parcelable, IBTDevice {
    constructor(originDevice: BluetoothDevice) : super(originDevice)
    /**
     * API 33+ uses the typed readParcelable, while older versions use the untyped call and a cast.
     * A null device throws through !!.
     */
    constructor(source: Parcel) : this(
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
             source.readParcelable(BluetoothDevice::class.java.getClassLoader(),
                 BluetoothDevice::class.java)!!
         else source.readParcelable<Parcelable>(BluetoothDevice::class.java.classLoader)!! as BluetoothDevice
    ) {
        readFromParcel(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun getOrigin(): BluetoothDevice {
        return originDevice
    }

    override fun getRSSI(): Int {
        return getRssi()
    }

    /**
     * The bond state is read straight from the wrapped system device.
     */
    @SuppressLint("MissingPermission")
    override fun isBonded(): Boolean {
        return originDevice.bondState == BluetoothDevice.BOND_BONDED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleDevice> = object : Parcelable.Creator<BleDevice> {
            override fun createFromParcel(source: Parcel): BleDevice {
                return BleDevice(source)
            }

            // Returns an all-null array of the requested size.
            override fun newArray(size: Int): Array<BleDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
