package api

import cn.ralberex.module_base.bean.LoginInfoBean
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * login, register and getSmsCode have no leading slash and resolve under the base URL's path.
 * getUserList and resetPassword start with a slash and resolve from the host root. register sends
 * a prebuilt raw body, so its format is set by the caller. resetPassword sends the repeated
 * password under the form key "repassword".
 */
interface UserAuthApi {
    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     * @return 登录信息
     */
    @FormUrlEncoded
    @POST("users/login/")
    suspend fun login(@Field("username")username:String, @Field("password")password:String):ResponseData<LoginInfoBean>

    /**
     * 获取用户列表
     *
     * @param mobile 手机号
     * @return 用户列表
     */
    @GET("/users/users/")
    suspend fun getUserList(@Query("mobile")mobile:String):ResponseData<PagingParamsBean<UserInfoBean>>

    /**
     * 注册
     *
     * @param params 注册参数
     * @return 注册
     */
    @POST("users/users/")
    suspend fun register(@Body params: RequestBody):ResponseData<LoginInfoBean>

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @return 验证码
     */
    @GET("sms_codes/")
    suspend fun getSmsCode(@Query("mobile") mobile:String): ResponseData<String>

    /**
     * 重置密码
     *
     * @param mobile 手机号
     * @param password 密码
     * @param sms_code 验证码
     * @param rePassword 重复密码
     * @return 重置密码
     */
    @FormUrlEncoded
    @POST("/users/forgot_password/")
    suspend fun resetPassword(@Field("mobile")mobile:String, @Field("password")password:String, @Field("sms_code")sms_code:String, @Field("repassword")rePassword:String):ResponseData<UserInfoBean>
}
