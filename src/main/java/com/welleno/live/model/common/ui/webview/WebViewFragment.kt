/*
 * Shows a web page inside a dialog with a transparent WebView and no title bar. newInstance stores
 * the URL and bridge name in arguments. onViewCreated restores them, preferring saved state, and
 * initView then sets up the WebView, attaches a JSInterface bridge and loads the page.
 * LinkWebViewClient keeps the bridge's pageUrl on the page being loaded. getGravity centres the
 * dialog for the home URL and docks it at the bottom otherwise.
 */
package com.welleno.live.model.common.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import live.api.WebUrls
import com.welleno.live.common.utils.L
import app.ui.binding.FragmentWebBinding
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel

class WebViewFragment : BaseBindingDialog<FragmentWebBinding, BaseViewModel>() {
    companion object {

        fun newInstance(
            url: String,
            jsName: String = "",
        ) = WebViewFragment().apply {
            val bundle = Bundle()
            bundle.putString("webUrl", url)
            bundle.putString("jsName", jsName)
            arguments = bundle
        }

    }

    /**
     * Set in onViewCreated. Reading it before that, for example from initView or getGravity,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    private var jsName = ""

    override fun initView() {
        binding.webView.run {
            // Colour 0 is fully transparent, so whatever is behind the dialog shows through where
            // the page draws nothing.
            setBackgroundColor(0)
            isVerticalScrollBarEnabled = false
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.userAgentString += "yumengAppAndroid"
            // The same JSInterface is both the JavaScript object and LinkWebViewClient's target,
            // so its pageUrl follows each navigation. An empty jsName registers it as
            // androidJsObj.
            addJavascriptInterface(
                JSInterface(fragment = this@WebViewFragment,
                    webView = binding.webView).also { webViewClient = LinkWebViewClient(it) },
                if (jsName.isEmpty()) "androidJsObj" else jsName
            )
            loadUrl(url)
            L.log("WEB", url)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebBinding.inflate(inflater)


    override fun needsTitleBar() = false

    override fun onDestroy() {
        super.onDestroy()
    }

    class LinkWebViewClient(private val jsInterface: JSInterface) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            jsInterface.pageUrl = url
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false lets this WebView load every link itself instead of passing it to
            // another app.
            return false
        }

    }


    override fun getGravity() =
        if (url == WebUrls.homeUrl()) {
            Gravity.CENTER
        } else {
            Gravity.BOTTOM
        }

    override fun useLazyLoad() = false


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("webUrl", url)
        outState.putString("jsName", jsName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Saved state wins over arguments. With neither, url becomes empty rather than staying
        // uninitialised.
        url = savedInstanceState?.getString("webUrl") ?: arguments?.getString("webUrl").orEmpty()
        jsName =
            savedInstanceState?.getString("jsName") ?: arguments?.getString("jsName").orEmpty()
        // The fields are assigned before calling super, so anything the base class runs from there
        // already sees them set.
        super.onViewCreated(view, savedInstanceState)
    }
}
