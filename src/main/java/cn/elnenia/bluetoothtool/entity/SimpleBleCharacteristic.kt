/*
 * Pairs a service UUID with one of its characteristic UUIDs, both reassignable.
 */
package cn.elnenia.bluetoothtool.entity

import java.util.UUID

data class SimpleBleCharacteristic(
    var serviceUuid: UUID,
    var characteristicUuid: UUID
)
