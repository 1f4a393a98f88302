/*
 * Shows the details of one sale listing that arrives as a NewsInfoData extra: title, cover image,
 * opening hours, address, phone line, HTML description and a vertical list of description images.
 * Launcher.start stores the bean under "EXTRA_DATA_BEAN", and the lazy dataBean reads it back with
 * the same key. Tapping the phone line hands off to VipTipPopup.showCustomerService with the view
 * model. A service number that arrives through uiEvents.serviceInfo opens a VipTipPopup, and view
 * model errors are shown as toasts.
 */
package com.galnevo.module_home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.StatusBarRes
import app.misc.ImageLoader
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.CompanyDetailAdapter
import com.galnevo.module_home.databinding.ActivitySaleDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.VipTipPopup
import databinding.BR

@Route(path = "/home/fragent/sale_detail")
class SaleDetailActivity : BaseSupportRepoActivity<ActivitySaleDetailBinding, HomeViewModel>() {

    /**
     * Falls back to an empty NewsInfoData when the extra is missing or is not a NewsInfoData, so
     * initView always has a bean and each missing field renders as an empty string.
     */
    val dataBean by lazy {
        val extra = intent.getSerializableExtra("EXTRA_DATA_BEAN")
        (extra as? NewsInfoData) ?: NewsInfoData()
    }
    val adapter by lazy { CompanyDetailAdapter() }

    override fun createViewModel(): HomeViewModel {
        val application = CustomBaseApplication.getInstance()
        val viewModelFactory = HomeViewModelFactory.getInstance(application)
        // The factory result is forced non-null, so a null from getInstance throws at the moment
        // the view model is created.
        return ViewModelProvider(this, viewModelFactory!!).get(HomeViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Back presses and outside touches are both disabled, so the popup can only be closed from
        // inside itself; a null phone number becomes an empty string.
        viewModel.uiEvents.serviceInfo
            .observe(this) { data: CustomerServiceData ->
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(VipTipPopup(this).apply {
                        mCustomerService = data.phoneNum.orEmpty()
                    }).show()
            }
        viewModel.errorLiveData.observe(this) { it.message.showToast() }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this@SaleDetailActivity)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding.titleBar.apply {
            setTitle("出售详情")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener {
                finish()
            }
        }

        SpanUtils.with(binding.tvTitle)
            .append("标题：").setForegroundColor(getColor2(R.color.color_31b16c))
            .append("${dataBean.title.orEmpty()}")
            .create()

        ImageLoader.load(this, mBinding.ivTopImg, dataBean.image)

        mBinding.tvOpenTime.text = "营业时间：${dataBean.time.orEmpty()}"
        // The address parts are joined with no separator; for example province "A", city "B",
        // district "C" and detail "D" give "ABCD".
        mBinding.tvAddressInfo.text =
            "${dataBean.province.orEmpty()}${dataBean.city.orEmpty()}${dataBean.district.orEmpty()}${dataBean.detail.orEmpty()}"
        // The phone line is laid out as phone icon, 12dp gap, number, 10dp gap, eye icon.
        SpanUtils.with(binding.tvPhoneNum).appendImage(R.mipmap.icon_user_phone, SpanUtils.ALIGN_CENTER)
            .appendSpace(SizeUtils.dp2px(12f))
            .append(
                if (dataBean.mobileVisit == 1) {
                    dataBean.mobile?.orEmpty() ?: ""
                } else {
                    dataBean.mobile?.maskPhone() ?: ""
                }
            )
            .appendSpace(SizeUtils.dp2px(10f))
            .appendImage(R.mipmap.icon_eye_normal, SpanUtils.ALIGN_CENTER)
            .create()
        mBinding.tvPhoneNum.setOnClickNoDelay { VipTipPopup.showCustomerService(this, viewModel) }
        // The description is parsed as HTML, so tags in desc are rendered rather than shown as
        // text.
        mBinding.tvContent.text = Html.fromHtml(dataBean.desc.orEmpty())

        mBinding.rvContentImages.apply {
            adapter = this@SaleDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@SaleDetailActivity)
            setup()
        }

        // descImage holds comma-separated image entries, so "a.jpg,b.jpg" becomes two list rows;
        // with no images the list stays empty and the bottom divider is hidden.
        if (dataBean.descImage.orEmpty().isNotEmpty()) {
            val images = dataBean.descImage?.split(",")?.toMutableList()
            if (images.isNullOrEmpty().not()) {
                adapter.setList(images)
            }
        } else {
            mBinding.bottomLine.viewGone()
        }
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return StatusBarRes.color
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun initData() {}

    override fun getLayoutId(): Int = R.layout.activity_sale_detail

    override fun initVariableId(): Int = BR.viewModel

    companion object Launcher {
        /**
         * The extra key here must match the one read by dataBean, otherwise the screen shows the
         * empty fallback bean.
         */
        fun start(ctx: Context, infoData: NewsInfoData) {
            val intent = Intent(ctx, SaleDetailActivity::class.java)
            intent.putExtra("EXTRA_DATA_BEAN", infoData)
            ctx.startActivity(intent)
        }
    }

}
