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
import com.blankj.utilcode.util.z_2
import network.ApiServiceProvider
import network.ImageParts
import java.util.HashMap
import okhttp3.RequestBody

/**
 * Each method wraps a single homeApi call in b, inherited from BaseRepoModel, so every result goes
 * through the same path instead of being handled per call.
 */
class HomeRepository :BaseRepoModel<Any>() {


    suspend fun deleteCollection(content: String) = b {
        ApiServiceProvider.homeApi.deleteCollectionById(content)
    }


    suspend fun getSearchSuggestions(keywords: String) = b {
        ApiServiceProvider.homeApi.saveSearch(keywords)
    }


    suspend fun checkAppUpdate() = b {
        ApiServiceProvider.homeApi.getAppVersion()
    }

    suspend fun getNewsListByQuery(params: HashMap<String, String>) = b {
        ApiServiceProvider.homeApi.getNewsListByQuery(params)
    }

    suspend fun getNewsListByPage(url: String, params: HashMap<String, String>) = b {
        // The url is passed through to fetchUrl as given, so paging can follow whatever address
        // the caller supplies.
        ApiServiceProvider.homeApi.fetchUrl(url, params)
    }

    suspend fun getRecommendByParams(params: HashMap<String, String>) = b {
        ApiServiceProvider.homeApi.getRecommendList(params)
    }

    /**
     * Province and city are passed by name, leaving any other parameters of getAuctionList at
     * their defaults.
     */
    suspend fun getRecommendListByRegion(pageNum: Int, province: String, city: String) = b {
        ApiServiceProvider.homeApi.getAuctionList(pageNum, province = province, city = city)
    }

    suspend fun getCalcInfoList() = b {
        ApiServiceProvider.homeApi.getCalculatorList()
    }

    suspend fun getCustomerService() = b {
        ApiServiceProvider.homeApi.getCustomerService()
    }

    suspend fun getHistoryInfo() = b {
        ApiServiceProvider.homeApi.getSearchHistory()
    }

    suspend fun getSystemInfo(appInfo: String) = b {
        ApiServiceProvider.homeApi.getSystemInfo(appInfo)
    }

    suspend fun uploadImage(filePath: String) = b {
        ApiServiceProvider.homeApi.uploadFile(ImageParts.createFilePart(filePath))
    }

    /**
     * Unlike updateNewsWithImage, the file part is always built here, so filePath must name a file
     * that can be read.
     */
    suspend fun postNewsWithImage(params: HashMap<String, RequestBody>, filePath: String) = b {
        // The part name "image" is passed explicitly, while uploadImage relies on the default name
        // from createFilePart.
        val part = ImageParts.createFilePart(filePath, "image")
        ApiServiceProvider.homeApi.createNews(params, part)
    }

    suspend fun updateNewsWithImage(newsId: String, params: HashMap<String, RequestBody>, filePath: String) = b {
        // The image part is only sent when the path passes the check
        val part = if (z_2.h0(filePath)) ImageParts.createFilePart(filePath, "image") else null
        // A null part is still passed to updateNews, so the news text in params is sent whether or
        // not an image goes with it.
        ApiServiceProvider.homeApi.updateNews(newsId, params, part)
    }

}
