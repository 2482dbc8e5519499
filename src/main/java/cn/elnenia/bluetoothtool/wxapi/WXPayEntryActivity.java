package cn.elnenia.bluetoothtool.wxapi;

/**
 * 微信支付回调入口，逻辑见 WXEventActivity
 */
public final class WXPayEntryActivity extends WXEventActivity {
}
