/*
 * Identifies which open platform a sign-in went through: QQ, WeChat or DouYin.
 */
package cn.elnenia.bluetoothtool.ui.login

enum class LoginType {
    QQ, WECHAT, DOUYIN
}
