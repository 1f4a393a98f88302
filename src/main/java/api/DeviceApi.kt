package api

import app.constants.AppConstants
import cn.ralberex.module_base.bean.DeviceListInfoBean
import cn.ralberex.module_base.bean.DeviceManageInfoBean
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.StatusCountBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

/**
 * Paths have no leading slash, so they resolve under the base URL's path. pageSize defaults to 20
 * on both list calls. The params map on getDeviceManageList defaults to empty and is sent as extra
 * form fields next to pageNum and pageSize. getStatusCount has no fields, so it carries no form
 * encoding.
 */
interface DeviceApi {
    /**
     * 获取设备列表
     *
     * @param pageNum 当前页码
     * @param pageSize 每页显示条数
     * @return 设备列表
     */
    @FormUrlEncoded
    @POST("user-device/list")
    suspend fun getDeviceList(@Field("pageNum") pageNum:Int,@Field("pageSize") pageSize:Int = AppConstants.pageSize): ResponseData<DeviceListInfoBean>

    /**
     * 获取设备管理列表
     *
     * @param pageNum 当前页码
     * @param pageSize 每页显示条数
     * @param params 查询参数
     * @return 设备列表
     */
    @FormUrlEncoded
    @POST("user-device/adminList")
    suspend fun getDeviceManageList(@Field("pageNum") pageNum:Int,@Field("pageSize") pageSize:Int = AppConstants.pageSize,@FieldMap params:HashMap<String,Any> = hashMapOf()): ResponseData<DeviceManageInfoBean>

    /**
     * 设备状态统计
     * @return 各状态设备数量
     */
    @POST("user-device/statusCount")
    suspend fun getStatusCount(): ResponseData<List<StatusCountBean>>

    /**
     * 激活设备
     *
     * @param deviceId 设备ID
     * @return 激活设备
     */
    @FormUrlEncoded
    @POST("user-device/activated")
    suspend fun activateDevice(@Field("deviceId") deviceId:String): ResponseData<String>

    /**
     * 提交设备管理参数
     *
     * @param params 请求参数
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("user-device/adminListUp")
    suspend fun getDeviceManageListUp(@FieldMap params:HashMap<String,Any>): ResponseData<String>
}
