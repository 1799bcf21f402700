package io.welsabex.glamour.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import io.welsabex.glamour.feature.shared.CustomTabsLauncher

class CallbackWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : WebView(context, attrs, defStyle) {
  interface LinkClickCallback {
    /**
     * Called when a link is about to be opened.
     *
     * @param url The link
     * @return Returns true if the link was handled, otherwise it is opened via [CustomTabsLauncher]
     */
    fun onLinkClick(url: String): Boolean
  }

  var linkClickCallback: LinkClickCallback? = null

  var html: String? = null
    set(value) {
      field = value
      // Clears the current document before the new markup is loaded.
      loadUrl("javascript:document.open();document.close();")
      loadDataWithBaseURL("", field ?: "", "text/html", "utf-8", "")
    }


  inner class LinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      // The callback only sees the URL when one is set. If it returns true, handling stops here;
      // otherwise the link goes to CustomTabsLauncher.
      if (linkClickCallback != null && (linkClickCallback == null || linkClickCallback!!.onLinkClick(url))) {
        return true
      }
      // unhandled -> CustomTabsLauncher
      CustomTabsLauncher.openUrlFromContext(context, url)
      // Always true, so this view never navigates away from its markup.
      return true
    }

  }

  init {
    this.webViewClient = LinkWebViewClient()
    this.webChromeClient = WebChromeClient()
    // The html setter relies on a javascript: URL.
    settings.javaScriptEnabled = true
    settings.setAppCacheEnabled(true)
  }
}
