/*
 * Shows a merchant detail screen built only from a NewsInfoData passed in the launching intent.
 * The companion start() writes the object under the extra key that the lazy newsInfo reads back.
 * initView() then fills the title bar, header image, text fields, a phone line with icons and an
 * image list from that object. Nothing is loaded afterwards, since initData() is empty, and the
 * view model is used here only so that errors it posts appear as toasts.
 */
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
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.CompanyDetailAdapter
import com.galnevo.module_home.databinding.ActivityCompanyDetailBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import app.misc.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import databinding.BR

@Route(path = "/home/fragment/company_detail")
class CompanyDetailActivity : BaseSupportRepoActivity<ActivityCompanyDetailBinding, HomeViewModel>() {

    /**
     * Read on first access in initView(). If the extra is absent or is not a NewsInfoData, a
     * default-constructed NewsInfoData is used, so the screen still renders with fallback fields.
     */
    private val newsInfo: NewsInfoData by lazy {
        (intent.getSerializableExtra("EXTRA_DATA_BEAN") as? NewsInfoData) ?: NewsInfoData()
    }

    private val adapter: CompanyDetailAdapter by lazy {
        CompanyDetailAdapter()
    }

    companion object {

        /**
         * The extra key must match the one the newsInfo delegate reads, or the screen falls back
         * to an empty object.
         */
        fun start(ctx: Context, infoData: NewsInfoData) {
            val intent = Intent(ctx, CompanyDetailActivity::class.java)
            intent.putExtra("EXTRA_DATA_BEAN", infoData)
            ctx.startActivity(intent)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_detail
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }

    override fun createViewModel(): HomeViewModel {
        val factory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The view model is scoped to this activity. The !! means a null factory ends creation
        // with an exception.
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //标题设置
        binding.titleBar.apply {
            setTitle("商家详情")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener {
                finish()
            }
        }

        ImageLoader.load(this, binding.ivTopImg, newsInfo.image)
        binding.tvTitle.text = newsInfo.title.orDefault()
        binding.tvOpenTime.text = "营业时间：" + newsInfo.time.orDefault()
        // The parts are joined with no separator, so province, city, district and street run
        // together as one string.
        binding.tvAddressInfo.text = (newsInfo.province.orDefault()
                + newsInfo.city.orDefault() + newsInfo.district.orDefault() + newsInfo.detail.orDefault())

        // When mobileVisit is 1 the full number is shown; any other value passes it through
        // maskPhone. A null mobile shows as an empty string in both cases.
        val displayPhone = if (newsInfo.mobileVisit == 1) {
            newsInfo.mobile?.let { it.orDefault() } ?: ""
        } else {
            newsInfo.mobile?.let { it.maskPhone() } ?: ""
        }
        // Builds the phone line as leading icon, a 12dp gap, the number, a 10dp gap and the eye
        // icon. create() sets the result on tvPhoneNum.
        SpanUtils.with(binding.tvPhoneNum)
//            设置前面的图标
            .appendImage(R.mipmap.icon_user_phone, SpanUtils.ALIGN_CENTER).appendSpace(SizeUtils.dp2px(12f))
//            设置后面的内容
            .append(displayPhone).appendSpace(SizeUtils.dp2px(10f))
//            设置后面的图标
            .appendImage(R.mipmap.icon_eye_normal, SpanUtils.ALIGN_CENTER).create()

        // Only the string "1" selects the sale label. Any other value, null included, shows the
        // recycle label.
        binding.tvContentTag.text = if (newsInfo.option == "1") "出售内容" else "回收内容"
        binding.tvContent.text = Html.fromHtml(newsInfo.desc.orDefault())


        binding.rvContentImages.apply {
            // The field is qualified because inside apply the bare name would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@CompanyDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@CompanyDetailActivity)
            setup()
        }

        //设置内容据
        val desc = newsInfo.descImage.orDefault()

        //如果有图片的话则添加
        if (desc.isNotEmpty()) {
            val descImage = newsInfo.descImage
            // descImage holds a comma-separated list, so "a.jpg,b.jpg" yields two entries for the
            // adapter.
            val imageList = descImage?.split(",")?.toMutableList()
            val hasData = !imageList.isNullOrEmpty()
            if (hasData) {
                adapter.setList(imageList)
            }
        } else {
            // With no description images, only the bottomLine view is hidden and the list stays
            // empty.
            binding.bottomLine.viewGone()
        }

    }

    override fun initData() {}

    override fun useEventBus() = false
}
