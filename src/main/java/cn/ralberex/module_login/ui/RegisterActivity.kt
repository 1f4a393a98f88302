/*
 * Runs the registration screen. Phone, code, password, confirmation and invite code are read live
 * from the form fields. The get-code button sends an SMS code request once the phone is valid.
 * Submit first validates the form, then requires the agreement checkbox, and only then sends the
 * fields to the view model as JSON. Observers react to the view model's events: a sent code starts
 * the button countdown, a successful registration closes the screen, and errors are toasted. The
 * countdown handler exists only between onCreate and onDestroy.
 */
package cn.ralberex.module_login.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import databinding.BR

import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.RegisterReqData
import com.syneren.exe.ui.PrivacyPolicePopup
import cn.ralberex.module_login.R
import cn.ralberex.module_login.databinding.ActivityRegisterBinding
import cn.ralberex.module_login.model.LoginViewModel
import cn.ralberex.module_login.model.LoginViewModelFactory

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

import address.picker.CountdownHandler

import app.misc.RouteNavigator

@Route(path = "/login/register")
class RegisterActivity :
    BaseSupportRepoActivity<ActivityRegisterBinding, LoginViewModel>(), CountdownHandler.CountdownView {

    /**
     * Created in onCreate and cleared in onDestroy, so countdown messages cannot reach this screen
     * after it is gone.
     */
    private var handler: CountdownHandler? = null

    /**
     * Each read takes the field's current text, so validation and the request always see what is
     * on screen at that moment.
     */
    private val phone: String
        get() = binding.etPhone.text.orDefault()

    private val verifyCode: String
        get() = binding.etVerifyCode.text.orDefault()

    private val password: String
        get() = binding.etPassword.text.orDefault()

    private val confirmPassword: String
        get() = binding.etConfirmPassword.text.orDefault()

    private val inviteCode: String
        get() = binding.etInviteCode.text.orDefault()

    override fun getCountdownView(): TextView = binding.tvGetCode

    // Accepting in the popup ticks the agreement checkbox
    private val privacyPopup: PrivacyPolicePopup by lazy {
        PrivacyPolicePopup(this) { mBinding.cbAgreement.isChecked = true }
    }

    override fun createViewModel(): LoginViewModel {
        // The !! throws if the factory instance is null.
        val factory = LoginViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory)[LoginViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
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
            setIcon(R.mipmap.icon_left_back)
            setTitle("注册")
        }

        // A code request needs only a valid phone number; the rest of the form is not checked
        // here.
        // An invite code handed over by the QR scan screen fills the form.
        binding.etInviteCode.setText(intent.getStringExtra("EXTRA_DATA_ID").orDefault())

        binding.tvGetCode.setOnClickNoDelay {
            if (validatePhone()) {
                viewModel.sendCode(phone)
            }
        }

        // The form check runs before the agreement check, so the privacy popup only appears for an
        // otherwise valid form. Accepting the popup only ticks the checkbox, so the user must tap
        // submit again to register.
        binding.tvSubmit.setOnClickNoDelay {
            KeyboardUtils.hideSoftInput(it)
            if (!validateForm()) {
                return@setOnClickNoDelay
            }
            if (!mBinding.cbAgreement.isChecked) {
                XPopup.Builder(this).asCustom(privacyPopup).show()
            } else {
                // The arguments are positional, so their order must match the RegisterReqData
                // constructor parameters.
                val jsonStr = GsonUtils.toJson(
                    RegisterReqData(
                        phone,
                        password,
                        confirmPassword,
                        verifyCode,
                        inviteCode,
                    ),
                )
                // The !! throws if Gson returns null for the request object.
                viewModel.register(
                    jsonStr!!,
                )
            }
        }

        // Each setClickSpan applies to the text appended just before it, so only the two bracketed
        // titles are tappable links.
        SpanUtils.with(mBinding.tvAgreement)
            .append("我已阅读并同意")
            .append("《用户协议》")
            .setClickSpan(getColor2(R.color.color_1ee253), true) {
                RouteNavigator.navigate("https://app.example/static/UserAgreement.html")
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(getColor2(R.color.color_1ee253), true) {
                RouteNavigator.navigate("https://app.example/static/yin.html")
            }
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = CountdownHandler(this)
    }

    override fun onDestroy() {
        // Passing null removes every pending message, including countdown ticks already queued.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Disables the button and queues the first tick one second later. CountdownHandler interprets
     * the message fields and the 60_000 value.
     */
    private fun startCountdown(view: TextView) {
        view.isEnabled = false
        val msg = handler!!.obtainMessage().apply {
            arg1 = 0
            arg2 = 1
            what = CountdownHandler.COUNTDOWN_WHAT
            obj = 60_000
        }
        handler?.sendMessageDelayed(msg, 1000)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The countdown only starts after the send succeeds, so the button stays enabled while the
        // request is pending.
        viewModel.events.codeEvent.observe(this) {
            "验证码短信发送成功".showToast()
            startCountdown(mBinding.tvGetCode)
        }
        viewModel.events.registerEvent.observe(this) {
            "注册成功！".showToast()
            finish()
        }
        viewModel.errorLiveData.observe(this) { error ->
            error.message.showToast()
        }
    }

    /**
     * The empty check runs first, so an empty field gets the "enter phone" toast rather than the
     * format message.
     */
    private fun validatePhone(): Boolean {
        return if (phone.isNullOrEmpty()) {
            "请输入手机号码".showToast()
            false
        } else if (!RegexUtils.isMobileExact(phone)) {
            "您输入的手机号码格式不正确".showToast()
            false
        } else {
            true
        }
    }

    /**
     * The first failing check wins and shows one toast. All emptiness checks run before the phone
     * format and password match checks. For example, an empty password together with a malformed
     * phone only reports the missing password.
     */
    private fun validateForm(): Boolean {
        return when {
            TextUtils.isEmpty(phone) -> {
                "请输入手机号码".showToast()
                false
            }
            TextUtils.isEmpty(password) -> {
                "请输入您的新密码".showToast()
                false
            }
            TextUtils.isEmpty(confirmPassword) -> {
                "请再次输入您的新密码".showToast()
                false
            }
            TextUtils.isEmpty(verifyCode) -> {
                "请输入短信验证码".showToast()
                false
            }
            !RegexUtils.isMobileExact(phone) -> {
                "您输入的手机号码格式不正确".showToast()
                false
            }
            // The comparison is exact, so any difference between the two fields, including
            // whitespace, is a mismatch.
            password != confirmPassword -> {
                "您输入的两次密码不一致,请重新输入".showToast()
                false
            }
            else -> {
                true
            }
        }
    }
}
