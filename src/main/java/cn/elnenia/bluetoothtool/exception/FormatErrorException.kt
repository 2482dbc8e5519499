package cn.elnenia.bluetoothtool.exception

/**
 * 格式错误异常
 */
class FormatErrorException(message: String? = null) : Exception(message)
