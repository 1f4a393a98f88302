package cn.ralberex.module_base.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView the detail screens create in code to show a post's HTML description. */
class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
