package org.nordaren.easyads

import org.nordaren.easyads.base.IAd

interface RewardAdListener : AdListener {
    override fun onLoad(ad: IAd) {}

    override fun onShow(ad: IAd) {}

    override fun onClicked(ad: IAd) {}

    override fun onClose(ad: IAd) {}

    /**
     * The video was watched far enough to earn the reward.
     */
    fun onRewardArrived(ad: IAd)

    fun onSkip(ad: IAd)

    fun onVideoError(ad: IAd)
}
