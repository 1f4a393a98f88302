/*
 * Shows an information detail page whose text comes from a RecommendInfoData carried in the
 * launching intent. Its HTML body is rendered in a web view built at runtime. start() and
 * extractInfo() share CONTENT_INFO_KEY. initView() fills the title bar, a title line and a
 * publisher line, then creates an XWebView, attaches it to flWebContainer and loads the detail
 * HTML. onDestroy() passes the same view and container back to WebUtils for cleanup, so the
 * webView field links creation and teardown.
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
import app.misc.WebUtils
import databinding.BR

@Route(path = "/home/fragent/info_detail")
class InfoDetailActivity : BaseSupportRepoActivity<ActivityInfoDetailBinding, HomeViewModel>() {

    companion object {
        const val CONTENT_INFO_KEY = "KEY_CONTENT_INFO"

        fun start(ctx: Context, infoData: RecommendInfoData) {
            val intent = Intent(ctx, InfoDetailActivity::class.java)
            intent.putExtra(CONTENT_INFO_KEY, infoData)
            ctx.startActivity(intent)
        }

        private fun extractInfo(
            intent: Intent
        ): RecommendInfoData? {
            // Returns null when the extra is missing or of another type. Every later read goes
            // through data?., so a missing object gives fallback strings rather than a crash.
            return intent.getSerializableExtra(CONTENT_INFO_KEY) as? RecommendInfoData
        }
    }

    private var webView: XWebView? = null


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_info_detail
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun createViewModel(): HomeViewModel {
        val factory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
    }


    override fun onDestroy() {
        // Cleanup runs before super.onDestroy(), and the field is cleared afterwards so the
        // activity keeps no reference to the released view.
        WebUtils.clearWebView(webView, binding.flWebContainer)
        webView = null
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.apply {
            setThemeColor(R.color.transparent)
            setTitle("信息详情")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener {
                finish()
            }
        }

        val data = extractInfo(intent)
        val detailInfo = data?.detail.orDefault()

        // Puts the user in brackets followed by the title, so user "abc" and title "xyz" give
        // "[abc]xyz".
        SpanUtils.with(binding.tvTitleInfo)
            .append("[${data?.user.orDefault()}]")
//            设置后面的内容
            .append(data?.title.orDefault()).create()

        // The trailing U+00A0 is a non-breaking space, so the gap between publisher and time is
        // never a line-break point.
        SpanUtils.with(binding.tvPublishInfo)
            .append("发布者：${data?.user.orDefault()}\u00A0")
//            设置后面的内容
            .append("发布时间：${data?.createTime.formatTime(pattern = "yyyy-MM-dd HH:mm:ss")}").create()


        // The view is created here and kept in the field so that onDestroy() can clear the same
        // instance. The !! calls below hold because the field was just assigned.
        webView = XWebView(this@InfoDetailActivity)
        WebUtils.attachWebView(webView!!, binding.flWebContainer)
        WebUtils.loadHtml(webView!!, detailInfo)
    }

    override fun initData() {
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
