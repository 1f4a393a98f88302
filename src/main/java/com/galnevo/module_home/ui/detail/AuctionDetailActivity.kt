/*
 * Shows one RecommendInfoData as an auction detail page. start puts the item into the Intent under
 * CONTENT_INFO_KEY, and readInfo reads it back under the same key. initView fills the title,
 * builds a publisher and time line, and loads the item's detail HTML into a WebView that is
 * created in code and attached to a container. onDestroy clears and detaches that WebView. A
 * missing extra leaves every field at its orDefault fallback instead of failing.
 */
package com.galnevo.module_home.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.views.widgets.XWebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.ActivityInfoDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import databinding.BR
import app.misc.WebUtils

@Route(path = "/home/fragent/auction_detail")
class AuctionDetailActivity : BaseSupportRepoActivity<ActivityInfoDetailBinding, HomeViewModel>() {
    companion object {
        const val CONTENT_INFO_KEY = "KEY_CONTENT_INFO"

        fun Intent.readInfo(): RecommendInfoData? {
            // `as?` yields null both when the extra is absent and when it holds another type;
            // callers must handle null.
            return getSerializableExtra(CONTENT_INFO_KEY) as? RecommendInfoData
        }

        fun start(ctx: Context, infoData: RecommendInfoData) {
            val intent = Intent(ctx, AuctionDetailActivity::class.java)
            intent.putExtra(CONTENT_INFO_KEY, infoData)
            ctx.startActivity(intent)
        }
    }

    /**
     * Kept nullable so onDestroy can release it. It is non-null only between initView and
     * onDestroy.
     */
    private var webView: XWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_info_detail
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setThemeColor(R.color.transparent)
        binding.titleBar.setTitle("拍卖详情")
        binding.titleBar.setIcon(R.mipmap.icon_left_back)
        binding.titleBar.setIconOnClickListener { finish() }

        val itemData = intent.readInfo()
        // With a null item or detail, orDefault supplies the fallback, so the WebView still loads
        // something.
        val detailHtml =  itemData?.detail.orDefault()
        binding.tvTitleInfo.text = itemData?.title.orDefault()

        // The non-breaking space before the second part keeps the separator from being collapsed
        // or broken at a wrap. The time is formatted as yyyy-MM-dd HH:mm:ss.
        SpanUtils.with(binding.tvPublishInfo)
            .append("发布者：${itemData?.username.orDefault()}\u00A0")
            .append("发布时间：${itemData?.createTime.formatTime(pattern = "yyyy-MM-dd HH:mm:ss")}")
            .create()

        // The WebView is attached to flWebContainer before loadHtml, so the content renders inside
        // the laid-out container.
        webView = XWebView(this)
        WebUtils.attachWebView(webView!!, binding.flWebContainer)
        WebUtils.loadHtml(webView!!, detailHtml)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the binding is still usable for detaching. Nulling the
        // field then drops the last reference to the WebView.
        WebUtils.clearWebView(webView, binding.flWebContainer)
        webView = null
        super.onDestroy()
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        // Always returns true, so a missing extra never blocks the screen; the page simply shows
        // defaults.
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initListeners() {

    }
}
