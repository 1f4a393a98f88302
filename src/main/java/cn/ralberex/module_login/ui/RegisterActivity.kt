package cn.ralberex.module_login.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import binding.BindingIds

import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.RegisterReqData
import cn.ralberex.module_base.dialog.PrivacyPolicePopup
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

import navigation.navigate

@Route(path = "/login/register")
class RegisterActivity :
    BaseSupportRepoActivity<ActivityRegisterBinding, LoginViewModel>(), CountdownHandler.Callback {

    private var handler: CountdownHandler? = null

    /**
     * Each getter reads the field's current text on every access, so validation and the request
     * body always see what is typed at that moment.
     */
    private val getPhone: String
        get() = mBinding.etPhone.text.toStr()

    private val getVerifyCode: String
        get() = mBinding.etVerifyCode.text.toStr()

    private val getPassword: String
        get() = mBinding.etPassword.text.toStr()

    private val getConfirmPassword: String
        get() = mBinding.etConfirmPassword.text.toStr()

    private val getInviteCode: String
        get() = mBinding.etInviteCode.text.toStr()

    override val countdownView: TextView
        get() = mBinding.tvGetCode

    // Accepting in the popup ticks the agreement checkbox
    private val privacyPopupLazy = lazy {
        PrivacyPolicePopup(this) { mBinding.cbAgreement.isChecked = true }
    }

    private val privacyPopup: PrivacyPolicePopup
        get() = privacyPopupLazy.value

    override fun createViewModel(): LoginViewModel {
        // The `!!` throws if the factory lookup returns null, so the view model is never built
        // without a factory.
        val factory = LoginViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory)[LoginViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BindingIds.viewModel
    }

    override fun onContentAreaLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun useImmersionBar(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initView() {}

    override fun immersionBarInit() {
        ImmersionBar.with(this)
            .S2()
            .u1(false)
            .D2(true, 0.2f)
            .P0()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        titleBar.apply {
            setIcon(R.mipmap.icon_left_back)
            setTitle("注册")
        }

        // A code request needs only a valid phone number; the rest of the form is not checked
        // here.
        mBinding.tvGetCode.onClickNoDelay {
            if (validatePhone()) {
                viewModel.sendCode(getPhone)
            }
        }

        mBinding.tvSubmit.onClickNoDelay {
            KeyboardUtils.k(it)
            // The form is validated before the agreement check, so the privacy popup only appears
            // once every field passes.
            if (!validateForm()) {
                return@onClickNoDelay
            }
            if (!mBinding.cbAgreement.isChecked) {
                // Accepting the popup only ticks the checkbox; it does not submit, so the user has
                // to tap submit again.
                XPopup.Builder(this).asCustom(privacyPopup).Y0()
            } else {
                // The arguments are positional, so their order must match the RegisterReqData
                // constructor.
                val jsonStr = GsonUtils.toJson(
                    RegisterReqData(
                        getPhone,
                        getPassword,
                        getConfirmPassword,
                        getVerifyCode,
                        getInviteCode,
                    ),
                )
                viewModel.register(
                    jsonStr!!,
                )
            }
        }

        SpanUtils.with(mBinding.tvAgreement)
            .a("我已阅读并同意")
            .a("《用户协议》")
            .setClickSpan(getColor2(this, R.color.color_1ee253), true) {
                navigate("https://app.example/static/UserAgreement.html")
            }
            .a("和")
            .a("《隐私政策》")
            .setClickSpan(getColor2(this, R.color.color_1ee253), true) {
                navigate("https://app.example/static/yin.html")
            }
            .p()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = CountdownHandler(this)
    }

    override fun onDestroy() {
        // Pending delayed messages are removed before the handler is dropped, so no countdown tick
        // reaches a destroyed activity.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    private fun startCountdown(view: TextView) {
        // The button is disabled so repeated taps cannot request another code while the countdown
        // runs.
        view.isEnabled = false
        // The `!!` relies on onCreate having already created the handler. This runs only from the
        // send-code observer, which is registered on a live activity.
        val msg = handler!!.obtainMessage().apply {
            arg1 = 0
            arg2 = 1
            what = 88888
            obj = 60_000
        }
        // The first countdown message is delivered one second after the code is sent.
        handler?.sendMessageDelayed(msg, 1000)
    }

    override fun registerObserver() {
        super.registerObserver()
        viewModel.events.sendCodeSuccessEvent.observe(this) {
            "验证码短信发送成功".toast()
            startCountdown(mBinding.tvGetCode)
        }
        viewModel.events.registerSuccessEvent.observe(this) {
            "注册成功！".toast()
            finish()
        }
        // Any error the view model reports is shown as a toast, whether it came from sending the
        // code or from registering.
        viewModel.errorLiveData.observe(this) { error ->
            error.message.toast()
        }
    }

    private fun validatePhone(): Boolean {
        return if (getPhone.isNullOrEmpty()) {
            "请输入手机号码".toast()
            false
        } else if (!RegexUtils.n(getPhone)) {
            "您输入的手机号码格式不正确".toast()
            false
        } else {
            true
        }
    }

    /**
     * The first failing check wins and only its message is shown. Empty fields are checked first,
     * then the phone format, then whether the two passwords match. For example, if both passwords
     * are empty, only the password prompt appears.
     */
    private fun validateForm(): Boolean {
        return when {
            TextUtils.isEmpty(getPhone) -> {
                "请输入手机号码".toast()
                false
            }
            TextUtils.isEmpty(getPassword) -> {
                "请输入您的新密码".toast()
                false
            }
            TextUtils.isEmpty(getConfirmPassword) -> {
                "请再次输入您的新密码".toast()
                false
            }
            TextUtils.isEmpty(getVerifyCode) -> {
                "请输入短信验证码".toast()
                false
            }
            !RegexUtils.n(getPhone) -> {
                "您输入的手机号码格式不正确".toast()
                false
            }
            getPassword != getConfirmPassword -> {
                "您输入的两次密码不一致,请重新输入".toast()
                false
            }
            else -> {
                true
            }
        }
    }
}
