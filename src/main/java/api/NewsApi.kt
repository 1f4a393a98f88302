package api

import app.constants.AppConstants
import cn.ralberex.module_base.bean.AppUpdateInfoData
import cn.ralberex.module_base.bean.CalcInfoData
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.HistoryInfoData
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.SystemInfoData
import cn.ralberex.module_base.bean.UploadInfoData
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths that start with a slash replace the whole path of the base URL. getSystemInfo uses an
 * absolute URL and ignores the base URL entirely. fetchUrl takes its full address at call time and
 * has its query map appended to it. getNewsList sends option__in as the comma-separated list "0,1"
 * unless another value is given. getAuctionList defaults to 20 per page and status 2, but province
 * and city must always be passed. uploadFile, createNews and updateNews are multipart. A null file
 * in updateNews leaves the file part out, so the text fields can change without a new file.
 * getNewsListByQuery and fetchUrl add each map entry as a query parameter.
 */
interface NewsApi {
    /**
     * 获取计算器列表
     *
     * @return 计算器列表
     */
    @GET("/tools/calculator/")
    suspend fun getCalculatorList(): ResponseData<List<CalcInfoData>>

    /**
     * 获取系统信息
     *
     * @param appCode 应用代码
     * @return 返回系统信息
     */
    @FormUrlEncoded
    @POST("https://api.example/")
    suspend fun getSystemInfo(@Field("app_code")appCode:String): ResponseData<SystemInfoData>

    /**
     * 获取拍卖列表
     *
     * @param page 当前页码
     * @param size 每页条数
     * @param status 状态
     * @param province 省份
     * @param city 城市
     * @return 获取拍卖列表
     */
    @GET("/tools/auction/")
    suspend fun getAuctionList(@Query("page")page:Int, @Query("size")size:Int = AppConstants.pageSize, @Query("status") status:Int = 2, @Query("province") province:String, @Query("city") city:String): ResponseData<PagingParamsBean<RecommendInfoData>>

    /**
     * 获取文章列表
     *
     * @param option 类型
     * @param page 当前页码
     * @param user 用户ID
     * @param size 每页条数
     * @return 获取文章列表
     */
    @GET("/indexes/indexes/")
    suspend fun getNewsList(@Query("option__in")option:String = "0,1",@Query("page")page:Int,@Query("user") user:String,@Query("size") size:Int = AppConstants.pageSize): ResponseData<PagingParamsBean<NewsInfoData>>

    /**
     * 获取文章列表
     *
     * @param params 请求参数
     * @return 获取文章列表
     */
    @GET("/indexes/indexes/")
    suspend fun getNewsListByQuery(@QueryMap params: HashMap<String, String>): ResponseData<PagingParamsBean<NewsInfoData>>

    /**
     * 获取客服信息
     *
     * @return 客服信息
     */
    @GET("/users/customer/")
    suspend fun getCustomerService(): ResponseData<CustomerServiceData>

    /**
     * 获取搜索记录
     *
     * @return 搜索记录
     */
    @GET("/indexes/searches/")
    suspend fun getSearchHistory(): ResponseData<HistoryInfoData>

    /**
     * 删除搜索记录
     *
     * @param content 搜索内容
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("/indexes/del_search/")
    suspend fun deleteSearch(@Field("content")content:String): ResponseData<Any>

    /**
     * 添加搜索记录
     *
     * @param content 搜索内容
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("/indexes/searches/")
    suspend fun saveSearch(@Field("content")content:String): ResponseData<List<String>>

    /**
     * 直接访问
     *
     * @param url 访问地址
     * @param params 请求参数
     * @return 文章列表
     */
    @GET
    suspend fun fetchUrl(@Url url:String, @QueryMap params:HashMap<String,String>): ResponseData<PagingParamsBean<NewsInfoData>>

    /**
     * 获取推荐列表
     * @param params 请求参数
     * @return 推荐列表
     */
    @GET("/tools/recommend/")
    suspend fun getRecommendList(@QueryMap params:HashMap<String,String> ): ResponseData<PagingParamsBean<RecommendInfoData>>

    /**
     * 文件上传
     *
     * @param params 上传文件参数
     * @return 文件地址
     */
    @Multipart
    @POST("/tools/oss/")
    suspend fun uploadFile(@Part params: MultipartBody.Part): ResponseData<UploadInfoData>


    /**
     * 上传文章
     *
     * @param params 文章内容参数
     * @param file 文件
     * @return 上传文章结果
     */
    @Multipart
    @POST("/indexes/indexes/")
    suspend fun createNews(@PartMap params: HashMap<String,RequestBody>, @Part file: MultipartBody.Part): ResponseData<NewsInfoData>

    /**
     * 修改文章
     *
     * @param newsId 文章id
     * @param params 文章内容参数
     * @param file 文件
     * @return 修改文章结果
     */
    @Multipart
    @PUT("/indexes/indexes/{newsId}/")
    suspend fun updateNews(@Path("newsId")newsId:String,@PartMap params: HashMap<String,RequestBody>, @Part file: MultipartBody.Part?): ResponseData<NewsInfoData>

    /**
     * 获取应用版本信息
     *
     * @return 版本信息
     */
    @GET("/users/version/")
    suspend fun getAppVersion(): ResponseData<AppUpdateInfoData>

}
