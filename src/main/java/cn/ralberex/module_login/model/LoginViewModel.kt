/*
 * Runs the login module's account requests and hands their results to the screen. Each method
 * calls launchRequest with one repository call and stores the response's data in one field of the
 * events holder, which the screen observes. Every method except checkMobileExists first shows a
 * progress dialog. Errors are dropped, except in sendCode, which shows them as a toast.
 */
package cn.ralberex.module_login.model

import android.app.Application
import cn.ralberex.module_base.base.binding.BaseRepoViewModel
import cn.ralberex.module_base.bean.LoginInfoBean
import cn.ralberex.module_base.bean.UserInfoBean
import cn.ralberex.module_login.repository.LoginRepository
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class LoginViewModel(applicationCustom: Application, mRepository: LoginRepository):BaseRepoViewModel<LoginRepository>(applicationCustom,mRepository) {
    val events = UiEvents()

    /**
     * Keeps one SingleLiveEvent per request kind, so each result type has its own observable
     * channel.
     */
    class UiEvents {
        val codeEvent = SingleLiveEvent<String>()
        val loginEvent = SingleLiveEvent<LoginInfoBean>()
        val registerEvent = SingleLiveEvent<LoginInfoBean>()
        val resetPasswordEvent = SingleLiveEvent<UserInfoBean>()
        val mobileExistsEvent = SingleLiveEvent<Boolean>()
    }

    /**
     * onError is empty, so a failed login sets nothing on loginEvent.
     */
    fun login(userName:String, password:String) {
        showDialog("登录中...")
        launchRequest(
            block = {
                events.loginEvent.value = repository.loginWithPassword(userName, password).data
            }, onError = {}, onComplete = {}
        )
    }

    fun register(jsonParams:String) {
        showDialog( "注册中...")
        launchRequest(
            block = {
                events.registerEvent.value = repository.register(jsonParams).data
            }, onError = {}, onComplete = { dismissDialog() }
        )
    }

    fun resetPassword(mobile:String,password: String,code: String,againPassword: String) {
        showDialog("加载中...")
        launchRequest(
            block = {
                events.resetPasswordEvent.value = repository.resetPassword(mobile,password,code,againPassword).data
            }, onError = {}, onComplete = { dismissDialog() }
        )
    }

    /**
     * Unlike the other requests, a failure is reported by toasting e?.message, which may be null.
     */
    fun sendCode(mobile:String) {
        showDialog("发送中...")
        launchRequest(
            block = {
                events.codeEvent.value = repository.sendSmsCode(mobile).data
            },
            onError = { e->
                showToast(e?.message)
            },
            onComplete = {
                dismissDialog()
            }
        )
    }

    /**
     * Emits true when the lookup's count is above zero; for example, count 1 gives true and 0
     * gives false.
     */
    fun checkMobileExists(mobile: String) = launchRequest (
        block = {
            this@LoginViewModel.events.mobileExistsEvent.value =
                repository.getUsersByMobile(mobile).data.count > 0
        },
        onError = {},
        onComplete = {}
    )
}
