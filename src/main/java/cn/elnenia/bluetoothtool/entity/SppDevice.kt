/*
 * Wraps a platform BluetoothDevice as an SPP device with a signal strength, an editable display
 * name and a UUID that is used together with the device to look up connection state. Equality and
 * hashing follow the wrapped device only, and sorting follows compareTo. The object can be cloned
 * or sent through a Parcel.
 */
package cn.elnenia.bluetoothtool.entity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import cn.wandersnail.bluetooth.c
import cn.wandersnail.bluetooth.e_2
import cn.wandersnail.bluetooth.o_2
import cn.elnenia.bluetoothtool.interfaces.IBTDevice
import java.util.UUID

/**
 * SPP设备
 */
@SuppressLint("MissingPermission")
class SppDevice(private val device: BluetoothDevice, var rssi: Int = -120) :
    Comparable<SppDevice>, Cloneable, Parcelable,IBTDevice {
    /**
     * Taken once from the platform name at construction, and empty if that name is null; later
     * changes come only through setName.
     */
    private var deviceName: String = device.name?:""

    override fun getOrigin(): BluetoothDevice = device

    override fun getName(): String {
        // An empty stored name is reported as N/A, which is also the value compareTo sees.
        if (TextUtils.isEmpty(deviceName)) {
            return "N/A"
        }
        return deviceName
    }

    override fun setName(name: String) {
        deviceName = name
    }
    var uuid: UUID = o_2.b!!
    override fun getAddress(): String = origin.address


    override fun getRSSI(): Int = rssi

    /**
     * Reads the device, then rssi, then the UUID string, in the same order writeToParcel writes
     * them; reading them in any other order would misassign the fields.
     */
    constructor(source: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source.readParcelable(
                BluetoothDevice::class.java.classLoader,
                BluetoothDevice::class.java
            )!!
        } else {
            @Suppress("DEPRECATION") (source.readParcelable(BluetoothDevice::class.java.classLoader)!!)
        },
        source.readInt()
    ) {
        // Replaces the default UUID set by the property initializer.
        uuid = UUID.fromString(source.readString()!!)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SppDevice {
        return super.clone() as SppDevice
    }

    /**
     * 优先按照信号强度从大到小排列，其次按照设备名排列
     */
    override fun compareTo(other: SppDevice): Int {
        // An rssi of exactly 0 sorts before any nonzero value; otherwise stronger signals come
        // first, e.g. -50 before -80, and equal values fall back to name order.
        if (rssi == 0 && other.rssi != 0) {
            return -1
        } else if (other.rssi == 0 && rssi != 0) {
            return 1
        }
        var result = other.rssi.compareTo(rssi)
        if (result == 0) {
            result = name.compareTo(other.name)
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SppDevice) return false

        return origin == other.origin
    }


    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun isBonded(): Boolean = origin.bondState == BluetoothDevice.BOND_BONDED

    /**
     * Returns false when the lookup yields null.
     */
    override fun isConnected(): Boolean = c.E().z(origin, o_2.b(uuid))?.f() ?: false

    val isReleased: Boolean get() = c.E().z(origin, o_2.b(uuid))?.g() ?: false

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeParcelable(origin, 0)
        dest.writeInt(rssi)
        dest.writeString(uuid.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SppDevice> = object : Parcelable.Creator<SppDevice> {

            override fun createFromParcel(source: Parcel): SppDevice {
                return SppDevice(source)
            }

            override fun newArray(size: Int): Array<SppDevice?> {
                return arrayOfNulls(size)
            }
        }


    }
}
