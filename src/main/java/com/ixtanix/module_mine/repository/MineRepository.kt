/*
 * Runs each user, home and auth API call inside executeRequest from BaseRepoModel, so every method
 * is a suspend call that returns the API's ResponseData. Two methods build request parts first:
 * updateUserInfo adds an optional image part and deleteUser wraps the SMS code in a JSON body.
 */
package com.ixtanix.module_mine.repository

import cn.ralberex.module_base.base.binding.BaseRepoModel
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.UserInfoBean
import java.io.File
import network.ApiServiceProvider
import network.ImageParts
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MineRepository : BaseRepoModel<Any>() {

    suspend fun deleteNews(newsId: String): ResponseData<NewsInfoData> {
        return executeRequest { ApiServiceProvider.userApi.deleteNews(newsId) }
    }

    /**
     * 编辑修改用户信息
     */
    suspend fun updateUserInfo(userId: String, params: HashMap<String, RequestBody>, filePath: String): ResponseData<UserInfoBean> {
        return executeRequest {
            var part: MultipartBody.Part? = null
            // With an empty path, part stays null and is passed as null to editUserInfo beside the
            // params map.
            if (filePath.isNotEmpty()) {
                val file = File(filePath)
                part = ImageParts.createFilePart(file.path)
            }
            ApiServiceProvider.userApi.editUserInfo(userId, params, part)
        }
    }

    /**
     * 获取客服信息
     */
    suspend fun getCustomerService(): ResponseData<CustomerServiceData> {
        return executeRequest { ApiServiceProvider.homeApi.getCustomerService() }
    }

    /**
     * 获取消息列表
     */
    suspend fun getNewsList(userId: String, pageNum: Int): ResponseData<PagingParamsBean<NewsInfoData>> {
        // Named arguments pass pageNum as page and userId as user, whatever order getNewsList
        // declares them in.
        return executeRequest { ApiServiceProvider.homeApi.getNewsList(page = pageNum, user = userId) }
    }


    /**
     * 获取短信验证码
     */
    suspend fun sendSmsCode(phone: String): ResponseData<String> {
        return executeRequest { ApiServiceProvider.userAuthApi.getSmsCode(mobile = phone) }
    }

    /**
     * 注销用户
     */
    suspend fun deleteUser(userId: String, verifyCode: String): ResponseData<UserInfoBean> {
        return executeRequest {
            // The code is inserted as-is into the JSON text, so 123456 gives
            // {"sms_code":"123456"}.
            val resultData = """{"sms_code":"$verifyCode"}"""
            val body = ImageParts.createJsonBody(resultData)

            ApiServiceProvider.userApi.deleteUser(userId,body)
        }
    }

}
