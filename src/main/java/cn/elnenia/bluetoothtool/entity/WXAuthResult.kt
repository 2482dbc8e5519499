/*
 * Wraps a single WeChat SDK response object as an immutable value.
 */
package cn.elnenia.bluetoothtool.entity

import com.tencent.mm.opensdk.modelbase.BaseResp

data class WXAuthResult(val resp:BaseResp)
