/*
 * Adds to a stored connection record the live device object and the status text and colour shown
 * for it.
 */
package cn.elnenia.bluetoothtool.ui.connection

import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.interfaces.IBTDevice

class ActiveConnection : ConnectionRecord() {
    //设备对象
    var device: IBTDevice? = null
        //状态
    var state: String = ""
        //状态文字颜色
    var stateTextColor: Int = 0
}
