package cn.elnenia.bluetoothtool.entity

/**
 * BLE debug page settings, kept per device: the write target, the characteristics whose
 * notification or indication was on, and whether log lines show their prefix.
 */
class BleDebugPageSettings : DebugPageSettings() {
    var selectedWriteCharacteristic: SimpleBleCharacteristic? = null
    var notifyEnabledCharacteristics: MutableSet<SimpleBleCharacteristic> = LinkedHashSet()
    var indicateEnabledCharacteristics: MutableSet<SimpleBleCharacteristic> = LinkedHashSet()
    var showPrefix = true
}
