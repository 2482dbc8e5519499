/*
 * Event wrapper carrying the authorization response that DouYinEntryActivity posts on EventBus.
 */
package cn.elnenia.bluetoothtool.entity

import com.bytedance.sdk.open.aweme.authorize.model.Authorization

data class DouYinAuthResult(val resp: Authorization.Response)
