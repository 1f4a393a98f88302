/*
 * Lets the signed-in user change their password. A click on the confirm button first runs
 * passesValidation. It then builds text request parts from the cached user info and the three
 * password fields and sends them through MineViewModel.updateUserInfo. Any userInfo event counts
 * as success and sends the user to the login screen, while errorLiveData messages appear as
 * toasts. Each field is read through a small accessor that maps an input view to its role.
 */
package com.ixtanix.module_mine.ui.setting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import app.misc.CacheConfig
import app.misc.RouteNavigator
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtanix.module_mine.databinding.ActivitySettingPasswordBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import okhttp3.RequestBody

@Route(path = "/mine/password")
class SettingPasswordActivity : BaseSupportRepoActivity<ActivitySettingPasswordBinding, MineViewModel>() {
    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = com.ixtanix.module_mine.R.layout.activity_setting_password

    override fun initViewObservable() {
        super.initViewObservable()

        // The activity navigates to /login/home and then finishes, so pressing back does not
        // return to this form.
        viewModel.liveEvents.userInfo.observe(this) {
            showToast("密码修改成功，请重新登录")
            RouteNavigator.navigate("/login/home")
            finish()
        }

        // Shows the error's message text as it is.
        viewModel.errorLiveData.observe(this) {
            showToast(it.message)
        }
    }

    override fun initImmersionBar() {
        // Uses dark status bar text over a transparent status bar, unlike the settings and VIP
        // screens.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2F).init()
    }

    override fun initData() {
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleBar.setTitle("修改密码")
        titleBar.setIcon(com.ixtanix.module_mine.R.mipmap.icon_left_back)
        binding.tvConfirm.setOnClickNoDelay {
            // Validation shows its own toast, so invalid input just returns and no request is
            // sent.
            if (!passesValidation()) return@setOnClickNoDelay

            // If no user info is cached, the click does nothing and shows no toast.
            val cached = CacheConfig.userInfoCache.get()
            if (cached != null) {
                // Keys are the form field names sent with the request. username and mobile come
                // from the cache and fall back to orDefault when null.
                val parts = HashMap<String, RequestBody>()
                // A null media type gives a body with no Content-Type, and OkHttp encodes the
                // string as UTF-8.
                parts["username"] = RequestBody.create(
                    null,
                    cached.username.orDefault()
                )
                parts["mobile"] = RequestBody.create(
                    null,
                    cached.mobile.orDefault()
                )
                parts["old_password"] =
                    RequestBody.create(null,
                        readOldPassword()
                    )
                parts["password"] =
                    RequestBody.create(null,
                        readNewPassword()
                    )
                parts["repassword"] =
                    RequestBody.create(null,
                        readRepassword()
                    )
                // Success is reported through userInfo, failures through errorLiveData.
                viewModel.updateUserInfo(
                    cached.userId.orDefault(),
                    parts, ""
                )
            }

        }
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(
            CustomBaseApplication.getInstance()
        )
        return ViewModelProvider(
            this,
            factory!!
        ).get(MineViewModel::class.java)
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown: empty old
     * password, empty new password, mismatch, then length. For example, an old password of abc
     * with a new and repeated password of abcdef passes the first three checks and fails on the
     * old password's length.
     */
    private fun passesValidation(): Boolean {
        val oldPassword = readOldPassword()
        return when {
            oldPassword.isEmpty() -> {
                showToast("请输入旧密码")
                false
            }

            readNewPassword().isEmpty() -> {
                showToast("请输入新密码")
                false
            }

            readRepassword() != readNewPassword() -> {
                showToast("两次密码输入不一致")
                false
            }

            // Both passwords need at least 6 characters, so a 5-character new password fails even
            // when the two new entries match.
            readOldPassword().length < 6 -> {
                showToast("旧密码格式不正确")
                false
            }

            readNewPassword().length < 6 -> {
                showToast("新密码格式不正确")
                false
            }

            else -> true
        }
    }

    /**
     * The repeated entry comes from firstPasswordInput, the new password from thirdPasswordInput
     * and the old password from secondPasswordInput. This mapping must stay in step with the
     * layout.
     */
    private fun readRepassword(): String {
        return binding.firstPasswordInput.text.toStr()
    }

    private fun readNewPassword(): String {
        return binding.thirdPasswordInput.text.toStr()
    }

    private fun readOldPassword(): String {
        return binding.secondPasswordInput.text.toStr()
    }
}
