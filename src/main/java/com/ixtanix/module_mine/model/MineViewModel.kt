package com.ixtanix.module_mine.model

import android.app.Application
import cn.ralberex.module_base.base.binding.BaseRepoViewModel
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.UserInfoBean
import com.ixtanix.module_mine.repository.MineRepository
import app.misc.CacheConfig
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import okhttp3.RequestBody
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import java.util.HashMap

/**
 * Backs the "mine" screen. Each public method starts a repository call through launchRequest on
 * model and, when the call returns, posts the result to one of the SingleLiveEvent fields in
 * liveEvents for the screen to observe. Only sendVerifyCode does any work outside the success
 * block.
 */
class MineViewModel(
    applicationCustom: Application,
    mRepository: MineRepository
) : BaseRepoViewModel<MineRepository>(
    applicationCustom,
    mRepository
) {

    /**
     * Holds one event per request type, so an observer of one result is not triggered by another.
     */
    class LiveEvents {
        val customerService: SingleLiveEvent<CustomerServiceData> = SingleLiveEvent<CustomerServiceData>()
        /**
         * Carries the adapter position given to deleteNews, set only after the server delete
         * returns.
         */
        val deletedPosition: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
        val userInfo: SingleLiveEvent<UserInfoBean> = SingleLiveEvent<UserInfoBean>()
        val newsPage: SingleLiveEvent<PagingParamsBean<NewsInfoData>> =
            SingleLiveEvent<PagingParamsBean<NewsInfoData>>()
        /**
         * Filled from the errorMsg of the deleteUser response, not from a data field.
         */
        val revokedMessage: SingleLiveEvent<String> = SingleLiveEvent<String>()
        /**
         * Receives the data of the sendSmsCode response.
         */
        val message: SingleLiveEvent<String> = SingleLiveEvent<String>()
    }

    /**
     * Created once per ViewModel, so observers bound to these events keep receiving them for the
     * ViewModel's lifetime.
     */
    val liveEvents: LiveEvents = LiveEvents()

    /**
     * 获取我的页面新闻公告列表
     */
    fun loadNewsPage(pageNum: Int) {
        // With no cached user, userInfo is null and the null-safe call passes null to formatString(),
        // so the request still goes out for user "".
        val userInfo = CacheConfig.userInfoCache.get()

        // The cached user is read once, before the request starts, so the request uses the id held
        // at call time. When nothing is cached, the id comes from orDefault applied to null.
        val userId = userInfo?.userId.orDefault()

        // onError is empty, so a failed request posts nothing to newsPage and the screen keeps its
        // current list.
        launchRequest(
            block = {
                val netData = model.getNewsList(
                    userId = userId,
                    pageNum = pageNum
                )
                liveEvents.newsPage.value = netData.data
            },
            onError = {},
            onComplete = {}
        )
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phone: String) {
        // The progress dialog opened here is closed by the onComplete handler of the request
        // below.
        showDialog("正在发送验证码...")

        launchRequest(
            block = {
                val netData = model.sendSmsCode(phone)
                liveEvents.message.value = netData.data
            },
            onError = {},
            onComplete = { dismissDialog() }
        )
    }

    /**
     * 注销账号
     */
    fun revokeAccount(userId: String, verifyCode: String) {
        // revokedMessage gets the errorMsg text from the response, whatever the server puts there.
        launchRequest(
            block = {
                val netMessage = model.deleteUser(userId = userId, verifyCode = verifyCode)
                liveEvents.revokedMessage.value = netMessage.errorMsg
            },
            onError = {},
            onComplete = {}
        )
    }

    /**
     * 删除消息中心item
     */
    fun deleteNews(newsId: String, swipeMenuBridge: SwipeMenuBridge, position: Int) {
        // The row position and swipe-menu callback run only after the delete call returns
        // without throwing.
        launchRequest(
            block = {
                model.deleteNews(newsId = newsId)
                liveEvents.deletedPosition.value = position
                swipeMenuBridge.closeMenu()
            },
            onError = {},
            onComplete = {}
        )
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(userId: String, params: HashMap<String, RequestBody>, filePath: String) {
        // params and filePath are passed through unchanged. The returned user info is only posted
        // to userInfo and is not written to CacheConfig here.
        launchRequest(
            block = {
                val netData = model.updateUserInfo(
                    userId = userId,
                    params = params,
                    filePath = filePath
                )
                liveEvents.userInfo.value = netData.data
            },
            onError = {},
            onComplete = {}
        )
    }

    /**
     * 下载客服手机号
     */
    fun loadCustomerService() {
        // The phone number is cached before the event is posted, so observers that read
        // customerServiceCache see the new value.
        launchRequest(
            block = {
                val netData = model.getCustomerService()
                CacheConfig.customerServiceCache.save(netData.data.phoneNum.orDefault())

                liveEvents.customerService.value = netData.data
            },
            onError = {},
            onComplete = {}
        )
    }
}
