/*
 * Shows the detail screen for one NewsInfoData that arrives as a Serializable Intent extra: start
 * puts the object under CONTENT_INFO_KEY, and initView reads it back to fill the title, top image,
 * phone line, address and an HTML description. The description goes into a XWebView that is
 * created in code, attached to flWebContainer and kept in a field, so that onDestroy can pass it
 * and its container to WebUtils.clearWebView. HomeViewModel comes from the shared
 * HomeViewModelFactory. Tapping the phone line calls VipTipPopup.showCustomerService. Each
 * serviceInfo emission opens a VipTipPopup, and each error message becomes a toast.
 */
package com.galnevo.module_home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.views.widgets.XWebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.ActivityItemDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.VipTipPopup
import com.blankj.utilcode.util.SizeUtils
import app.misc.ImageLoader
import app.misc.WebUtils

@Route(path = "/home/fragent/item_detail")
class ItemDetailActivity :BaseSupportRepoActivity<ActivityItemDetailBinding,HomeViewModel>(){
    /**
     * Null until initView creates it and null again after onDestroy; this field is the activity's
     * only handle for releasing the view.
     */
    private var webView: XWebView? = null

    companion object {
        const val CONTENT_INFO_KEY = "KEY_CONTENT_INFO"

        /**
         * Callers open the screen through this method; infoData must be Serializable, because
         * getContentInfo reads it back with getSerializableExtra.
         */
        fun start(ctx: Context, infoData: NewsInfoData) {
            ctx.startActivity(Intent(ctx, ItemDetailActivity::class.java).apply {
                putExtra(CONTENT_INFO_KEY, infoData)
            })
        }

        /**
         * The safe cast yields null when the extra is missing or has another type, which is why
         * initView reads every field through ?. chains.
         */
        private fun getContentInfo(intent: Intent) : NewsInfoData? {
            return intent.getSerializableExtra(CONTENT_INFO_KEY) as? NewsInfoData
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission builds a new VipTipPopup and sets its number from the event's phoneNum.
        viewModel.uiEvents.serviceInfo.observe(this){
            //弹出客服电话
            XPopup.Builder(this)
                .hasShadowBg(false)
                .autoDismiss(false)
                .asCustom(VipTipPopup(this).apply { mCustomerService = it.phoneNum.orDefault() })
                .show()
        }
        viewModel.errorLiveData.observe(this){
            showToast(it.message)
        }
    }

    override fun createViewModel(): HomeViewModel {
        // The !! throws if the factory singleton is null; it is built from the application
        // instance, not from this activity.
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    override fun initImmersionBar() {
        // Content is drawn under a transparent status bar (fitsSystemWindows false) with dark
        // status icons.
        ImmersionBar.with(this).let {
            it.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_item_detail
    override fun isLoadingEnabled(): Boolean = false
    override fun checkParams(savedInstanceState: Bundle?): Boolean = true
    override fun initListeners() = Unit

    override fun initVariableId() = BR.viewModel

    override fun onDestroy() {
        // Called before super.onDestroy, so mBinding and its container are still reachable.
        WebUtils.clearWebView(webView, mBinding.flWebContainer)
        webView = null
        super.onDestroy()
    }
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(mBinding) {
            titleBar.apply {
                setTitle("信息详情")
                setIcon(R.mipmap.icon_left_back)
                setIconOnClickListener(this@ItemDetailActivity::onBackClick)
            }
        }
        // May be null, in which case desc and all text fields fall back through orDefault.
        val contentInfo = getContentInfo(intent)
        val desc = contentInfo?.desc.orDefault()
        mBinding.apply {
            SpanUtils.with(tvTitle)
                .append("标题：")
                .setForegroundColor(getColor2(R.color.color_31b16c))
                .append(contentInfo?.title.orDefault())
                .create()

            ImageLoader.load(this@ItemDetailActivity,ivTopImg,contentInfo?.image)
            // A mobileVisit of exactly 1 shows the stored number as is. Any other value, including
            // a null contentInfo, passes it through maskPhone. The comparison also smart-casts
            // contentInfo to non-null inside this branch.
            val phone = if (contentInfo?.mobileVisit == 1){
               contentInfo.mobile?.orDefault() ?: ""
            }else{
                contentInfo?.mobile?.maskPhone() ?: ""
            }
            // Builds one line: phone icon, 12dp gap, the number, 10dp gap, eye icon.
            SpanUtils.with(tvPhoneNum)
                .appendImage(R.mipmap.icon_user_phone, SpanUtils.ALIGN_CENTER)
                .appendSpace(SizeUtils.dp2px(12f))
                .append(phone)
                .appendSpace(SizeUtils.dp2px(10f))
                .appendImage(R.mipmap.icon_eye_normal,SpanUtils.ALIGN_CENTER)
                .create()
            // Tapping anywhere on the phone line hands this activity and the view model to
            // VipTipPopup.showCustomerService.
            tvPhoneNum.setOnClickNoDelay { VipTipPopup.showCustomerService(this@ItemDetailActivity, viewModel) }
            // The parts are joined with no separator, so province "A", city "B", district "C" and
            // detail "D" give "ABCD".
            tvAddressInfo.text = "${contentInfo?.province.orDefault()}${contentInfo?.city.orDefault()}${contentInfo?.district.orDefault()}${contentInfo?.detail.orDefault()}"
            //动态创建webView并加入容器中加载内容
            webView = XWebView(this@ItemDetailActivity)
            // The view is attached before content is loaded; the !! holds because webView was
            // assigned on the line above.
            WebUtils.attachWebView(webView!!, flWebContainer)

            // desc is loaded as an HTML string rather than as a URL.
            WebUtils.loadHtml(webView!!, desc)
        }

    }
    private fun onBackClick(v: View?) = finish()
}
