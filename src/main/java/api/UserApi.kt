package api

import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.UserInfoBean
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface UserApi {
    /**
     * 获取用户信息
     *
     * @param id 用户id
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("user/info")
    suspend fun getUserInfo(@Field("id")id:String):ResponseData<UserInfoBean>

    /**
     * 编辑个人信息
     *
     * @param params 个人信息
     * @param userId 用户id
     * @param file 头像
     * @return 编辑个人信息
     */
    @Multipart
    @PUT("/users/users/{userId}/")
    suspend fun editUserInfo(@Path("userId")userId:String, @PartMap params: HashMap<String,RequestBody>, @Part file: MultipartBody.Part? = null):ResponseData<UserInfoBean>

    /**
     * 删除个人信息
     *
     * @param userId 用户id
     * @param body 请求体
     * @return 删除个人信息
     */
    @HTTP(method = "DELETE", path = "/users/users/{userId}/",hasBody = true)
    suspend fun deleteUser(@Path("userId")userId:String, @Body body: RequestBody):ResponseData<UserInfoBean>

    /**
     * 删除文章
     *
     * @param id 文章id
     * @return 删除文章
     */
    @DELETE("/indexes/indexes/{id}/")
    suspend fun deleteNews(@Path("id")id:String):ResponseData<NewsInfoData>
}
