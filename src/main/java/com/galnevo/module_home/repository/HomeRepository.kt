/*
 * Provides the home module's network calls as suspend functions, each handing one homeApi request
 * to executeRequest from BaseRepoModel. Callers run them from a coroutine, and the result type of
 * each is whatever executeRequest returns for that request. The upload and news-writing methods
 * first turn a local file path into a multipart part with ImageParts. The repository declares no
 * state of its own, so its methods can be called in any order.
 */
package com.galnevo.module_home.repository

import cn.ralberex.module_base.base.binding.BaseRepoModel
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
import com.blankj.utilcode.util.FileUtils
import network.ApiServiceProvider
import network.ImageParts
import java.util.HashMap
import okhttp3.RequestBody

/**
 * Each method wraps a single homeApi call in executeRequest, inherited from BaseRepoModel, so every result goes
 * through the same path instead of being handled per call.
 */
class HomeRepository :BaseRepoModel<Any>() {


    suspend fun deleteSearch(content: String) = executeRequest {
        ApiServiceProvider.homeApi.deleteSearch(content)
    }


    suspend fun saveSearch(keywords: String) = executeRequest {
        ApiServiceProvider.homeApi.saveSearch(keywords)
    }


    suspend fun checkAppUpdate() = executeRequest {
        ApiServiceProvider.homeApi.getAppVersion()
    }

    suspend fun getNewsListByQuery(params: HashMap<String, String>) = executeRequest {
        ApiServiceProvider.homeApi.getNewsListByQuery(params)
    }

    /**
     * Unlike getNewsListByQuery, the caller chooses the endpoint here: url and params both go to
     * fetchUrl.
     */
    suspend fun getNewsListByPage(url: String, params: HashMap<String, String>) = executeRequest {
        ApiServiceProvider.homeApi.fetchUrl(url, params)
    }

    suspend fun getRecommendByParams(params: HashMap<String, String>) = executeRequest {
        ApiServiceProvider.homeApi.getRecommendList(params)
    }

    suspend fun getAuctionListByRegion(pageNum: Int, province: String, city: String) = executeRequest {
        // pageNum is passed by position, while province and city are passed by name to
        // getAuctionList.
        ApiServiceProvider.homeApi.getAuctionList(pageNum, province = province, city = city)
    }

    suspend fun getCalcInfoList() = executeRequest {
        ApiServiceProvider.homeApi.getCalculatorList()
    }

    suspend fun getCustomerService() = executeRequest {
        ApiServiceProvider.homeApi.getCustomerService()
    }

    suspend fun getHistoryInfo() = executeRequest {
        ApiServiceProvider.homeApi.getSearchHistory()
    }

    suspend fun getSystemInfo(appInfo: String) = executeRequest {
        ApiServiceProvider.homeApi.getSystemInfo(appInfo)
    }

    suspend fun uploadImage(filePath: String) = executeRequest {
        // createFilePart gets only the path here, whereas the news methods also pass "image" as
        // the part name.
        ApiServiceProvider.homeApi.uploadFile(ImageParts.createFilePart(filePath))
    }

    suspend fun postNewsWithImage(params: HashMap<String, RequestBody>, filePath: String) = executeRequest {
        // The part is built inside the executeRequest block, so building it from the file happens
        // within the wrapped request.
        val part = ImageParts.createFilePart(filePath, "image")
        ApiServiceProvider.homeApi.createNews(params, part)
    }

    suspend fun updateNewsWithImage(newsId: String, params: HashMap<String, RequestBody>, filePath: String) = executeRequest {
        // The image part is only sent when the path passes the check
        val part = if (FileUtils.isFileExists(filePath)) ImageParts.createFilePart(filePath, "image") else null
        // If no file exists at filePath, part is null, and updateNews is still called with newsId
        // and params.
        ApiServiceProvider.homeApi.updateNews(newsId, params, part)
    }

}
