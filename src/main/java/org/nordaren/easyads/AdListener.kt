/*
 * Callback contract for an ad's life: create, load, load failure, show, click and close must be
 * implemented, while render and dislike events default to doing nothing.
 */
package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

/**
 * onLoadFail is the only callback taking a nullable ad, which lets EasyAds report failure when no
 * provider exists.
 */
interface AdListener {
    /**
     * 广告创建成功回调方法
     */
    fun onCreate(ad: IAd)

    /**
     * 广告加载成功回调方法
     */
    fun onLoad(ad: IAd)

    /**
     * 广告加载失败回调方法
     */
    fun onLoadFail(ad: IAd?)

    /**
     * 广告显示回调方法
     */
    fun onShow(ad: IAd)

    /**
     * 广告被点击回调方法
     */
    fun onClicked(ad: IAd)

    /**
     * 广告关闭回调方法
     */
    fun onClose(ad: IAd)

    /**
     * 广告渲染成功回调方法
     */
    fun onRenderSuccess(ad: IAd) {}

    /**
     * 广告渲染失败回调方法
     */
    fun onRenderFail(ad: IAd) {}

    /**
     * 广告被关闭回调方法
     */
    fun onDislike(ad: IAd, reason: String?) {}
}
