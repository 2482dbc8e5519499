/*
 * Shows an exit dialog that asks whether to disconnect or keep the connection, with a feed ad
 * loaded in the background into adContainer. Construction sizes the dialog and starts the ad load.
 * The ad is shown either when rendering finishes while the dialog is visible, or when show() finds
 * it already ready. feedAd is shared by the ad listener and both buttons. Each button destroys the
 * ad before dismissing and reporting the choice.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.view.View
import androidx.activity.ComponentActivity
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ExitDebugDialogBinding
import cn.elnenia.bluetoothtool.utils.AdHelper
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption

class ExitDebugDialog(
    private val activity: ComponentActivity,
    private val binding: ExitDebugDialogBinding = ExitDebugDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<ExitDebugDialog>(activity, binding.root) {

    private var feedAd: IAd? = null
    /**
     * 88% of the screen width, truncated; a 1080 px screen gives 950.
     */
    private val width: Int = (UiUtils.getDisplayScreenWidth() * 0.88).toInt()

    init {
        // Height is passed as -2, the value Android uses for wrap-content.
        this.setSize(width, -2)
        loadAd()
    }

    private fun loadAd() {
        // Releases any earlier ad before a new load; on the first call feedAd is still null, so
        // nothing happens.
        feedAd?.destroy()
        AdHelper.showFeed(
            activity,
            binding.adContainer,
            FeedAdOption().apply {
                // Keeps the ad 8 dp narrower than the dialog so it fits inside it.
                setWidth(width - UiUtils.dp2px(8f))
                setAdIndicatorContent("第三方广告，注意勿被引导付费")
                setAdIndicatorTextColor(activity.getColor(R.color.error))
                // Only loads; showing is left to onRenderSuccess or show(), whichever finds the ad
                // ready first.
                setLoadOnly(true)
                setLoadTimeoutMillis(5000)
                setListener(object : SimpleAdListener() {
                    override fun onClose(ad: IAd) {
                        // Close, dislike and load failure all empty and hide the container, so no
                        // blank space stays in the dialog.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    override fun onCreate(ad: IAd) {
                        // Kept so that show() and the buttons can reach this ad.
                        feedAd = ad
                        binding.adContainer.visibility = View.VISIBLE
                    }

                    override fun onDislike(ad: IAd, rea: String?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad.destroy()
                    }

                    override fun onRenderSuccess(ad: IAd) {
                        // Skips showing while the dialog is hidden; a later show() call picks the
                        // ad up instead.
                        if (feedAd?.isReady == true && this@ExitDebugDialog.isShowing) {
                            feedAd?.show()
                        }
                    }

                    override fun onShow(ad: IAd) {
                    }

                    override fun onLoadFail(ad: IAd?) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                        ad?.destroy()
                    }
                })
            }
        )
    }

    /**
     * Click listeners are set again on each call, so the latest onAction replaces any earlier one.
     */
    fun show(onAction: (disconnect: Boolean) -> Unit): ExitDebugDialog {
        if (feedAd?.isReady == true) {
            feedAd?.show()
        }
        binding.tvDisconnect.setOnClickListener {
            feedAd?.destroy()
            dismiss()
            onAction(true)
        }
        binding.tvKeepConnection.setOnClickListener {
            feedAd?.destroy()
            dismiss()
            onAction(false)
        }
        // Cast back to this type so the call can be chained.
        return super.show() as ExitDebugDialog
    }
}
