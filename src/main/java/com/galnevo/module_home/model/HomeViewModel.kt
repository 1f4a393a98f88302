/*
 * Home-screen view model that turns UI calls into HomeRepository requests and hands each result to
 * the screen through the one-shot events grouped in UiEvents. Most methods share one shape: build
 * parameters, then call launchRequest with a block that awaits the repository and sets a single
 * event, an onError that shows a toast or posts a message, and an onComplete that closes the
 * loading dialog. Image uploads are the stateful exception: uploadImages stores a batch, and
 * uploadImage walks through it one file at a time using imagePaths and currentIndex. Location
 * fixes arrive through a listener registered on AppManager, which onCleared removes again.
 */
package com.galnevo.module_home.model

import android.app.Application
import app.misc.AppManager
import app.misc.CacheConfig
import cn.ralberex.module_base.base.binding.BaseRepoViewModel
import cn.ralberex.module_base.bean.AppUpdateInfoData
import cn.ralberex.module_base.bean.CalcInfoData
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.HistoryInfoData
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.bean.SystemInfoData
import cn.ralberex.module_base.bean.UploadInfoData
import com.amap.api.location.AMapLocation
import com.galnevo.module_home.repository.HomeRepository
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import okhttp3.RequestBody

class HomeViewModel(
    applicationCustom: Application,
    mRepository: HomeRepository
) : BaseRepoViewModel<HomeRepository>(applicationCustom, mRepository) {


    /**
     * Batch shared by uploadImages and uploadImage; uploadImage reads it by index and checks
     * lastIndex, so it must stay unchanged while a chain is running.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Position of the file being uploaded. It starts at 0 for each batch and grows by one in each
     * onComplete until it passes imagePaths.lastIndex.
     */
    private var currentIndex = 0

    // 定义UI事件
    val uiEvents: UiEvents = UiEvents()

    // UI事件类
    class UiEvents {
        //图片上传结果
        val uploadResult = SingleLiveEvent<Pair<Int, UploadInfoData>>()

        //图片全部上传完成
        val uploadFinished = SingleLiveEvent<Int>()

        //新闻列表
        val newsDetail = SingleLiveEvent<NewsInfoData>()
        // Five category lists share the NewsInfoData page type, and loadCategoryData picks which
        // one receives a result from its type argument.
        val itemList = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()
        // Unlike the other events, this one is declared var. loadCategoryData is the only method
        // here that posts failures to it instead of showing a toast.
        var errorMessage = SingleLiveEvent<String>()
        val nearbyList = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()
        val vipList = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()
        val saleVipList = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()
        val saleList = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()

        //资讯列表
        val hotList = SingleLiveEvent<PagingParamsBean<RecommendInfoData>>()
        val recommendList = SingleLiveEvent<PagingParamsBean<RecommendInfoData>>()

        //记录
        val historyInfo = SingleLiveEvent<HistoryInfoData>()

        val keywordList = SingleLiveEvent<List<String>>()

        //新闻列表
        val searchResults = SingleLiveEvent<PagingParamsBean<NewsInfoData>>()

        //资讯列表
        val auctionList = SingleLiveEvent<PagingParamsBean<RecommendInfoData>>()

        //新闻相关操作结果
        val newsItem = SingleLiveEvent<NewsInfoData>()

        //计算列表
        val calcList = SingleLiveEvent<List<CalcInfoData>>()

        //系统信息
        val systemInfo = SingleLiveEvent<SystemInfoData>()

        //客服信息
        val serviceInfo = SingleLiveEvent<CustomerServiceData>()

        //位置信息
        val locationData = SingleLiveEvent<AMapLocation>()

        //更新信息
        val updateInfo = SingleLiveEvent<AppUpdateInfoData>()

        //删除的搜索记录的位置
        val historyDeleted = SingleLiveEvent<Int>()
    }

    /*--------------------------------------业务区------------------------------------------*/

    fun saveNewsWithImage(
        newsId: String,
        params: HashMap<String, RequestBody>,
        filePath: String
    ) {
        // The dialog opened here is closed in onComplete. A saved existing item comes back on
        // newsItem, while a new post from uploadFile comes back on newsDetail.
        showDialog("保存中...")
        launchRequest(
            block = {
                val response = repository.updateNewsWithImage(newsId, params, filePath)
                uiEvents.newsItem.value = response.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //开始提交文件数据
    fun uploadFile(
        params: HashMap<String, RequestBody>,
        filePath: String
    ) {
        showDialog("提交中...")
        launchRequest(
            block = {
                val response = repository.postNewsWithImage(params, filePath)
                uiEvents.newsDetail.value = response.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    // 上传图片入口
    fun uploadImages(type: Int = 1, images: List<String>) {
        // A fresh list replaces the old one, so no path from an earlier batch stays behind.
        imagePaths = ArrayList()
        showDialog("图片上传中...")
        currentIndex = 0
        imagePaths.addAll(images)
        // The first path is read at index 0 straight away, so images needs at least one entry.
        // With three paths the chain uploads indices 0, 1 and 2. After the third onComplete,
        // currentIndex is 3, which is past lastIndex 2, so the dialog closes and uploadFinished
        // receives type.
        uploadImage(imagePaths[currentIndex], type)
    }

    // 上传图片，完成后依次上传下一张
    private fun uploadImage(filePath: String, imageType: Int) {
        // Each upload starts the next one from its own onComplete rather than from block. Files
        // therefore go one at a time in list order, and the chain keeps moving after a failed file
        // as long as launchRequest still calls onComplete after onError.
        launchRequest(
            block = {
                val response = repository.uploadImage(filePath = filePath)
                uiEvents.uploadResult.value = imageType to response.data
            },
            onError = { (it?.message).showToast() },
            onComplete = {
                currentIndex++
                if (currentIndex > imagePaths.lastIndex) {
                    // The dialog closes and uploadFinished fires once per batch, after the last
                    // file, carrying the imageType that was passed down the chain.
                    dismissDialog()
                    uiEvents.uploadFinished.value = imageType
                } else uploadImage(imagePaths[currentIndex], imageType)
            }
        )
    }

    //删除搜索记录
    fun deleteHistory(keyword: String, pos: Int) {
        // No loading dialog is opened here, yet completion still calls dismissDialog.
        launchRequest(
            block = {
                repository.deleteSearch(keyword)
                uiEvents.historyDeleted.value = pos
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //根据类型请求不同的新闻数据
    fun loadCategoryData(type: Int, vararg pairs: Pair<String, String>) {
        // status defaults to "2", and the pairs are applied after it. A caller pair with key
        // "status" therefore replaces the default, and a repeated key keeps its last value. map is
        // used only for the side effect of each put.
        val parameters = hashMapOf<String, String>().apply { put("status", "2") }
        pairs.toMutableList().map { parameters[it.first] = it.second }

        launchRequest(
            block = {
                val result = repository.getNewsListByQuery(parameters)
                when (type) {
                    // A type outside 1..5 still makes the request, but its result reaches no
                    // event.
                    1 -> uiEvents.vipList.value = result.data
                    2 -> uiEvents.nearbyList.value = result.data
                    3 -> uiEvents.saleVipList.value = result.data
                    4 -> uiEvents.saleList.value = result.data
                    5 -> uiEvents.itemList.value = result.data
                }
            },
            onError = { uiEvents.errorMessage.value = it?.message },
            onComplete = { dismissDialog() }
        )
    }

    //根据类型请求不同的列表数据
    fun loadRecommendData(type: Int, vararg pairs: Pair<String, String>) {
        val parameters = hashMapOf<String, String>().apply { put("status", "2") }
        pairs.toMutableList().map { parameters[it.first] = it.second }
        launchRequest(
            block = {
                val result = repository.getRecommendByParams(parameters)
                when (type) {
                    // Only types 1 and 2 are routed; any other type makes the request and drops
                    // the result.
                    1 -> uiEvents.hotList.value = result.data
                    2 -> uiEvents.recommendList.value = result.data
                }
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    /**
     * The page address comes from the caller. The result always goes to searchResults regardless of
     * the address.
     */
    fun requestUrl(url: String, vararg pairs: Pair<String, String>) {
        val parameters = hashMapOf<String, String>().apply { put("status", "2") }
        // Unlike the two loaders above, this one skips pairs with an empty value. For example,
        // ("keyword", "") leaves keyword out entirely, while ("status", "1") still replaces the
        // default "2".
        pairs.toMutableList().map {
            if (it.second.isNotEmpty())
                parameters[it.first] = it.second
        }

        launchRequest(
            block = {
                val result = repository.getNewsListByPage(url, parameters)
                uiEvents.searchResults.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //根据地区请求列表
    fun loadAuctionsByArea(pageNum: Int, province: String, city: String) {
        // Page number and region are passed to the repository as they are, with no default status
        // added, and every page lands on the same auctionList event.
        launchRequest(
            block = {
                val result = repository.getAuctionListByRegion(pageNum, province, city)
                uiEvents.auctionList.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //获取计算列表
    fun loadCalcList() {
        launchRequest(
            block = {
                val result = repository.getCalcInfoList()
                uiEvents.calcList.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    /**
     * The phone number is written to CacheConfig before serviceInfo is posted, so the cached value
     * is already stored when observers react.
     */
    fun callCustomerService() {
        launchRequest(
            block = {
                val result = repository.getCustomerService()
                CacheConfig.customerServiceCache.save(
                    result.data.phoneNum.orDefault()
                )
                uiEvents.serviceInfo.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //获取记录数据
    fun loadHistory() {
        launchRequest(
            block = {
                val result = repository.getHistoryInfo()
                uiEvents.historyInfo.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //保存搜索记录
    fun saveSearch(keywords: String) {
        // Nothing is posted on success, so the only feedback a caller gets is the toast on error.
        launchRequest(
            block = {
                repository.saveSearch(keywords)
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //系统信息
    fun loadSystemInfo(appInfo: String) {
        launchRequest(
            block = {
                val result = repository.getSystemInfo(appInfo)
                uiEvents.systemInfo.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = { dismissDialog() }
        )
    }

    //app更新检查
    fun checkAppUpdate(type: Int = 0) {
        // The caller's type is written into the response before it is posted, so whoever observes
        // updateInfo can tell which check produced it. onComplete is empty, and no dialog is
        // opened here.
        launchRequest(
            block = {
                val result = repository.checkAppUpdate()
                result.data.type = type
                uiEvents.updateInfo.value = result.data
            },
            onError = { (it?.message).showToast() },
            onComplete = {}
        )
    }

    /**
     * The listener is kept in one property so that addLocationListener and removeLocationListener
     * receive the same function reference to match on.
     */
    private val locationListener: (AMapLocation?) -> Unit = {
        if (it != null) uiEvents.locationData.value = it
    }

    //位置变化
    fun observeLocation() {
        // One listener per view model, registered once and removed when the view model is cleared;
        // null fixes are dropped so observers only ever receive a real location.
        AppManager.removeLocationListener(locationListener)
        AppManager.addLocationListener(locationListener)
    }

    /**
     * The listener refers to this view model's uiEvents, so it is removed from AppManager here
     * before the base class finishes clearing.
     */
    override fun onCleared() {
        AppManager.removeLocationListener(locationListener)
        super.onCleared()
    }
}
