/*
 * Checks DataConverter: a UUID is stored as lowercase hex with no dashes and read back from either
 * that form or the standard one; true is stored as 1, while null and 2 both read as false.
 */
package cn.elnenia.bluetoothtool.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.UUID

class DataConverterTest {
    private val converter = DataConverter()

    @Test
    fun uuidIsStoredWithoutDashesAndReadBackInEitherForm() {
        val uuid = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB")
        val stored = converter.toString(uuid)
        // The 36-character form becomes 32 lowercase hex characters.
        assertEquals("0000ffe100001000800000805f9b34fb", stored)
        assertEquals(uuid, converter.toUUID(stored))
        assertEquals(uuid, converter.toUUID(uuid.toString()))
    }

    @Test
    fun onlyOneReadsAsTrue() {
        assertEquals(1, converter.toInteger(true))
        assertFalse(converter.toBoolean(null))
        assertFalse(converter.toBoolean(2))
    }
}
