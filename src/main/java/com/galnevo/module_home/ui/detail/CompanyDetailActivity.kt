package com.galnevo.module_home.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.extensions.setupDefaults
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.CompanyDetailAdapter
import com.galnevo.module_home.databinding.ActivityCompanyDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import app.misc.ImageLoader
import util.dp
import variables.BindingVariables

@Route(path = "/home/fragment/company_detail")
class CompanyDetailActivity : BaseSupportRepoActivity<ActivityCompanyDetailBinding, HomeViewModel>() {

    /**
     * A missing or wrongly typed extra falls back to an empty NewsInfoData, so the screen still
     * opens and every field shows its default text.
     */
    private val newsInfo: NewsInfoData by lazy {
        (intent.getSerializableExtra("EXTRA_DATA_BEAN") as? NewsInfoData) ?: NewsInfoData()
    }

    private val adapter: CompanyDetailAdapter by lazy {
        CompanyDetailAdapter()
    }

    companion object {

        /**
         * The extra key must match the one read in newsInfo; NewsInfoData is passed as a
         * Serializable extra.
         */
        fun start(ctx: Context, infoData: NewsInfoData) {
            val intent = Intent(ctx, CompanyDetailActivity::class.java)
            intent.putExtra("EXTRA_DATA_BEAN", infoData)
            ctx.startActivity(intent)
        }
    }

    override fun getVariableId(): Int {
        return BindingVariables.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_detail
    }

    override fun initArgs(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initObserve() {
        super.initObserve()
        getViewModel().getErrorData().observe(this) {
            it.message.showToast()
        }
    }

    override fun createViewModel(): HomeViewModel {
        val factory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getApp())
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.Y2(this).S2().u1(false).D2(true, 0.2f).P0()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //标题设置
        getBinding().titleBar.apply {
            setTitle("商家详情")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener {
                finish()
            }
        }

        ImageLoader.load(this, getBinding().ivTopImg, newsInfo.image)
        getBinding().tvTitle.text = newsInfo.title.orDefaultText()
        getBinding().tvOpenTime.text = "营业时间：" + newsInfo.time.orDefaultText()
        getBinding().tvAddressInfo.text = (newsInfo.province.orDefaultText()
                + newsInfo.city.orDefaultText() + newsInfo.district.orDefaultText() + newsInfo.detail.orDefaultText())

        // When mobileVisit is 1 the full number is shown; any other value passes it through
        // trimText. A null mobile shows as an empty string in both cases.
        val displayPhone = if (newsInfo.mobileVisit == 1) {
            newsInfo.mobile?.let { it.orDefaultText() } ?: ""
        } else {
            newsInfo.mobile?.let { trimText(it) } ?: ""
        }
        // Order matters: phone icon, 12dp gap, number, 10dp gap, then eye icon, all built into one
        // span on tvPhoneNum.
        SpanUtils.b0(getBinding().tvPhoneNum)
//            设置前面的图标
            .c(R.mipmap.icon_user_phone, 2).l(12f.dp)
//            设置后面的内容
            .a(displayPhone).l(10f.dp)
//            设置后面的图标
            .c(R.mipmap.icon_eye_normal, 2).p()

        // Only the string "1" selects the sale label; any other value, null included, shows the
        // recycling label.
        getBinding().tvContentTag.text = if (newsInfo.option == "1") "出售内容" else "回收内容"
        // desc is treated as HTML, so its tags are rendered rather than shown as text.
        getBinding().tvContent.text = Html.fromHtml(newsInfo.desc.orDefaultText())


        getBinding().rvContentImages.apply {
            adapter = this@CompanyDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@CompanyDetailActivity)
            setupDefaults(this)
        }

        //设置内容据
        val desc = newsInfo.descImage.orDefaultText()

        //如果有图片的话则添加
        if (desc.isNotEmpty()) {
            // descImage is a comma-separated list, so "a.jpg,b.jpg" gives two adapter items. A
            // trailing comma yields an empty last entry.
            val descImage = newsInfo.descImage
            val imageList = descImage?.split(",")?.toMutableList()
            val hasData = !imageList.isNullOrEmpty()
            if (hasData) {
                adapter.setNewData(imageList)
            }
        } else {
            // With no images the divider above the image list is hidden.
            getBinding().bottomLine.viewGone()
        }

    }

    override fun initData() {}

    override fun useEventBus() = false
}
