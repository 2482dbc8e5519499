/*
 * Checks whether a newer app version exists and, at most once per day unless forced, prompts the
 * user through one of two paths. If the app's channel matches the device brand's market and the
 * config reports a market update, an alert sends the user to the app market. Otherwise the newest
 * APK's versionCode is compared with the installed one, and the nested Dialog downloads the APK
 * into the external cache dir, verifies its MD5 and installs it. The time of the last prompt is
 * kept under the MMKV key "last_update_prompt_time", and hasNew holds the outcome of the latest
 * check.
 */
package cn.elnenia.bluetoothtool.helper

import android.view.View
import android.view.WindowManager

import androidx.activity.ComponentActivity

import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.helper.ApkInstaller
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.EncryptUtils
import cn.wandersnail.commons.util.FileUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.TaskInfo
import cn.wandersnail.http.download.DownloadInfo
import cn.wandersnail.http.download.DownloadListener
import cn.wandersnail.http.download.DownloadWorker
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.AppDownloadInfo
import cn.wandersnail.internal.api.entity.resp.VersionInfo
import cn.wandersnail.internal.utils.AppInfoUtil
import cn.wandersnail.internal.utils.MarketUtil
import cn.wandersnail.widget.dialog.BaseDialog
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.databinding.AppUpdateDialogBinding
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.ui.main.MainActivity
import cn.elnenia.bluetoothtool.utils.AppConfigHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class AppUpdater {
    /**
     * Stays false until a check finds a newer version; on the market path it is set before the
     * once-a-day return, so hasNew() reports true even when no dialog appears.
     */
    private var hasNew = false

    /**
     * forceCheck and the forced-update config both bypass the once-per-day limit; without them a
     * second call on the same day returns without showing anything.
     */
    fun checkUpdate(activity: ComponentActivity, forceCheck: Boolean = false) {
        val lastPromptTime = MyApp.getMMKV().decodeLong("last_update_prompt_time")
        val forceUpdate = AppConfigHelper.needForceUpdateApp()
        val channel = AppInfoUtil.getChannel(activity)
        val isBrandChannelMatched = MarketUtil.isBrandChannelMatched(activity, channel)
        // Both conditions must hold for the market path; otherwise the direct-download path below
        // is used.
        if (isBrandChannelMatched && AppConfigHelper.marketHasNew()) {
            hasNew = true
            if (!forceUpdate && !forceCheck && DateUtils.isToday(lastPromptTime)) {
                return
            }
            // 应用商店更新提示当天只提示一次
            MyApp.getMMKV().encode("last_update_prompt_time", System.currentTimeMillis())
            var newFeature = AppConfigHelper.appConfig?.universal?.newFeature
            val newestApkInfo = AppConfigHelper.getNewestApkInfo()
            val versionOnMarket = AppConfigHelper.appConfig?.universal?.versionOnMarket ?: 0
            // The APK's own feature text replaces the config text only when the market version
            // equals the newest APK's versionCode, e.g. 42 and 42; a missing versionOnMarket (0)
            // keeps the config text, and a blank result falls back to the default message.
            if (newestApkInfo != null && versionOnMarket > 0 && versionOnMarket == newestApkInfo.versionCode?.toInt()) {
                if (!newestApkInfo.newFeature.isNullOrBlank()) {
                    newFeature = newestApkInfo.newFeature
                }
            }
            // Dismiss-on-action is off, so each button dismisses explicitly; in forced mode the
            // positive button leaves the dialog open and the app cannot be used without updating.
            val dialog = MyAlertDialog(activity)
                .setTitle("有新版本")
                .setMessage("更新内容: \n${newFeature?.ifBlank { "修复已知问题，提升使用体验" } ?: "修复已知问题，提升使用体验"}")
                .setSubMessage("点击“前往更新”前往应用市场下载并安装该应用的最新版本。")
                .setPositiveButton("前往更新") {
                    MarketUtil.navigateToAppMarket(activity, true)
                    if (!forceUpdate) {
                        it.dismiss()
                    }
                }.setDismissOnAction(false).setCancelable(false)
            if (forceUpdate) {
                // In forced mode the exit button only acts when the activity is MainActivity; from
                // any other activity the click does nothing.
                dialog.setNegativeButton("退出应用") {
                    if (activity is MainActivity) {
                        dialog.dismiss()
                        activity.finish()
                    }
                }
            } else {
                dialog.setNegativeButton("忽略") {
                    dialog.dismiss()
                }
            }
            dialog.show()
        } else {
            // Without newest-APK info the method returns silently and hasNew keeps its previous
            // value.
            val newestApkInfo = AppConfigHelper.getNewestApkInfo() ?: return
            if ((forceUpdate || forceCheck || !DateUtils.isToday(lastPromptTime))) {
                val dir = activity.externalCacheDir ?: return
                // The file is named by MD5, so a copy downloaded earlier for the same version can
                // be found and reused by Dialog.update.
                val file = File(dir, newestApkInfo.md5 + ".apk")
                // A missing versionCode counts as 0 and so never counts as newer.
                hasNew =  (newestApkInfo.versionCode ?: 0L) > AppInfoUtil.getVersionCode(activity)
                if (!forceUpdate && !forceCheck && DateUtils.isToday(lastPromptTime)) {
                    return
                }
                // The prompt time is recorded only when the download dialog is shown; the "already
                // latest" toast does not use up the day's prompt.
                if (hasNew) {
                    MyApp.getMMKV().encode("last_update_prompt_time", System.currentTimeMillis())
                    Dialog(activity, newestApkInfo, file, forceUpdate).show()
                } else {
                    ToastUtils.showShort("当前已是最新版本")
                }
            }
        }
    }

    fun hasNew(): Boolean {
        return hasNew
    }

    /**
     * Update dialog whose button text acts as its state: initial text starts update(), "安装"
     * installs the verified file, "退出应用" (forced mode after a failure) closes every activity.
     */
    class Dialog(
        activity: ComponentActivity,
        val versionInfo: VersionInfo,
        val file: File,
        val forceUpdate: Boolean,
        private val binding: AppUpdateDialogBinding = AppUpdateDialogBinding.inflate(activity.layoutInflater)
    ) : BaseDialog<Dialog>(activity, binding.root) {
        /**
         * Assigned by download(); kept so the close button can cancel a running download.
         */
        private var worker: DownloadWorker<DownloadInfo>? = null
        lateinit var installer: ApkInstaller
        /**
         * True only between the start of a download and its success or failure; the close button
         * cancels only while it is true.
         */
        var downloading = false

        init {
            // The lambda hands the installer the cached APK file, the same one update() and
            // download() check and write.
            installer = ApkInstaller(activity) { file }
            setSize((UiUtils.getDisplayScreenWidth() * .85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setCancelable(false)
            // With the close button hidden, a forced update leaves only install, or exit after a
            // failed download.
            if (forceUpdate) {
                binding.closeButton.visibility = View.GONE
            } else {
                binding.closeButton.setOnClickListener {
                    if (downloading) {
                        worker?.cancel()
                        ToastUtils.showShort("更新已取消")
                    }
                    dismiss()
                }
            }
            binding.versionText.text = "版本号：${versionInfo.versionName}"
            // fileSize must be non-null here or construction throws.
            binding.sizeText.text = "包大小：${FileUtils.formatFileSize(versionInfo.fileSize!!)}"
            binding.publishTimeText.text = "发布时间；${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(versionInfo.publishTime)}"
            binding.newFeatureText.text = versionInfo.newFeature
            binding.updateButton.setOnClickListener {
                if (binding.updateButton.text == "安装") {
                    try {
                        installer.install()
                    } catch (error: Throwable) {
                        // Any install failure falls back to the app market.
                        MarketUtil.navigateToAppMarket(activity, true)
                    }
                } else if (binding.updateButton.text == "退出应用"){
                    AppHolder.getInstance().finishAll()
                } else {
                    // The button stays disabled until the file is verified or the download fails,
                    // so update() cannot run twice at once.
                    binding.updateButton.isEnabled = false
                    binding.updateProgressBar.visibility = View.VISIBLE
                    update()
                }
            }
        }

        private fun update() {
            // A cached file is reused only when versionInfo carries an MD5 and it matches; a null
            // MD5 always forces a fresh download.
            if (file.exists() && versionInfo.md5 != null && versionInfo.md5 == EncryptUtils.getFileMD5Code(file)) {
                downloading = false
                binding.updateProgressBar.progress = 100
                binding.updateButton.isEnabled = true
                binding.updateButton.text = "安装"
                try {
                    installer.install()
                } catch (error: Throwable) {
                    MarketUtil.navigateToAppMarket(activity, true)
                }
            } else {
                // versionCode must be non-null here or this throws before any request is made.
                API.inst().getAppDownloadInfo(versionInfo.versionCode!!, object : RespDataCallback<AppDownloadInfo> {
                    override fun onResponse(success: Boolean, status: Int, msg: String, data: AppDownloadInfo?) {
                        // A failed response with null data also lands here and is handled as a
                        // download failure.
                        if (data?.downloadUrl.isNullOrEmpty()) {
                            onDownloadFail()
                        } else {
                            // The server is notified only for versions whose source is "pgyer".
                            if (versionInfo.source == "pgyer") {
                                API.inst().notifyDownloadAppNewApk(versionInfo)
                            }
                            // Verification uses the MD5 from the download-info response, not the
                            // one in versionInfo.
                            download(data!!.downloadUrl!!, data.md5!!)
                        }
                    }
                })
            }
        }

        /**
         * Deletes any partial file and re-enables the button so the user can retry; in forced mode
         * the retry button becomes the exit button instead.
         */
        fun onDownloadFail() {
            file.delete()
            downloading = false
            ToastUtils.showShort("下载失败")
            binding.updateButton.isEnabled = true
            if (forceUpdate) {
                binding.updateButton.text = "退出应用"
            }
        }

        private fun download(url: String, md5: String) {
            // Any stale or mismatched file at the target path is removed before downloading.
            file.delete()
            downloading = true
            worker = EasyHttp.singleDownloadWorkerBuilder()
                .setFileInfo(url, file.absolutePath)
                .setListener(object : DownloadListener<DownloadInfo> {
                    override fun onProgress(info: DownloadInfo, progress: Int) {
                        // Progress is shown only when the content length is known; otherwise the
                        // bar stays where it was.
                        if (info.contentLength > 0) {
                            binding.updateProgressBar.progress = progress
                        }
                    }

                    override fun onStateChange(info: DownloadInfo, throwable: Throwable?) {
                        if (info.state == TaskInfo.State.COMPLETED) {
                            // A completed download whose MD5 differs is handled as a failure and
                            // the file is deleted.
                            if (md5 == EncryptUtils.getFileMD5Code(file)) {
                                downloading = false
                                binding.updateProgressBar.progress = 100
                                binding.updateButton.isEnabled = true
                                binding.updateButton.text = "安装"
                                try {
                                    installer.install()
                                } catch (error: Throwable) {
                                    MarketUtil.navigateToAppMarket(activity, true)
                                }
                            } else {
                                onDownloadFail()
                            }
                        } else if (info.state == TaskInfo.State.ERROR || info.state == TaskInfo.State.CANCEL) {
                            onDownloadFail()
                        }
                    }
                })
                .buildAndDownload()
        }
    }
}
