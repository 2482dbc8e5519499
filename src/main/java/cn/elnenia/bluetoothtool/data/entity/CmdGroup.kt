/*
 * Room table of named command groups, each tied to a uuid string and a device MAC.
 */
package cn.elnenia.bluetoothtool.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class CmdGroup {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String = ""
    var uuid: String = ""
    var deviceMac: String = ""
}
