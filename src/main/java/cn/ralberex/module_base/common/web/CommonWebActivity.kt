/*
 * Shows one page in a WebView built in code, using the address in the url extra that start puts
 * into the intent.
 */
package cn.ralberex.module_base.common.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.constants.RouteConstants
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Shows one web page, given by its address.
 */
@Route(path = RouteConstants.webRoute)
class CommonWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a client set, links the page follows load in this WebView rather than opening
        // another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // A missing extra gives an empty string, not null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java).putExtra(EXTRA_URL, url)
            if (context !is Activity) {
                // Starting an activity from a non-Activity Context needs a new task, or Android
                // throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
