/*
 * Runs repository calls in viewModelScope and turns their failures into typed exceptions for the
 * UI. launchRequest wraps a suspend block in a 60-second timeout and posts any failure on
 * errorLiveData before passing it to onError. Whether the call succeeds or fails, statusLiveData
 * then receives 200 and onComplete runs. extractErrorJson separately cuts the JSON object out of
 * an HTTP error body.
 */
package cn.ralberex.module_base.base.binding

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.ViewExtensions
import app.misc.RouteNavigator
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * The repository is cast unchecked to T, so its actual type must match T.
 */
open class BaseRepoViewModel<T> (
    applicationCustom: Application,
    mRepository: BaseRepoModel<Any>
) : BaseViewModel<T>(
    applicationCustom,
    mRepository as T
),LifecycleObserver,ViewExtensions where T : BaseRepoModel<Any>{
    class NetWorkException(msg:String = "网络连接失败") : Exception(msg)

    /**出错事件 */
    private val errorEvent: SingleLiveEvent<Exception> by lazy { SingleLiveEvent<Exception>() }

    /**错误信息数据 */
    val errorLiveData: LiveData<Exception>
        get() = errorEvent

    /** 状态 */
    private val statusEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    /**状态数据 */
    val statusLiveData: LiveData<Int>
        get() = statusEvent

    val repository: T
        get() = model


    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Exception) -> Unit,
        onComplete: suspend CoroutineScope.() -> Unit
    ) = this.viewModelScope.launch {
        try {
            // A block running past 60000 ms throws TimeoutCancellationException, a
            // CancellationException, so a timeout is reported below as NetWorkException.
            withTimeout(60000L) {
                block()
            }
        } catch (error: Exception) {
            LogUtils.e(error)

            if (error is HttpException) {
                var msg = "未知错误";


                val errorText = error.response()?.errorBody()?.string()
               val body =  errorText.orDefault()

                // Only parses when the body mentions both "message" and "code"; otherwise msg
                // stays "未知错误", as it does for invalid JSON or a missing "message" key.
                if(body.isNotEmpty()&& body.contains("message") && body.contains("code")){
                    try {
                    val json = JSONObject(body)
                    msg =  json.getString("message")
                    } catch (e: JSONException) {
                    }
                }

                // A 401 opens the login route and reports TokenInvalidException, ignoring the
                // parsed message; any other status becomes ApiException with msg and the HTTP
                // code.
                errorEvent.value = if (error.code() == 401) {
                    RouteNavigator.navigate("/login/home")
                    BaseRepoModel.TokenInvalidException()
                } else {
                    BaseRepoModel.ApiException(msg, error.code())
                }
            } else {
                errorEvent.value = if (error is SocketException || error is UnknownHostException || error is IOException || error is CancellationException)
                    NetWorkException()
                else error

            }
            // onError receives the exception just posted to errorLiveData; both branches above set
            // it, so the assertion holds.
            onError(errorEvent.value!!)
        } finally {
            // Runs on every outcome, after onError, so observers of statusLiveData always see
            // 200 once the request ends, even on failure or cancellation.
            statusEvent.value = 200 //自定义状态码 200 用来表示请求结束
            onComplete()
        }
    }

    fun extractErrorJson(exception: HttpException): String {
        val errorBody = exception.response()?.errorBody()
        val source = errorBody?.source()
        val errorText = source.readBody()

        // Find the JSON object in the error text
        return if (errorText.isNotEmpty() && errorText.contains("{") && errorText.lastIndexOf("}") > errorText.indexOf("{")) {
            val startIndex = errorText.indexOf("{")
            val endIndex = errorText.lastIndexOf("}") + 1
            errorText.substring(startIndex, endIndex)
        } else {
            ""
        }
    }
}
