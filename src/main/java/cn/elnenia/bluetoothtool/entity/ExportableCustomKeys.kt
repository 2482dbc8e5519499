/*
 * A mutable holder for a key group whose key list may be null.
 */
package cn.elnenia.bluetoothtool.entity

class ExportableCustomKeys {
    var group = ""
    var keys: List<Key>? = null

    class Key {
        var name = ""
        var content = ""
        var charset = ""
    }
}
