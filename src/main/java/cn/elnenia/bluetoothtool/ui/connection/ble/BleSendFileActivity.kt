/*
 * Lets the user pick a file for the BLE device named by the device_mac extra and hands its stream
 * to BleSendFileViewModel, which sends it and owns all progress state. The picker callback checks
 * the file, stores its Uri and resets the counters. The start button then opens that Uri on the
 * app executor, so the blocking send loop stays off the main thread. A feed ad is loaded on the
 * first file-name tap and released in onDestroy.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.BleSendFileActivityBinding
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.AdHelper
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption
import java.util.concurrent.atomic.AtomicBoolean

class BleSendFileActivity : DataBindingActivity<BleSendFileViewModel, BleSendFileActivityBinding>() {
    private var feedAd: IAd? = null
    /**
     * Set before loading starts, so repeated taps on the file name never request a second ad in
     * this activity instance.
     */
    private var adLoaded = false
    
    override fun getBackView(): View {
        return binding.titleBar.ivBack
    }
    
    override fun getViewBindingClass(): Class<BleSendFileActivityBinding> {
        return BleSendFileActivityBinding::class.java
    }

    override fun getViewModelClass(): Class<BleSendFileViewModel> {
        return BleSendFileViewModel::class.java
    }
    
    /**
     * While a transfer runs, back first asks for confirmation, and confirming stops the ViewModel
     * before finishing so no further chunks are written.
     */
    override fun handleOnBackPressed() {
        if (viewModel.sending.value!!) {
            MyAlertDialog(this)
                .setMessage("确定停止传送并退出吗？")
                .setNegativeButton("取消")
                .setPositiveButton("确定") {
                    viewModel.stop()
                    super.handleOnBackPressed()
                }
                .show()
        } else {
            super.handleOnBackPressed()
        }
    }

    private fun loadFeedAd() {
        if (adLoaded) return
        adLoaded = true
        val container = binding.adContainer
        val option = FeedAdOption().apply {
            // Ad width is the screen width less 20 dp of margin.
            setWidth(UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(20f))
            setAdIndicatorContent("第三方广告，注意勿被引导付费")
            setAdIndicatorTextColor(getColor(R.color.error))
            setListener(object : SimpleAdListener() {
                override fun onCreate(ad: IAd) {
                    feedAd = ad
                    binding.adContainer.visibility = View.VISIBLE
                }

                override fun onShow(ad: IAd) {
                }

                // Dislike, load failure and close all empty and hide the container and destroy the
                // ad; on load failure the ad may be null.
                override fun onDislike(ad: IAd, reason: String?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onLoadFail(ad: IAd?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad?.destroy()
                }

                override fun onClose(ad: IAd) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }
            })
        }
        AdHelper.showFeed(this, container, option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "传送文件"
        // The MAC is needed to look up the connection holder; without it the screen closes at
        // once.
        val deviceMac = intent.getStringExtra("device_mac")
        if (deviceMac.isNullOrBlank()) {
            finish()
            return
        }
        // init must run before any send, as it sets the ViewModel's holder and registers it for
        // BLE events.
        viewModel.init(BtDebugUtil.getBleConnHolder(deviceMac))
        // Holds the chosen Uri for the start button. It stays null until a non-empty file is
        // picked, and is kept in the intent so that it outlives a rotation.
        var filename: Uri? = intent.getParcelableExtra("file_uri")
        // Stops a second tap on start from launching a parallel read of the same file; finally
        // clears it whatever the outcome.
        val transferRunning = AtomicBoolean(false)
        val contract = registerForActivityResult(ActivityResultContracts.OpenDocument()) { result ->
            result ?: return@registerForActivityResult
            val docFile = DocumentFile.fromSingleUri(this, result) ?: return@registerForActivityResult
            // Zero-length files are refused, which also keeps totalBytes above 0 so updateProgress
            // can compute a percentage.
            if (docFile.length() <= 0) {
                ToastUtils.showShort("文件为空")
                return@registerForActivityResult
            }
            filename = result
            intent.putExtra("file_uri", result)
            viewModel.filename.value = docFile.name
            viewModel.totalBytes.value = docFile.length()
            // Counters are reset so a finished earlier transfer does not show as complete;
            // updateProgress then sets progress to 0.
            viewModel.sendBytes.value = 0
            viewModel.sendBytesCount = 0
            viewModel.stateText.value = "文件已选取，等待传送"
            viewModel.updateProgress()
        }
        binding.tvFilename.setOnClickListener {
            if (viewModel.sending.value!!) return@setOnClickListener
            contract.launch(arrayOf("*/*"))
            loadFeedAd()
        }
        binding.btnStart.setOnClickListener {
            val uri = filename ?: return@setOnClickListener
            if (!transferRunning.compareAndSet(false, true)) return@setOnClickListener
            // startSendFile blocks until the last chunk is handed off, so it runs on the executor;
            // use closes the stream afterwards.
            MyApp.instance.executor.execute {
                try {
                    // A null stream and any exception while opening or reading both end in the
                    // same failure toast.
                    contentResolver.openInputStream(uri)?.use {
                        viewModel.startSendFile(it)
                    } ?: ToastUtils.showShort("文件读取失败")
                } catch (e: Exception) {
                    ToastUtils.showShort("文件读取失败")
                } finally {
                    transferRunning.set(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad stored by the listener's onCreate, if one was created.
        feedAd?.destroy()
    }

}
