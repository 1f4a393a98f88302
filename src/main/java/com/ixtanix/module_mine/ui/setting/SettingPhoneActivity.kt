/*
 * Lets the user change their mobile number. The code button checks the typed number and asks the
 * view model to send an SMS code. The confirm button checks the number and the code, then sends
 * username, mobile and sms_code as request bodies together with the cached user id. Observers on
 * the view model react to the results: a message event starts a countdown on the code button
 * through CountdownHandler, a userInfo event caches the returned user and closes the screen, and
 * errors show a toast. The handler is created in onCreate and cleared in onDestroy.
 */
package com.ixtanix.module_mine.ui.setting

import app.base.ViewExtensions
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import address.picker.CountdownHandler
import app.misc.CacheConfig
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivitySettingPhoneBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import databinding.BR
import com.gyf.immersionbar.ImmersionBar
import eventbus.EventBus
import okhttp3.RequestBody

/**
 * 功    能：修改手机号
 */
@Route(path = "/mine/setting/phone")
class SettingPhoneActivity : BaseSupportRepoActivity<ActivitySettingPhoneBinding, MineViewModel>(), CountdownHandler.CountdownView {

    private var timerHandler: CountdownHandler? = null

    override fun createViewModel():MineViewModel {
        val mFactory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, mFactory!!).get(MineViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Every emission is taken as a successful send and its value is ignored, so each emission
        // shows the toast and starts a new countdown.
        viewModel.liveEvents.message.observe(this) {
            ViewExtensions.showToast(this, "验证码发送成功")
            startCountdown(binding.tvGetCode)
        }

        viewModel.liveEvents.userInfo.observe(this) {
            ViewExtensions.showToast(this, "修改成功")
            // The returned user is cached before finish(), so screens that read userInfoCache
            // afterwards see the new number.
            CacheConfig.userInfoCache.save(it)
            finish()
        }

        viewModel.errorLiveData.observe(this) {
            ViewExtensions.showToast(this,  it.message)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        titleBar.apply {
            setTitle("修改手机号")
            setIcon(R.mipmap.icon_left_back)
        }


        // The empty check runs before the format check so that an empty field gets its own
        // message; only a number that passes both checks is sent.
        binding.tvGetCode.setOnClickNoDelay {
            when{
                getPhone().isEmpty() -> ViewExtensions.showToast(this, "请输入您的手机号码")

                !RegexUtils.isMobileExact(getPhone()) -> showToast("您输入的手机号码格式不正确")

                else ->	viewModel.sendVerifyCode(getPhone())
            }
        }

        setOnClickNoDelay(binding.tvConfirm) {
            if(!isInputValid()) return@setOnClickNoDelay
            // If no user is cached, the tap does nothing and shows no message.
            val user = CacheConfig.userInfoCache.get() ?: return@setOnClickNoDelay
            val map = HashMap<String, RequestBody>()
            // A null media type is passed, so each part carries only the string content.
            map["username"] = RequestBody.create(null, user.username.orDefault())
            map["mobile"] = RequestBody.create(null, getPhone())
            map["sms_code"] = RequestBody.create(null, getSmsCode())
            viewModel.updateUserInfo(user.userId.orDefault(), map, "")
        }


    }

    override fun checkParams(savedInstanceState: Bundle?) = true

    override fun initVariableId() = BR.viewModel

    override fun getLayoutId() = R.layout.activity_setting_phone

    override fun getCountdownView(): TextView {
        return binding.tvGetCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startCountdown dereferences the handler with !!, so it must be created here before any
        // message event is handled.
        timerHandler = CountdownHandler(this)
    }

    /**
     * The button is disabled and the first message is posted one second later; obj carries 60000
     * (60 * 1000) for CountdownHandler to read.
     */
    private fun startCountdown(textView: TextView) {
        textView.isEnabled = false
        val message = timerHandler!!.obtainMessage()
        message.arg1 = 0
        message.arg2 = 1
        message.what = CountdownHandler.COUNTDOWN_WHAT
        message.obj = 60 * 1000
        timerHandler?.sendMessageDelayed(message, (1 * 1000).toLong())
    }

    override fun onDestroy() {
        if (timerHandler != null) {
            // A null token removes every pending callback and message, so no countdown tick
            // reaches the view after the activity is destroyed.
            timerHandler!!.removeCallbacksAndMessages(null)
            timerHandler = null
        }
        super.onDestroy()
    }

    /**
     * Checks run in a fixed order: empty phone, then empty code, then phone format. The first
     * failure shows its toast and returns false, so at most one toast appears per tap.
     */
    private fun isInputValid(): Boolean {
        return when {
            getPhone().isEmpty() -> {
                ViewExtensions.showToast(this, "请输入您的新手机号码")
                false
            }
            getSmsCode().isEmpty() -> {
                ViewExtensions.showToast(this, "请输入您的验证码")
                false
            }
            !RegexUtils.isMobileExact(getPhone()) -> {
                ViewExtensions.showToast(this, "您输入的手机号码格式不正确")
                false
            }
            else -> true
        }
    }

    private fun getPhone(): String {
        // Trimming means spaces around the number neither fail the regex nor get sent.
        return binding.etInputPhone.text.toStr().trim()
    }

    private fun getSmsCode(): String {
        return binding.etVerifyCode.text.toStr().trim()
    }

    override fun sendRefreshUserInfoEvent() {
        // Posts 0 on the KEY_REFRESH_USER_INFO channel for its subscribers.
        EventBus.get<Int>("KEY_REFRESH_USER_INFO").post(0)
    }
}
