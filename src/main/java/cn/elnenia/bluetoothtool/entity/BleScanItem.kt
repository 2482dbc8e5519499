/*
 * Pairs a scanned device with its parsed advertising records, raw string and advMd5. Sorting uses
 * only the device's ordering.
 */
package cn.elnenia.bluetoothtool.entity

class BleScanItem constructor(val device: BleDevice,
                              var advItems: ArrayList<AdvertiseItem> = ArrayList(),
                              var advRawData: String = "",
                              var advMd5: String = ""): Comparable<BleScanItem> {
    override fun compareTo(other: BleScanItem): Int {
        return device.compareTo(other.device)
    }
}
