/*
 * Shows the page named by the "url" intent extra in a WebView, hands links with other schemes to
 * outside apps, and keeps the title bar, progress bar and back navigation in step with the page.
 * The root URL is set once in onCreate. The current URL is rewritten by both clients and by back
 * handling, and back compares the two to choose between page history, reloading the root or
 * leaving. A page that asks for a new window gets a hidden popup WebView, and the popup's first
 * navigation is loaded in the main view.
 */
package cn.elnenia.bluetoothtool.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.wandersnail.commons.util.Logger
import cn.elnenia.bluetoothtool.databinding.WebViewActivityBinding
import cn.elnenia.bluetoothtool.ui.dialog.PopupMenu

/**
 * 功能：WebView页面，支持跳转外部APP
 */
class WebViewActivity : ViewBindingActivity<WebViewActivityBinding>() {
    /**
     * Set from the "can_open_in_browser" extra. It decides whether the second menu item is added.
     */
    private var canOpenInBrowser = false
    private var rootUrl = ""
    private var currentUrl = ""
    /**
     * Only one popup is kept. A new window destroys the previous popup, and onDestroy destroys the
     * last one.
     */
    private var popupWebView: WebView? = null
    override fun getViewBindingClass(): Class<WebViewActivityBinding> = WebViewActivityBinding::class.java
    override fun getBackView(): View? = null

    private val webViewClient = object : WebViewClient() {
        // URLs beginning "http" or "file" go to the default handling and load in the WebView.
        // Anything else, e.g. "tel:123", becomes an ACTION_VIEW intent, and the method returns
        // true so the WebView never tries to load it. If no app can take the intent, the error is
        // caught and only logged.
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            currentUrl = s ?: ""
            Logger.d("WebViewActivity", "currentUrl = $currentUrl")
            if (currentUrl.startsWith("http") || currentUrl.startsWith("file")) {
                return super.shouldOverrideUrlLoading(view, s)
            } else {
                try {
                    val uriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl))
                    uriIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With component and selector cleared, the target app is resolved from the
                    // action, data and browsable category alone.
                    uriIntent.component = null
                    uriIntent.selector = null
                    startActivity(uriIntent)
                } catch (e: Exception) {
                    Logger.d("WebViewActivity", "APP拉起失败")
                }
                return true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            currentUrl = request?.url.toString()
            // Delegates to the string overload so both callback versions share the same scheme
            // check.
            return shouldOverrideUrlLoading(view, request?.url.toString())
        }

        // Pages with back history show their own title. The root page shows the "title" extra, or
        // the page title if the extra is blank. Any other page leaves the title unchanged.
        override fun onPageFinished(view: WebView?, s: String?) {
            if (view != null && view.canGoBack()) {
                binding.titleBar.tvTitle.text = view.title
            } else if (s == rootUrl) {
                val title = intent.getStringExtra("title")
                binding.titleBar.tvTitle.text = if (title.isNullOrBlank()) view?.title else title
            }
            currentUrl = s ?: ""
        }
    }
    private val webChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            val webView = WebView(this@WebViewActivity)
            popupWebView?.destroy()
            popupWebView = webView
            // Returning true keeps the popup from loading anything itself; its URL is loaded in
            // the main view instead.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    currentUrl = url
                    binding.webView.loadUrl(url)
                    return true
                }
            }
            (resultMsg!!.obj as WebView.WebViewTransport).webView = webView
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar is hidden and the method returns before the progress value is set.
            if (newProgress >= 100) {
                binding.progressBar.visibility = View.INVISIBLE
                return
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.progress = newProgress
        }
    }

    override fun handleOnBackPressed() {
        if (currentUrl != rootUrl) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else if (binding.webView.url == currentUrl) {
                super.handleOnBackPressed()
            } else {
                currentUrl = rootUrl
                binding.webView.loadUrl(rootUrl)
            }
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootUrl = intent.getStringExtra("url") ?: ""
        // A missing or empty URL ends the activity before any view is set up.
        if (TextUtils.isEmpty(rootUrl)) {
            finish()
            return
        }
        currentUrl = rootUrl
        val title = intent.getStringExtra("title")
        if (title != null) {
            binding.titleBar.tvTitle.text = title
        }
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        initWebView(binding.webView, webViewClient, webChromeClient, 2)
        binding.webView.loadUrl(rootUrl)
        canOpenInBrowser = intent.getBooleanExtra("can_open_in_browser", false)
        val menus = mutableListOf("刷新")
        if (canOpenInBrowser) {
            menus.add("在浏览器中打开")
        }
        setMoreMenu(binding.titleBar.ivMore, menus, object : PopupMenu.OnItemSelectListener {
            override fun onSelected(s: String) {
                if (s == "刷新") {
                    // Refresh clears the cache and reloads the root URL, not the current page.
                    binding.webView.clearCache(true)
                    binding.webView.loadUrl(rootUrl)
                } else if (s == "在浏览器中打开") {
                    val uri = Uri.parse(rootUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onDestroy() {
        // The popup and the main view are destroyed before super.onDestroy.
        popupWebView?.destroy()
        popupWebView = null
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient,
            cacheMode: Int
        ) {
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.setSupportZoom(true)
            webView.settings.useWideViewPort = true
            webView.settings.cacheMode = cacheMode
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            // This setting and multiple-window support must both be on for onCreateWindow to be
            // called.
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }
}
