/*
 * Lets the user pick a file and send it over an existing SPP connection, with a feed ad shown the
 * first time the picker is opened. onCreate finds the connection holder from the device MAC and
 * UUID extras and hands it to SppSendFileViewModel, or finishes at once if either extra is missing
 * or blank. Picking a non-empty file resets the view model's counters. The start button then reads
 * the file on MyApp's executor, and transferRunning blocks a second start until the first read
 * returns. Pressing back while sending asks for confirmation and stops the transfer before
 * leaving.
 */
package cn.elnenia.bluetoothtool.ui.connection.spp

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.SppSendFileActivityBinding
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.AdHelper
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SPP传文件页面
 */
class SppSendFileActivity : DataBindingActivity<SppSendFileViewModel, SppSendFileActivityBinding>() {
    /**
     * This is set before the request, so the ad is requested at most once per activity instance,
     * even if it fails to load.
     */
    private var adLoaded = false
    /**
     * Only set when the ad is created, and kept so onDestroy can release it.
     */
    private var feedAd: IAd? = null

    private fun loadFeedAd() {
        if (adLoaded) return
        adLoaded = true
        AdHelper.showFeed(this, binding.adContainer, FeedAdOption().apply {
            // The ad is the screen width less 20 dp.
            width = UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(20f)
            adIndicatorContent = "第三方广告，注意勿被引导付费"
            adIndicatorTextColor = getColor(R.color.error)
            listener = object : SimpleAdListener() {
                override fun onCreate(ad: IAd) {
                    feedAd = ad
                    binding.adContainer.visibility = View.VISIBLE
                }

                override fun onShow(ad: IAd) {}

                // Dislike, close and load failure all empty and hide the container and destroy the
                // ad. On load failure the ad may be null.
                override fun onDislike(ad: IAd, cause: String?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onClose(ad: IAd) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onLoadFail(ad: IAd?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad?.destroy()
                }
            }
        })
    }

    override fun getBackView() = binding.titleBar.ivBack

    override fun getViewBindingClass() = SppSendFileActivityBinding::class.java

    override fun getViewModelClass() = SppSendFileViewModel::class.java

    override fun handleOnBackPressed() {
        // sending starts as false and is never set to null, so the !! holds.
        if (viewModel.sending.value!!) {
            MyAlertDialog(this)
                .setMessage("确定停止传送并退出吗？")
                .setNegativeButton("取消")
                .setPositiveButton("确定") {
                    // The transfer is stopped before the activity goes back, so nothing keeps
                    // writing after the page closes.
                    viewModel.stop()
                    super.handleOnBackPressed()
                }
                .show()
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "传送文件"
        // Both extras are required. Without them the activity finishes.
        val deviceMac = intent.getStringExtra("device_mac")
        val uuid = intent.getStringExtra("uuid_string")

        if (!deviceMac.isNullOrBlank() && !uuid.isNullOrBlank()) {
            val holder = BtDebugUtil.getSppConnHolder(deviceMac, uuid)
            viewModel.init(holder)
            // This is filled from the intent, so a choice written back below is found again when
            // the activity is recreated.
            var fileUri: Uri? = intent.getParcelableExtra("file_uri")
            // This is atomic because it is set on the executor thread and checked on the main
            // thread.
            val transferRunning = AtomicBoolean(false)
            // Registration happens in onCreate because activity result launchers must be
            // registered before the activity is started.
            val filePickLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
                if (it != null) {
                    val file = DocumentFile.fromSingleUri(this, it)
                    if (file != null) {
                        // An empty file is rejected, because a total of 0 would make
                        // updateProgress skip both progress and completion.
                        if (file.length() > 0L) {
                            fileUri = it
                            intent.putExtra("file_uri", it)
                            viewModel.filename.value = file.name
                            viewModel.totalBytes.value = file.length()
                            viewModel.sendBytes.value = 0L
                            // With the counter at 0, updateProgress sets progress to 0 and cannot
                            // mark the transfer complete.
                            viewModel.sendBytesCount = 0
                            viewModel.stateText.value = "文件已选取，等待传送"
                            viewModel.updateProgress()
                        } else {
                            ToastUtils.showShort("文件为空")
                        }
                    }
                }
            }
            binding.tvFilename.setOnClickListener {
                // Picking another file is ignored while a transfer is running.
                if (viewModel.sending.value!!) return@setOnClickListener
                // Any MIME type may be picked.
                filePickLauncher.launch(arrayOf("*/*"))
                loadFeedAd()
            }

            binding.btnStart.setOnClickListener {
                // Taps do nothing until a file has been chosen.
                val uri = fileUri ?: return@setOnClickListener
                // Only the tap that flips false to true goes on, so repeated taps start one read.
                if (!transferRunning.compareAndSet(false, true)) return@setOnClickListener
                MyApp.instance.executor.execute {
                    try {
                        // use closes the stream once startSendFile returns, which happens after
                        // every chunk is read or sending turns false. A null stream shows the same
                        // toast as an exception.
                        contentResolver.openInputStream(uri)?.use {
                            viewModel.startSendFile(it)
                        } ?: ToastUtils.showShort("文件读取失败")
                    } catch (e: Exception) {
                        ToastUtils.showShort("文件读取失败")
                    } finally {
                        // The flag is cleared even after an exception, so another start is
                        // possible.
                        transferRunning.set(false)
                    }
                }
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad kept from its creation callback.
        feedAd?.destroy()
    }
}
