package cn.elnenia.bluetoothtool.wxapi;

/**
 * 微信回调入口，逻辑见 WXEventActivity
 */
public final class WXEntryActivity extends WXEventActivity {
}
