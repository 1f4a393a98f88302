/*
 * Exposes account calls against the shared userAuthApi as suspend functions, each run through the
 * inherited executeRequest so its result comes back wrapped in ResponseData.
 */
package cn.ralberex.module_login.repository

import cn.ralberex.module_base.base.binding.BaseRepoModel
import cn.ralberex.module_base.bean.LoginInfoBean
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.UserInfoBean
import network.ApiServiceProvider
import network.ImageParts

class LoginRepository : BaseRepoModel<Any>() {

    /**
     * The mobile number is the only filter passed, and the matching users come back inside a
     * PagingParamsBean.
     */
    suspend fun getUsersByMobile(mobile: String): ResponseData<PagingParamsBean<UserInfoBean>> =
        executeRequest { ApiServiceProvider.userAuthApi.getUserList(mobile) }

    suspend fun sendSmsCode(mobile: String): ResponseData<String> =
        executeRequest { ApiServiceProvider.userAuthApi.getSmsCode(mobile) }

    suspend fun loginWithPassword(userName: String, password: String): ResponseData<LoginInfoBean> =
        executeRequest { ApiServiceProvider.userAuthApi.login(userName, password) }

    suspend fun register(paramsJson: String): ResponseData<LoginInfoBean> =
        executeRequest {
            // The JSON body is built inside the executeRequest block, so it is created only when
            // the request runs.
            val body = ImageParts.createJsonBody(paramsJson)
            ApiServiceProvider.userAuthApi.register(body)
        }

    suspend fun resetPassword(
        mobile: String,
        password: String,
        code: String,
        againPassword: String
    ): ResponseData<UserInfoBean> =
        executeRequest {
            // This code does not check that password matches againPassword; all four values go to
            // the API as given.
            ApiServiceProvider.userAuthApi
                .resetPassword(mobile, password, code, againPassword)
        }
}
