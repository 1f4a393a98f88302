/*
 * Shows the detail screen for a published entry, rebuilding a NewsInfoData from a JSON string
 * extra with Gson in initView. The parsed object fills the title, opening time, address, phone
 * line, a sale or recycle tag and HTML body text. It also fills a vertical list of images that
 * PublishDetailAdapter shows from a comma-separated field. Setting up the view model and observing
 * serviceInfo and errorLiveData work the same way as on the item detail screen. Tapping the phone
 * line goes through VipTipPopup.showCustomerService.
 */
package com.galnevo.module_home.ui.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.PublishDetailAdapter
import com.galnevo.module_home.databinding.ActivityPublishDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.VipTipPopup
import com.blankj.utilcode.util.SizeUtils
import app.misc.ImageLoader

@Route(path = "/home/fragment/publish_detail")
class PublishDetailActivity : BaseSupportRepoActivity<ActivityPublishDetailBinding,HomeViewModel>() {

    /**
     * Read lazily on first access in initView; null when the extra is missing.
     */
    private val extraDataBean : String? by lazy {
        intent.getStringExtra("EXTRA_DATA_BEAN")
    }

    override fun getLayoutId(): Int = R.layout.activity_publish_detail
    override fun isLoadingEnabled(): Boolean = false
    override fun checkParams(savedInstanceState: Bundle?): Boolean = true
    override fun initListeners() = Unit
    override fun initVariableId() = BR.viewModel
    /**
     * Lazy, so one adapter instance backs rvContentImages for the activity's lifetime.
     */
    private val adapter by lazy { PublishDetailAdapter() }


    override fun createViewModel(): HomeViewModel {
        // The !! throws if the factory singleton is null.
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // A new VipTipPopup is built per emission, carrying the event's phoneNum.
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

    override fun initImmersionBar() {
        // Transparent status bar with dark icons, and content drawn beneath it.
        ImmersionBar.with(this).let {
            it.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The fields below are read from contentInfo without a null check, so this screen expects
        // EXTRA_DATA_BEAN to hold a JSON object for NewsInfoData.
        val contentInfo = GsonUtils.fromJson(extraDataBean, NewsInfoData::class.java)
        with(mBinding) {
            titleBar.apply {
                setTitle("发布详情")
                setIcon(R.mipmap.icon_left_back)
                setIconOnClickListener(this@PublishDetailActivity::onBackClick)
            }
            ImageLoader.load(this@PublishDetailActivity,ivTopImg,contentInfo.image)
            tvTitle.text = contentInfo.title.orDefault()
            // A time of "9:00-18:00" gives "营业时间：9:00-18:00"; a missing time leaves whatever
            // orDefault returns after the label.
            tvOpenTime.text = "营业时间：${contentInfo.time.orDefault()}"
            // Joined with no separator, for example "A"+"B"+"C"+"D" gives "ABCD".
            tvAddressInfo.text = "${contentInfo.province.orDefault()}${contentInfo.city.orDefault()}${contentInfo.district.orDefault()}${contentInfo.detail.orDefault()}"
            // Same rule as the item detail screen: 1 shows the number as stored, and anything else
            // goes through maskPhone.
            val phone = if (contentInfo.mobileVisit == 1){
                contentInfo.mobile?.orDefault() ?: ""
            }else{
                contentInfo.mobile?.maskPhone() ?: ""
            }
            // Same span layout as the item detail screen: icon, 12dp, number, 10dp, eye icon.
            SpanUtils.with(tvPhoneNum)
                .appendImage(R.mipmap.icon_user_phone, SpanUtils.ALIGN_CENTER)
                .appendSpace(SizeUtils.dp2px(12f))
                .append(phone)
                .appendSpace(SizeUtils.dp2px(10f))
                .appendImage(R.mipmap.icon_eye_normal,SpanUtils.ALIGN_CENTER)
                .create()
            // Tapping anywhere on the phone line passes this activity and viewModel to
            // VipTipPopup.showCustomerService.
            tvPhoneNum.setOnClickNoDelay { VipTipPopup.showCustomerService(this@PublishDetailActivity, viewModel) }
            // Only the exact string "1" selects the sale tag; any other value, null included,
            // shows the recycle tag.
            tvContentTag.text = if (contentInfo.option == "1") "出售内容" else "回收内容"
            // The body is rendered as HTML inside a TextView here, unlike the WebView on the item
            // detail screen.
            tvContent.text = Html.fromHtml(contentInfo.desc.orDefault())
            rvContentImages.adapter = adapter
            // The adapter and layout manager are set before setup() and before any data is given
            // to the adapter.
            rvContentImages.layoutManager = LinearLayoutManager(this@PublishDetailActivity)
            rvContentImages.setup()
            val descImage = contentInfo.descImage.orDefault()
            // descImage is a comma-separated list of image addresses. For example, "a.jpg,b.jpg"
            // gives two rows in rvContentImages. An empty value leaves the list unfilled and hides the
            // bottom divider.
            if(descImage.length>0){
                // descImage is non-empty in this branch, so the ?. calls do not short-circuit. A
                // trailing comma, as in "a.jpg,", gives a second entry that is an empty string.
                val images: MutableList<String>? = contentInfo.descImage?.split(",")?.toMutableList()
                // Splitting a non-empty string always gives at least one element, so this check
                // mainly satisfies the nullable type.
                if(!images.isNullOrEmpty()){
                    adapter.setList(images)
                }
            }else{
                // The divider is hidden only when there are no images.
                bottomLine.viewGone()
            }
        }
    }

    /**
     * Bound to the title bar's back icon and ends the activity.
     */
    private fun onBackClick(v: View?) = finish()
}
