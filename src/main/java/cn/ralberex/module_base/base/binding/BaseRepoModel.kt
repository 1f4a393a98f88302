package cn.ralberex.module_base.base.binding

import cn.ralberex.module_base.bean.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseModel

/**
 * Repository base: runs requests off the main thread and turns a failed reply into an exception.
 */
open class BaseRepoModel<T> : BaseModel() {

    class TokenInvalidException(msg: String = "登录已失效，请重新登录") : Exception(msg)

    class ApiException(msg: String, val code: Int) : Exception(msg)

    class UnLoginException : Exception("还未登录")

    class InterfaceErrException(msg: String) : Exception(msg)

    class TimeOutErrException(msg: String) : Exception(msg)

    class NoPermissionsException(msg: String) : Exception(msg)

    class NotFoundException(msg: String) : Exception(msg)

    /**
     * Runs the call on the IO dispatcher; a reply whose code is not a success code (0, 1, 200)
     * throws ApiException with the server's message.
     */
    @JvmName("executeResponse")
    suspend fun <R> executeRequest(call: suspend () -> ResponseData<R>): ResponseData<R> {
        /**
         * Exceptions thrown by the call itself come through as they are, not wrapped.
         */
        val response = withContext(Dispatchers.IO) { call() }
        /**
         * Any other code, for example 401 or 500, throws ApiException. The code rides along so
         * callers can tell cases apart.
         */
        if (response.errorCode != 0 && response.errorCode != 1 && response.errorCode != 200) {
            throw ApiException(response.errorMsg, response.errorCode)
        }
        return response
    }
}
