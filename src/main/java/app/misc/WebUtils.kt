/*
 * Renders HTML fragments in a WebView. loadHtml wraps the fragment in a minimal page and uses
 * Jsoup to make its img tags full width. It then raises the text zoom and installs a client that
 * can hand link taps to an external viewer. attachWebView adds the view to a container.
 * clearWebView blanks the view, clears its history, deletes all WebStorage data and removes it
 * from the container.
 */
package app.misc

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import cn.ralberex.module_base.views.widgets.XWebView
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

object WebUtils{

    class ExternalLinkWebClient : WebViewClient() {

        /**
         * Opens the requested URL through an implicit ACTION_VIEW intent using the view's context.
         * Returning true stops the WebView from navigating itself.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(request?.url.toString())
            view?.context?.startActivity(intent)
            return true
        }

        /**
         * This String-based overload instead loads the URL inside the same WebView.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
        }
    }


    private fun makeImagesResponsive(html: String): String {
        val doc: Document = Jsoup.parse(html)
        // Every img gets width="100%" and height="auto" attributes, so an img with width="640"
        // becomes width="100%".
        val imgs: ArrayList<Element> = doc.getElementsByTag("img")
        for (img in imgs) {
            img.attr("width", "100%")
                .attr("height", "auto")
        }
        return doc.toString()
    }


    fun clearWebView(webView: WebView?, webContainer: FrameLayout) {
        if (webView != null) {
            // Loading empty data first replaces the current page before the history is cleared.
            webView.loadDataWithBaseURL(
                null,
                "",
                "text/html",
                "utf-8",
                null
            )
            webView.clearHistory()
            WebStorage.getInstance().deleteAllData()
            webContainer.removeView(webView)
        }
    }

    /**
     * Uses the first occurrence of key and requires a ';' after it. For example, tag
     * "width:640px;height:1px", key "width" and value "100%" give "width:100%;height:1px".
     */
    private fun replaceCssProperty(tag: String, key: String, value: String): String {
        if (!tag.contains(key)) {
            return tag
        }

        val startTag = tag.substring(0, tag.indexOf(key))
        val endTagTemp = tag.substring(tag.indexOf(key), tag.length)
        val endTag = endTagTemp.substring(endTagTemp.indexOf(";"))
        return "$startTag$key:$value$endTag"
    }


    fun loadHtml(webView: XWebView, htmlData: String) {
        val page =
            "<html><head></head><body>" + makeImagesResponsive(htmlData) + "</body></html>"
        // 250 renders text at two and a half times its normal size.
        webView.settings.setTextZoom(250) //解倍文字
        webView.loadDataWithBaseURL(
            null,
            page,
            "text/html",
            "utf-8",
            null
        )
        // The client is set after the load call, and it handles links tapped in the loaded page.
        webView.webViewClient = ExternalLinkWebClient()
    }

    private fun injectImageScaling(webView: XWebView) {
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()")
    }

    fun attachWebView(webView: XWebView, webContainer: FrameLayout) {
        webContainer.addView(webView)
    }

}
