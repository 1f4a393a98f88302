/*
 * Drives a password-reset screen. One click checks the phone locally and asks the view model
 * whether the number is registered. Only a positive answer requests a code, and only the code-sent
 * event starts a countdown through CountdownHandler. A second click validates every field before
 * calling resetPassword, and the reset event closes the screen. The handler lives from initView to
 * onDestroy.
 */
package cn.ralberex.module_login.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import address.picker.CountdownHandler

import databinding.BR

import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_login.R
import cn.ralberex.module_login.databinding.ActivityForgotPasswordBinding
import cn.ralberex.module_login.model.LoginViewModel
import cn.ralberex.module_login.model.LoginViewModelFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 忘记密码页面
 */
@Route(path = "/login/forget_password")
class ForgotPasswordActivity : BaseSupportRepoActivity<ActivityForgotPasswordBinding, LoginViewModel>(),
    CountdownHandler.CountdownView {
    /**
     * Created in initView and cleared in onDestroy; startCountdown dereferences it with !!, so it
     * relies on initView having run.
     */
    private var countdownHandler: CountdownHandler? = null

    override fun getLayoutId(): Int = R.layout.activity_forgot_password
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * No launch extras are needed, so setup always continues.
     */
    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        countdownHandler = CountdownHandler(this)
        titleBar.setIcon(R.mipmap.icon_left_back)
        titleBar.setTitle("找回密码")
        // Only the empty and format checks run here; the code itself is requested later, from the
        // mobileExistsEvent observer.
        setOnClickNoDelay(binding.q) {
            when {
                getPhone().isEmpty() -> {
                    "请输入您的手机号码".showToast()
                }
                !RegexUtils.isMobileExact(getPhone()) -> {
                    "您输入的手机号码格式不正确".showToast()
                }
                else -> viewModel.checkMobileExists(getPhone())
            }
        }
        // resetPassword runs only when validateInput passes; note the argument order: phone, new
        // password, code, confirmation.
        setOnClickNoDelay(binding.p) {
            if (validateInput()) {
                viewModel.resetPassword(
                    getPhone(),
                    getNewPassword(),
                    getVerifyCode(),
                    getConfirmPassword()
                )
            }
        }
    }

    /**
     * This is the same view whose click starts the mobile check, so the countdown is shown on it.
     */
    override fun getCountdownView(): TextView = binding.q

    /**
     * Checks stop at the first failure and show a single toast, in this order: empty phone, empty
     * code, empty new password, mismatch, phone format, length. For example, "abc" against "abcd"
     * reports the mismatch, while a matching 7-character password fails only on the final check.
     */
    private fun validateInput(): Boolean {
        return when {
            getPhone().isEmpty() -> {
                "请输入您的手机号码".showToast()
                return false
            }
            getVerifyCode().isEmpty() -> {
                "请输入您的验证码".showToast()
                return false
            }
            getNewPassword().isEmpty() -> {
                "请输入您的新密码".showToast()
                return false
            }
            getConfirmPassword() != getNewPassword() -> {
                "两次输入的密码不一致".showToast()
                return false
            }
            !RegexUtils.isMobileExact(getPhone()) -> {
                "您输入的手机号码格式不正确".showToast()
                return false
            }
            getNewPassword().length < 8 -> {
                "您输入的密码码格式不正确".showToast()
                return false
            }
            else -> true
        }
    }

    private fun getPhone() = binding.m.text.orDefault()
    private fun getVerifyCode() = binding.o.text.orDefault()
    private fun getNewPassword() = binding.n.text.orDefault()
    private fun getConfirmPassword() = binding.e.text.orDefault()

    // Disables the get-code button and hands the countdown over to the handler
    private fun startCountdown(view: View) {
        view.isEnabled = false
        // The message carries its values to CountdownHandler and is delivered 1000 ms after
        // sending.
        val message = countdownHandler!!.obtainMessage()
        message.arg1 = 0
        message.arg2 = 1
        message.what = CountdownHandler.COUNTDOWN_WHAT
        message.obj = 60000
        countdownHandler?.sendMessageDelayed(message, 1000L)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.events.mobileExistsEvent.observe(this) {
            // True sends a code to the phone field as it reads now, not as it read at click time.
            if (it!!) {
                viewModel.sendCode(getPhone())
            } else {
                "当前手机号还未注册".showToast()
            }
        }
        viewModel.events.codeEvent.observe(this) {
            "验证码发送成功".showToast()
            // The view is disabled only after the send succeeds, so a failed request leaves it
            // clickable.
            startCountdown(binding.q)
        }

        viewModel.events.resetPasswordEvent.observe(this) {
            "修改成功".showToast()
            finish()
        }

        // Any error the view model reports is shown as a toast.
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }

    override fun createViewModel(): LoginViewModel {
        // Uses the application-wide factory instance.
        return ViewModelProvider(this, LoginViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!)
            .get(LoginViewModel::class.java)
    }

    override fun onDestroy() {
        // Dropping queued messages first stops pending countdown ticks from reaching views of a
        // destroyed activity.
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
        super.onDestroy()
    }
}
