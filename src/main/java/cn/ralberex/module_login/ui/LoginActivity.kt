/*
 * Shows the login screen and turns a successful login into cached session data and a jump to the
 * main page. On start it clears earlier session keys. Taps on the login button are checked against
 * the input rules and the agreement checkbox before the view model is called. The observers set up
 * in initData handle the view model's success, error and status results. A success stores login
 * info, user info and token, then closes this screen.
 */
package cn.ralberex.module_login.ui

import app.base.ViewExtensions
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base.StringFormatter
import app.misc.CacheConfig
import app.misc.MmkvStore
import app.misc.RouteNavigator
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.syneren.exe.ui.PrivacyPolicePopup
import cn.ralberex.module_login.R
import cn.ralberex.module_login.databinding.ActivityLoginBinding
import cn.ralberex.module_login.model.LoginViewModel
import cn.ralberex.module_login.model.LoginViewModelFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import common.ViewExt.getColorCompat

/**
 * 登录Acitivity
 */
@Route(path = "/login/home")
class LoginActivity :
    BaseSupportRepoActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * 隐私协议弹窗，同意后勾选协议
     */
    private val privacyPopup: PrivacyPolicePopup by lazy {
        // Built on first use and then reused; agreeing only ticks the checkbox, so the user must
        // tap login again.
        PrivacyPolicePopup(this, { binding.cbAgreement.isChecked = true })
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        // Leaves only the newest activity alive before setup goes on; returning true lets it go
        // on.
        ActivityUtils.finishAllActivitiesExceptNewest()
        return true
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initVariableId(): Int {
        // Layout variable that receives the view model, so the layout's bindings can reach it.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * 创建页面的 ViewModel
     *
     * @return LoginViewModel
     */
    override fun createViewModel(): LoginViewModel {

        // The factory comes from the application singleton; the !! throws if getInstance returns
        // null.
        val application = CustomBaseApplication.getInstance()
        // 第一步：获取 ViewModel 工厂
        val factory = LoginViewModelFactory.getInstance(application)!!
        // 第二步：ViewModel 的存储者为当前页面
        val viewModelStoreOwner: ViewModelStoreOwner = this
        // 第三步：获取页面的ViewModel
        return ViewModelProvider(viewModelStoreOwner, factory)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes every other activity so this screen is the only one left.
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
        setSwipeBackEnabled(false)
    }

    /**
     * The keys are removed each time the screen becomes visible again, such as on return from
     * register or forgot password, and before super.onStart runs.
     */
    override fun onStart() {
        // 清除登录相关缓存
        MmkvStore.shared?.removeKeys(
            arrayOf(
                "mmkv_oauth_token",
                "mmkv_login_info",
                "mmkv_user_token",
                "mmkv_has_admin",
                "mmkv_has_vip",
            )
        )
        super.onStart()
    }

    /**
     * On login success the steps run in order: close loading, save login info, save user info,
     * save formatted token, open main, finish.
     */
    override fun initData() {
        super.initData()
        // 监听登陆状态
        viewModel.events.loginEvent.observe(this) { loginInfoBean ->
            // 取消进度框
            dismissLoading()
            // 保存登录信息
            CacheConfig.loginInfoCache.save(loginInfoBean)
            // 保存用户信息
            loginInfoBean.userInfo?.let {
                // A null userInfo skips this save, but the login and token saves still happen.
                CacheConfig.userInfoCache.save(it)
            }
            // 存取 token
            CacheConfig.userTokenCache.save(StringFormatter.formatToken(this, loginInfoBean.token))
            // 跳转首页
            RouteNavigator.navigate("/app/page/main")
            // 关闭
            finish()
        }
        // 异常信息
        viewModel.errorLiveData.observe(this) { e ->
            ViewExtensions.showToast(this, e.message, false)
        }
        // Any status emission closes the loading dialog, whatever its value.
        viewModel.statusLiveData.observe(this) {
            // 取消进度框
            dismissLoading()
        }
    }

    /**
     * 检查输入
     */
    private fun checkInput(): Boolean {
        // The checks run in order and the first failure shows its toast; values are trimmed, so "
        // 1234567 " fails the length check at 7 characters.
        if (this.username.isEmpty()) {
            ViewExtensions.showToast(this, "请输入用户名或手机号", false)
            return false
        }
        if (this.password.isEmpty()) {
            ViewExtensions.showToast(this, "请输入您的登录密码", false)
            return false
        }
        if (this.password.length < 8) {
            ViewExtensions.showToast(this, "您输入的密码格式不正确", false)
            return false
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The register and forgot password screens are opened on top of this one.
        binding.tvRegister.setOnClickNoDelay {
            RouteNavigator.navigate("/login/register")
        }

        binding.tvForgetPassword.setOnClickNoDelay {
            RouteNavigator.navigate("/login/forget_password")
        }

        // Builds the agreement text with two colored, clickable spans.
        SpanUtils.with(binding.tvAgreement)
            .append(
                "我已阅读并同意"
            )
            .append("《用户协议》")
            .setClickSpan(
                getColorCompat(R.color.color_1ee253),
                true,
                ::openUserAgreement
            )
            .append(
                "和"
            )
            .append("《隐私政策》")
            .setClickSpan(getColorCompat(R.color.color_1ee253), true, ::openPrivacyPolicy)
            .create()

        // The keyboard is hidden first, then input is checked, then the agreement, and only then
        // is the login request made.
        binding.tvLogin.setOnClickNoDelay {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(it)
            // 检查输入
            if (!checkInput()) {
                return@setOnClickNoDelay
            }
            if (!binding.cbAgreement.isChecked) {
                // 弹出隐私弹窗
                XPopup.Builder(this@LoginActivity).asCustom(privacyPopup).show()
                return@setOnClickNoDelay
            }
            viewModel.login(this.username, this.password)
        }
    }

    /**
     * Read from the field on each access, so it reflects the current text.
     */
    private val username get() = binding.etUsername.text.toString().trim()

    private val password get() = binding.etPassword.text.toString().trim()

    /**
     * 打开用户协议
     */
    private fun openUserAgreement(view: View) {
        // The view argument is unused; it is needed to match the click span callback.
        RouteNavigator.navigate("https://app.example/static/UserAgreement.html")
    }

    /**
     * 打开隐私政策
     */
    private fun openPrivacyPolicy(view: View) {
        RouteNavigator.navigate("https://app.example/static/yin.html")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun isSupportSwipeBack(): Boolean {
        // Matches setSwipeBackEnabled(false) in onCreate, so swipe back stays off.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
