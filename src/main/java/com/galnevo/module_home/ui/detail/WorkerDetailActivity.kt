/*
 * Shows an information detail screen with a title bar, a styled title label, a phone line and a
 * vertical image list; unlike the sale screen, it reads no intent extras. Tapping the phone line
 * either opens VipTipPopup at once with the number held in CacheConfig.customerServiceCache, or
 * calls viewModel.callCustomerService. The reply to that request comes back through
 * uiEvents.serviceInfo, observed in initViewObservable, which opens the same popup.
 */
package com.galnevo.module_home.ui.detail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TextStyler
import app.config.StatusBarRes
import app.misc.CacheConfig
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.PublishDetailAdapter
import com.galnevo.module_home.databinding.ActivityWorkerDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.VipTipPopup
import databinding.BR

@Route(path = "/home/item/worker/detail")
class WorkerDetailActivity : BaseSupportRepoActivity<ActivityWorkerDetailBinding, HomeViewModel>() {

    /**
     * Rows use the item_worker_detail layout; nothing in this screen fills the adapter with data.
     */
    val adapter by lazy { PublishDetailAdapter(R.layout.item_worker_detail) }

    override fun createViewModel(): HomeViewModel {
        val application = CustomBaseApplication.getInstance()
        val viewModelFactory = HomeViewModelFactory.getInstance(application)
        // Forces the factory non-null, so a null from getInstance throws when the view model is
        // created.
        return ViewModelProvider(this, viewModelFactory!!).get(HomeViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Receives the customer service number requested from the phone-line tap and opens a popup
        // that can be closed only from within; a null number becomes an empty string.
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
        ImmersionBar.with(this@WorkerDetailActivity)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding.titleBar.apply {
            setTitle("信息详情")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener {
                finish()
            }
        }

        // The label text "标题：" and the green color are handed to TextStyler together with the
        // title view.
        TextStyler.setLabelStyle(
            arrayOf(mBinding.titleText),
            "标题：",
            getColor2(R.color.color_31b16c)
        )

        // Uses the same layout as the sale screen's phone line: phone icon, 12dp gap, a fixed
        // number text, 10dp gap, eye icon.
        SpanUtils.with(binding.tvPhoneNum).appendImage(R.mipmap.icon_user_phone, SpanUtils.ALIGN_CENTER)
            .appendSpace(SizeUtils.dp2px(12f))
            .append("155****8888")
            .appendSpace(SizeUtils.dp2px(10f))
            .appendImage(R.mipmap.icon_eye_normal, SpanUtils.ALIGN_CENTER)
            .create()

        // Show the cached customer service number if present, otherwise request it
        binding.tvPhoneNum.setOnClickNoDelay {
            // A non-empty cached number opens the popup at once; an empty one triggers a request
            // whose reply is handled in initViewObservable.
            val phoneNum = CacheConfig.customerServiceCache.value
            if (phoneNum.isNotEmpty()) {
                // The popup settings match those in the serviceInfo observer, so the cached path
                // and the requested path show the same dialog.
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(VipTipPopup(this).apply {
                        mCustomerService = phoneNum
                    }).show()
            } else {
                viewModel.callCustomerService()
            }
        }

        mBinding.contentImageList.apply {
            adapter = this@WorkerDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@WorkerDetailActivity)
            setup()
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

    override fun getLayoutId(): Int = R.layout.activity_worker_detail

    override fun initVariableId(): Int = BR.viewModel

}
