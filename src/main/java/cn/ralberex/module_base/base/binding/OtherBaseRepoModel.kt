/*
 * Runs a suspending request on the IO dispatcher, then turns its response code into either the
 * response itself or a typed exception. Codes 0, 1 and 200 return the response. Code -1 also
 * clears the stored token before throwing.
 */
package cn.ralberex.module_base.base.binding

import cn.ralberex.module_base.bean.OtherResponseData

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import store.TokenStore

/**
 * 基类,协程版本
 */
open class OtherBaseRepoModel<T : Any> : BaseRepoModel<T>() {

    @Throws(Exception::class)
    suspend fun <T> executeRequest(call: suspend () -> OtherResponseData<out T>): OtherResponseData<out T>? {
        // withContext runs the call on IO and resumes on the caller's dispatcher, so the code
        // mapping below runs there.
        val response = withContext(Dispatchers.IO) {
            call.invoke()
        }
        when (response.code) {
            -1 -> {
                // The stored token is cleared before the throw, so it is already empty when the
                // caller handles the exception.
                TokenStore.getInstance().setToken("")
                throw TokenInvalidException("请重新登录")
            }
            0, 1, 200 -> {
                return response
            }
            100, 401 -> throw TokenInvalidException("还未登录")
            302 -> {
                ActivityUtils.getTopActivity()
                throw UnLoginException()
            }
            500 -> throw InterfaceErrException(response.errorMsg)
            504 -> throw TimeOutErrException(response.errorMsg)
            403 -> throw NoPermissionsException(response.errorMsg)
            404 -> throw NotFoundException(response.errorMsg)
            1104, 2007, 2011, 2013, 3000, 400 -> throw ApiException(
                response.errorMsg,
                response.code
            )
            else -> {
                // This check is case-sensitive. For example, code 999 with "token expired" throws
                // TokenInvalidException, but "Token expired" throws a plain Exception.
                if (!response.errorMsg.contains("token")) {
                    throw Exception(response.errorMsg)
                } else {
                    throw TokenInvalidException("还未登录")
                }
            }
        }
    }

}
