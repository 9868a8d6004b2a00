/*
 * Opens a web page in a full-screen activity. The WebView runs JavaScript with DOM storage, shows
 * the page title in the title bar and exposes a JSInterface bridge. start passes the URL, title,
 * bridge name and trial status as intent extras, and initObserver reads them back, sets up the
 * clients and loads the page. PageLoadWebViewClient keeps the bridge's pageUrl on the page that is
 * loading. Both the system back button and the title bar's left button step back through WebView
 * history before leaving.
 */
package com.welleno.live.model.common.ui.webview

import app.base.activity.BaseBindingVMActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welleno.live.common.utils.L
import app.ui.binding.ActivityWebBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel

class BaseWebViewActivity : BaseBindingVMActivity<ActivityWebBinding, BaseViewModel>() {

    companion object {
        /**
         * Empty title, jsName and tryLiveStatus are still put as extras. The activity treats an
         * empty jsName as a request for the default bridge name, and an empty page title as a cue
         * to use this title.
         */
        fun start(
            context: Context,
            url: String,
            title: String = "",
            jsName: String = "",
            tryLiveStatus: String = ""
        ) {
            val intent = Intent(context, BaseWebViewActivity::class.java)
            intent.putExtra("URL", url)
            // The title goes under the same key that initObserver reads for its fallback title.
            intent.putExtra("", title)
            intent.putExtra("JS_NAME", jsName)
            intent.putExtra("TryLiveStatus", tryLiveStatus)
            // NEW_TASK lets start be called with a non-activity Context, such as an application
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Records the URL as each page starts loading, so the bridge's pageUrl follows links and
     * redirects, not just the first URL.
     */
    class PageLoadWebViewClient(private val jsInterface: JSInterface) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            jsInterface.pageUrl = url
        }
    }

    override fun inflateBinding() = ActivityWebBinding.inflate(layoutInflater)

    /**
     * Back walks the WebView history first and only falls through to the default handling when
     * there is no page to return to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initObserver() {
        super.initObserver()
        val defaultTitle = intent?.getStringExtra("").orEmpty()
        val jsName = intent?.getStringExtra("JS_NAME").orEmpty()
        val tryLiveStatus = intent?.getStringExtra("TryLiveStatus").orEmpty()
        // Without a URL extra nothing is configured or loaded.
        intent?.getStringExtra("URL")?.let { url ->
            binding.webView.apply {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
                // Appended to the default user agent rather than replacing it, so servers see both
                // the normal WebView string and this marker.
                settings.userAgentString += "yumengAppAndroid"
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                    }

                    override fun onReceivedTitle(view: WebView, title: String) {
                        super.onReceivedTitle(view, title)
                        (if (title.isEmpty()) defaultTitle else title).let {
                            binding.titleBar.setTitleText(it)
                        }

                    }
                }
                // One JSInterface instance is registered as the JavaScript object and also given
                // to PageLoadWebViewClient. The client is set before loadUrl, so the first page
                // start is recorded too. An empty jsName registers the bridge as androidJsObj.
                addJavascriptInterface(JSInterface(
                    host = this@BaseWebViewActivity,
                    tryliveStatus = tryLiveStatus,
                    webView = binding.webView,
                    statusBarListener = object : JSInterface.StatusBarListener {
                        override fun showStatusBar() {
                            L.log("WEB", "addStatusBar")
                            // Posting to the view runs the visibility change on the UI thread,
                            // whatever thread the bridge calls from.
                            binding.statusBarView.post {
                                binding.statusBarView.visibility = View.VISIBLE
                            }
                        }

                        override fun hideTitleBar() {
                            L.log("WEB", "noTitleBar")
                            binding.titleBar.post {
                                binding.titleBar.visibility = View.GONE
                            }
                        }
                    }
                ).also { webViewClient = PageLoadWebViewClient(it) }, jsName.ifEmpty { "androidJsObj" })
                loadUrl(url)
                L.log("WEB", url)
            }
        }

    }

    override fun initData() {
        super.initData()
        // Mirrors onBackPressed, but finishes the activity directly once there is no history left.
        binding.titleBar.setOnLeftClick {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
