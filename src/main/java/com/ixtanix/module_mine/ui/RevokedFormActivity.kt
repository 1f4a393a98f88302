/*
 * Runs the account-revocation screen, where the user requests a verification code for the cached
 * mobile number, types it, ticks the agreement text and then submits revocation through
 * MineViewModel. Results come back through LiveData observers. A sent-code event starts a
 * countdown on the get-code button through CountdownHandler. A revoke event shows its message,
 * routes to the login home and closes the screen. Errors are shown as toasts. The countdown
 * handler is created in initView and cleared in onFinishActivity, so startCountdown depends on
 * initView having run first.
 */
package com.ixtanix.module_mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import address.picker.CountdownHandler
import app.misc.CacheConfig
import app.misc.RouteNavigator
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivityRevokedFormBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.syneren.exe.ui.PrivacyPolicePopup
import databinding.BR

@Route(path = "/mine/revoked_form")
class RevokedFormActivity : BaseSupportRepoActivity<ActivityRevokedFormBinding, MineViewModel>(), CountdownHandler.CountdownView {
    /**
     * Built lazily on the first confirm tap made without agreement; its callback sets the same
     * selected flag the confirm handler checks, so accepting in the popup lets the next tap go
     * through.
     */
    private val privacyPolicePopup by lazy {
        PrivacyPolicePopup(this) {
            binding.tvPrivacyPolice.setSelected(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_revoked_form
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
        super.initViewObservable()
        // Fires after sendVerifyCode succeeds; the get-code button is disabled and counted down
        // only from here, not on the tap itself.
        viewModel.liveEvents.message.observe(this, Observer {
            showToast("验证码发送成功")
            startCountdown(binding.tvGetCode)
        })
        // Routing to login and then finishing takes the user out of this screen once the account
        // is revoked.
        viewModel.liveEvents.revokedMessage.observe(this, Observer {
            showToast(it)
            RouteNavigator.navigate("/login/home")
            finish()
        })
        viewModel.errorLiveData.observe(this, Observer {
            showToast(it.message)
        })
    }

    private var countdownHandler: CountdownHandler? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must exist before any code-sent event arrives, because startCountdown dereferences it
        // with !!.
        countdownHandler = CountdownHandler(this)
        // Read once, so every later tap uses this snapshot; with no cached user, orDefault
        // supplies the mobile and id values sent.
        val user = CacheConfig.userInfoCache.get()
        with(titleBar) {
            setTitle("账号注销")
            setIcon(R.mipmap.icon_left_back)
        }
        binding.phoneInfoText.text = "验证码发送到手机${user?.mobile.maskPhone()}"
        binding.tvGetCode.setOnClickNoDelay {
            viewModel.sendVerifyCode(user?.mobile.orDefault())
        }
        SpanUtils.with(binding.tvPrivacyPolice).append("我已阅读并同意")
            .append("《用户协议》").setClickSpan(getColor2(R.color.color_1ee253), true) {
                openUserAgreement(it)
            }
            .append("和")
            .append("《隐私政策》").setClickSpan(getColor2(R.color.color_1ee253), true) {
                openPrivacyPolicy(it)
            }
            .create()

        // Confirm is enabled only while the code field is non-empty; agreement is checked
        // separately when it is tapped.
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvConfirm.isEnabled = verifyCodeText.isNotEmpty()
            }

        })
        // The agreement text works as a checkbox through its selected state, which toggles on each
        // tap.
        binding.tvPrivacyPolice.setOnClickNoDelay {
            it.isSelected = !it.isSelected
        }
        binding.tvConfirm.setOnClickNoDelay {
            // Without agreement the popup is shown and the handler returns early, so revokeAccount
            // runs only once the text is selected.
            if (!binding.tvPrivacyPolice.isSelected) {
                XPopup.Builder(this)
                    .asCustom(privacyPolicePopup)
                    .show()
                return@setOnClickNoDelay
            }
            viewModel.revokeAccount(user?.userId.orDefault(), verifyCodeText)
        }
    }

    private fun openUserAgreement(view: View) {
        RouteNavigator.navigate("https://app.example/static/UserAgreement.html")
    }

    private fun openPrivacyPolicy(view: View) {
        RouteNavigator.navigate("https://app.example/static/yin.html")
    }

    /**
     * Gives CountdownHandler the view it updates while counting.
     */
    override fun getCountdownView(): TextView {
        return binding.tvGetCode
    }

    override fun onFinishActivity() {
        // Drops pending countdown messages so none reaches the view after the screen finishes.
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
    }

    // Disables the button and hands the countdown over to the handler
    private fun startCountdown(view: View) {
        view.isEnabled = false
        // The first countdown message is posted one second later; CountdownHandler decides what
        // its arg and obj values mean.
        val msg = countdownHandler!!.obtainMessage()
        msg.arg1 = 0
        msg.arg2 = 1
        msg.what = CountdownHandler.COUNTDOWN_WHAT
        msg.obj = 60000
        countdownHandler?.sendMessageDelayed(msg, 1000)
    }

    /**
     * Reads the field on each access, so the watcher and the confirm tap always see the current
     * text.
     */
    private val verifyCodeText: String get() = binding.etVerifyCode.text.toStr()
}
