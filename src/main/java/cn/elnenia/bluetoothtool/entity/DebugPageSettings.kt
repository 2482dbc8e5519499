package cn.elnenia.bluetoothtool.entity

/**
 * Defaults apply until changed: hex for writing and logging, every toggle on.
 */
open class DebugPageSettings {
    /**写入行尾*/
    var lineBreak: Int = 0
    /**写字符集*/
    var writeCharset = "HEX"
    /**调试字符集*/
    var logCharset = "HEX"
    /**显示发送*/
    var showWrite = true
    /**自动滚动*/
    var autoScroll = true
    /**显示时间戳*/
    var showTimestamp = true
    /**日志设置面板*/
    var logSettingExpanded = true
}
