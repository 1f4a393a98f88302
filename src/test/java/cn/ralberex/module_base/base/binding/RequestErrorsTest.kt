/*
 * Checks how BaseRepoViewModel.launchRequest and OtherBaseRepoModel.executeRequest turn answers
 * and failures into exception types. Each launch test runs one block through the view model
 * against the BackendRule server, keeps what reaches the catch lambda and waits for the completion
 * lambda. The last test calls executeRequest directly with canned OtherResponseData to map each
 * response code to its exception.
 */
package cn.ralberex.module_base.base.binding

import android.app.Activity
import app.misc.CacheConfig
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_base.bean.OtherResponseData
import cn.ralberex.module_login.repository.LoginRepository
import cn.ralberex.module_login.ui.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RequestErrorsTest {
    @get:Rule
    val backend = BackendRule()

    private val repository = LoginRepository()
    private val viewModel = BaseRepoViewModel<LoginRepository>(RuntimeEnvironment.getApplication(), repository)

    /** Runs one request through launchRequest and returns what its catch block was handed. */
    private fun failureOf(block: suspend CoroutineScope.() -> Unit): Exception? {
        var error: Exception? = null
        var done = false
        // The second lambda receives the failure and the third sets done; waitUntil idles the main
        // looper until then.
        viewModel.launchRequest(block, { error = it }, { done = true })
        waitUntil { done }
        // Every test, failing ones included, expects status 200 here.
        assertEquals(200, viewModel.statusLiveData.value)
        return error
    }

    @Test
    fun anAnswerComesBackParsedIntoTheBeans() {
        // null means the catch lambda never ran.
        assertEquals(null, failureOf { repository.sendSmsCode("13800000002") })
        val users = runBlocking { repository.getUsersByMobile("13800000002") }
        assertEquals(0, users.data.count)
    }

    @Test
    fun aServerErrorCarriesItsMessage() {
        val error = failureOf { repository.loginWithPassword("13800000003", "password1") }
        assertTrue(error is BaseRepoModel.ApiException)
        // The message is the server's error text, and code holds 400.
        assertEquals("该用户不存在", error!!.message)
        assertEquals(400, (error as BaseRepoModel.ApiException).code)
    }

    @Test
    fun anErrorBodyThatIsNotTheServersJsonIsAnUnknownError() {
        // Builds a Retrofit HttpException with status 502 and a raw body, with no network
        // involved.
        fun failed(body: String) = HttpException(Response.error<Any>(502, body.toResponseBody()))
        // An HTML body gives the 未知错误 message while code keeps the status 502.
        val error = failureOf { throw failed("<html>bad gateway: message, code</html>") }
        assertEquals("未知错误", error!!.message)
        assertEquals(502, (error as BaseRepoModel.ApiException).code)
        // extractErrorJson keeps the braced object and drops the text before and after it.
        assertEquals("{\"error\": {\"code\": 1}}", viewModel.extractErrorJson(failed("x {\"error\": {\"code\": 1}} y")))
        // A } before the first { gives no object, so the result is empty.
        assertEquals("", viewModel.extractErrorJson(failed("} then {")))
    }

    @Test
    fun http401RoutesToLoginAndReportsAnInvalidToken() {
        // The redirect to LoginActivity is read as the next activity this resumed screen started.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // BackendRule clears the stored session, so this request carries no stored token.
        val error = failureOf { ApiServiceProvider.userApi.deleteNews("1") }
        assertTrue(error is BaseRepoModel.TokenInvalidException)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aDroppedConnectionIsANetworkError() {
        // With the server stopped the connection fails, which maps to NetWorkException.
        backend.server.shutdown()
        val error = failureOf { repository.sendSmsCode("13800000004") }
        assertTrue(error is BaseRepoViewModel.NetWorkException)
        assertEquals("网络连接失败", error!!.message)
    }

    @Test
    fun executeRequestMapsResponseCodes() {
        val model = OtherBaseRepoModel<Any>()
        // Returns a suspend lambda yielding a canned response whose payload is 1.
        fun reply(code: Int, message: String): suspend () -> OtherResponseData<Int> = { OtherResponseData(code, message, 1) }
        fun failure(code: Int, message: String): Exception = try {
            runBlocking { model.executeRequest(reply(code, message)) }
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // lets it through.
            fail("code $code passed")
            throw AssertionError()
        } catch (e: Exception) {
            e
        }
        // Code 1 counts as success and the whole response comes back.
        assertEquals(1, runBlocking { model.executeRequest(reply(1, "ok")) }!!.data)

        CacheConfig.userTokenCache.save("Token abc")
        assertTrue(failure(-1, "expired") is BaseRepoModel.TokenInvalidException)
        // Code -1 also empties the saved token.
        assertEquals("", CacheConfig.userTokenCache.getToken())
        assertTrue(failure(401, "") is BaseRepoModel.TokenInvalidException)
        assertTrue(failure(302, "") is BaseRepoModel.UnLoginException)
        assertTrue(failure(500, "boom") is BaseRepoModel.InterfaceErrException)
        // Code 2013 keeps its own code on the ApiException.
        assertEquals(2013, (failure(2013, "limit") as BaseRepoModel.ApiException).code)
        // For code 999 the message decides: one mentioning token becomes TokenInvalidException,
        // any other is kept as the message.
        assertTrue(failure(999, "bad token") is BaseRepoModel.TokenInvalidException)
        assertEquals("other", failure(999, "other").message)
    }
}
