/*
 * Shows and edits the cached user's profile. initView fills the avatar, name and id from
 * CacheConfig.userInfoCache. Avatar taps open MediaPicker and keep the picked item in avatarPath.
 * Save sends the edited username and the cached mobile as request bodies, together with
 * avatarPath, to updateUserInfo. A successful update overwrites the cache with the returned user,
 * and when the screen finishes it posts a refresh event so listeners reload the user info.
 */
package com.ixtanix.module_mine.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.misc.CacheConfig
import app.misc.ImageLoader
import app.misc.MediaPicker
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivityUserInfoBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import databinding.BR
import eventbus.EventBus
import okhttp3.RequestBody

@Route(path = "/mine/user_info")
class UserInfoActivity : BaseSupportRepoActivity<ActivityUserInfoBinding, MineViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun createViewModel(): MineViewModel {
        val factory: MineViewModelFactory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory).get(MineViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initViewObservable() {
        viewModel.liveEvents.userInfo.observe(this, Observer {
            showToast("修改成功")
            // Replacing the cached user lets a later Save, and any screen reading the cache, see
            // the updated data; the event value is asserted non-null.
            CacheConfig.userInfoCache.save(it!!)
        })
        viewModel.errorLiveData.observe(this, Observer {
            showToast(it.message)
        })
    }

    /**
     * Does nothing when no user is cached, leaving the fields as the layout defines them.
     */
    private fun refreshUserInfo() {
        val user = CacheConfig.userInfoCache.get()
        user?.let {
            ImageLoader.load(this, binding.ivAvatar, it.image)
            binding.etInputUserName.setText(it.username.orDefault())
            binding.tvUserId.setText(it.userId.orDefault())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(titleBar) {
            setTitle("个人信息")
            setIcon(R.mipmap.icon_left_back)
        }
        refreshUserInfo()
        // The avatar image and the select-avatar text open the same picker and handle the result
        // identically.
        binding.ivAvatar.setOnClickNoDelay {
            MediaPicker.pickMedia(it) { mediaitem ->
                avatarPath = mediaitem
                ImageLoader.load(this, binding.ivAvatar, mediaitem)
            }
        }
        binding.tvSelectAvatar.setOnClickNoDelay {
            MediaPicker.pickMedia(it) { mediaitem ->
                avatarPath = mediaitem
                ImageLoader.load(this, binding.ivAvatar, mediaitem)
            }
        }
        binding.tvSave.setOnClickNoDelay {
            // Read again at save time, so the mobile and id come from the latest cached user;
            // nothing is sent when none is cached.
            val user = CacheConfig.userInfoCache.get()
            if (user != null) {
                val params: HashMap<String, RequestBody> = hashMapOf()
                // A null media type creates parts with no content type; only the name comes from
                // the edit field.
                params["username"] = RequestBody.create(null, username.orDefault())
                params["mobile"] = RequestBody.create(null, user.mobile.orDefault())
                // avatarPath holds the last picked item, or its initial value if nothing was
                // picked.
                viewModel.updateUserInfo(user.userId.orDefault(), params, avatarPath)
            }
        }
    }

    /**
     * Written by both picker callbacks and read only when saving.
     */
    private var avatarPath = ""
    private val username: String get() = binding.etInputUserName.text.toStr()

    override fun onDestroy() {
        super.onDestroy()
    }

    // Tells listeners to reload the user info
    override fun onFinishActivity() {
        // Posted on every finish, whether or not anything was saved.
        EventBus.get<Int>("KEY_REFRESH_USER_INFO").post(0)
    }
}
