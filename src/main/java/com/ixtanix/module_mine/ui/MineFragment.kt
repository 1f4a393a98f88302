/*
 * The "mine" tab. It shows the cached user's avatar, name, masked mobile number and membership
 * state, and wires each menu row to a router path. initView fills the header once from the cache.
 * initData subscribes to KEY_REFRESH_USER_INFO, so updateUserInfo runs again on every post to that
 * key. The update row posts to KEY_UPDATE_VERSION on the event bus instead of checking for updates
 * here. Status bar styling is reapplied each time onVisible runs.
 */
package com.ixtanix.module_mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import eventbus.EventBus
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.FragmentMineBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import app.misc.CacheConfig
import app.misc.ImageLoader
import app.misc.RouteNavigator

/**
 * 我的页面
 */
@Route(path = "/mine/fragment")
class MineFragment : BaseRepoFragment<FragmentMineBinding, MineViewModel>() {

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_mine

    override fun getBindingVariable() = BR.viewModel

    override fun initView() {
        super.initView()

        // This first fill covers startup only; later changes arrive through the
        // KEY_REFRESH_USER_INFO observer.
        updateUserInfo()
        binding.clMineHeader.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/user_info")
        }

        /** 版本信息 **/
        val versionText = AppUtils.getAppVersionName()
        // For example, a version name of 1.2.0 shows 当前版本1.2.0.
        binding.tvVersionInfo.text = "当前版本$versionText"
        /** 版本信息 **/

        binding.tvShowVip.setOnClickNoDelay {
            // This row and tvVipPower lead to the same route.
            RouteNavigator.navigate("/mine/vip_power")
         }
        binding.tvVipPower.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/vip_power")
        }

        binding.tvSetting.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/setting")
        }

        binding.tvPublishList.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/publish_list")
        }

        binding.tvCustomerService.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/customer_service")
        }

        /** 版本更新检查 */
        binding.rlUpdateInfo.setOnClickNoDelay {
            // The posted 0 is only a signal; whatever observes KEY_UPDATE_VERSION performs the
            // check.
            EventBus.get<Int>("KEY_UPDATE_VERSION").post(0)
        }

        // 构建隐私政策Span
        SpanUtils.with(binding.tvPrivacyPolice)
            .append("隐私政策")
            .setClickSpan(requireContext().getColor2(R.color.color_31b16c), true) {
                // Web URLs go through RouteNavigator just like internal paths.
                RouteNavigator.navigate("https://service.example/static/yin.html")
            }.create()

        // 构建用户协议Span
        SpanUtils.with(binding.tvUserAgreement)
            .append("用户协议")
            .setClickSpan(requireContext().getColor2(R.color.color_31b16c), true) {
                RouteNavigator.navigate("https://service.example/static/UserAgreement.html")
            }.create()

    }

    fun updateUserInfo(){
        // With no cached user, get() yields null and the header views keep their current content.
        CacheConfig.userInfoCache.get()?.let {
            ImageLoader.load(requireContext(), binding.ivAvatar, it.image.orDefault(), R.mipmap.icon_avatar_default)
            binding.layoutLogin.tvUsername.text = it.username
            // A null mobile shows empty text; otherwise the number is masked by maskPhone.
            binding.layoutLogin.tvMobile.text = it.mobile?.maskPhone() ?: ""
            // isVip is nullable, and only true counts as member, so null shows 普通用户 and keeps
            // tvShowVip visible.
            binding.layoutLogin.tvUserType.text = if (it.isVip == true) "会员用户" else "普通用户"
            if (it.isVip == true) {
                binding.tvShowVip.viewGone()
            } else {
                binding.tvShowVip.viewShow()
            }
        }
    }

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // Same force-unwrap as in the activity: a null factory throws here.
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun onVisible() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
        super.onVisible()
    }

    override fun initData() {
        super.initData()
        // The posted Int is ignored, and each event just rereads the cache.
        EventBus.get<Int>("KEY_REFRESH_USER_INFO").observe(this) {
            updateUserInfo()
        }
    }
}
