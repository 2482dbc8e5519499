/*
 * Full-screen camera screen that decodes QR codes and hands the first decoded text back to the
 * caller as an activity result. The library base class drives the camera. This subclass supplies
 * the layout and a QR-only analyzer limited to a central area, turns on beep and touch zoom, and
 * wires the back and torch buttons. The content view is set in isContentView, which also lays the
 * UI under a transparent status bar and into display cutouts.
 */
package cn.elnenia.bluetoothtool.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import cn.elnenia.bluetoothtool.R
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer

/**
 * 二维码扫描
 */
class ScanQrCodeActivity : BarcodeCameraScanActivity() {
    private fun applyTransparentStatusBar(view: View) {
        val statusBarController = ViewCompat.getWindowInsetsController(window.decorView)
        window.statusBarColor = Color.TRANSPARENT
        // Without an insets controller, legacy flags let content draw under the status bar.
        // Otherwise the window goes edge to edge, and an insets listener keeps the view clear of
        // the bottom system bar.
        if (statusBarController == null) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            statusBarController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            ViewCompat.setOnApplyWindowInsetsListener(view) { viewLocal, insets ->
                val barColor = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The view's layout params must be FrameLayout params or this cast throws. The
                // bottom margin equals the bottom system-bar inset.
                val params = viewLocal.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = barColor.bottom
                // Returning CONSUMED stops these insets from being dispatched further to child
                // views.
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }
        }
        handleSpecialScreen()
    }

    private fun handleSpecialScreen() {
        val params = window.attributes
        // Short-edges mode lets the window extend into a display cutout on the short edges, so the
        // preview can fill notched screens.
        params.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = params
    }

    override fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        // Decodes only QR formats, within a region at 0.8 ratio of the preview rather than the
        // whole frame, with zero vertical and horizontal offset.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false) //设置是否全区域识别
            .setAreaRectRatio(0.8f) //设置识别区域比例
            .setAreaRectVerticalOffset(0) //设置识别区域垂直方向偏移量
            .setAreaRectHorizontalOffset(0)
        return QRCodeAnalyzer(decodeConfig)
    }

    override fun getFlashlightId(): Int {
        // The torch button is wired by hand in initUI instead.
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_qr_code_activity
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
        cameraScan.setNeedTouchZoom(true)
    }

    override fun initUI() {
        super.initUI()
        findViewById<View>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.ivFlashlight).setOnClickListener {
            onClickFlashlight()
            // After toggling, the button's selected state mirrors the real torch state. It stays
            // unselected when cameraScan is not available.
            val cameraScan = cameraScan
            it.isSelected = cameraScan != null && cameraScan.isTorchEnabled
        }
    }

    override fun isContentView(): Boolean {
        // The content is set here so that the insets handling is attached to the inflated root.
        val view = layoutInflater.inflate(R.layout.scan_qr_code_activity, null)
        setContentView(view)
        applyTransparentStatusBar(view)
        return false
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Analysis is stopped first so that later frames cannot deliver a second result while the
        // activity finishes.
        cameraScan.setAnalyzeImage(false)
        val intent = Intent()
        // The caller reads the decoded text under CameraScan.SCAN_RESULT, together with RESULT_OK.
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        setResult(RESULT_OK, intent)
        finish()
    }
}
