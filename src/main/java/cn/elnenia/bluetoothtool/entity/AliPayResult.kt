package cn.elnenia.bluetoothtool.entity

/**
 * The result map that Alipay's payV2 returns.
 */
class AliPayResult(map: Map<String, String>) {
    val resultStatus: String = map["resultStatus"] ?: ""
    val result: String? = map["result"]
    val memo: String? = map["memo"]
}
