/*
 * Shows a paged list loaded through viewModel.loadAuctionsByArea, filtered by the province and
 * city held in this activity's fields. The filters start from the cached location and change
 * through the region picker. Refresh, region selection and load-more all request pageNo. The
 * auctionList observer either replaces or appends results depending on pageNo, and advances it
 * only after a full page. A location event also updates a TextView and pushes the new location
 * into the view model.
 */
package com.galnevo.module_home.ui.items

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import address.picker.RegionPicker

import app.misc.AppManager
import app.misc.RouteNavigator

import eventbus.EventBus

import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.extensions.setup

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.MaterialHeader
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.AucationListAdapter
import com.galnevo.module_home.databinding.ActivityAuctionInfomationBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.AuctionDetailActivity

import cache.LocationCache

import databinding.BR

@Route(path = "/home/fragment/item/auction")
class AuctionInformationActivity :
    BaseSupportRepoActivity<ActivityAuctionInfomationBinding, HomeViewModel>() {

    /**
     * Next page to request: refresh and region selection reset it to 1, and only the list observer
     * advances it.
     */
    private var pageNo = 1
    /**
     * An empty value here is what a picker choice of "全部" maps to; the cached location can also
     * fill it.
     */
    private var province = ""
    private var city = ""
    private var district = ""

    private val listAdapter by lazy { AucationListAdapter() }

    override fun getLayoutId() = R.layout.activity_auction_infomation

    override fun initVariableId() = BR.viewModel

    override fun checkParams(bundle: Bundle?): Boolean = true

    override fun showTitleBar(): Boolean = false

    override fun createViewModel(): HomeViewModel {
        // The factory result is force-unwrapped with !!, so a null factory throws while the
        // activity builds its view model.
        return ViewModelProvider(
            this,
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        ).get(HomeViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        // The event carries a View that is cast to TextView, so posting any other view type throws
        // a ClassCastException.
        super.initViewObservable()
        //初始化获取高德定位信息
        EventBus.get<View>("REFRESH_LOCATION_INFO")
            .observe(this) { view ->
                val tvLocation = view as TextView
                AppManager.requestLocation { location ->
                    //获取到请求，加入缓存
                    LocationCache.setLocation(location)
                    if (location != null) {
                        //显示详细定位
                        tvLocation.text = "当前位置：" + location.province + location.city + location.district
                        //发送查询定位请求
                        viewModel.uiEvents.locationData.value = location
                    }
                }
            }

        // Page 1 replaces the adapter data and ends the pull-to-refresh; later pages append to it.
        viewModel.uiEvents.auctionList.observe(this) { bean: PagingParamsBean<RecommendInfoData> ->
            if (pageNo == 1) {
                binding.refreshLayout.finishRefresh()
                listAdapter.setList(bean.results)
            } else {
                listAdapter.addData(bean.results)
            }
            // A page with fewer than 20 results ends paging. For example, 20 results on page 1 set
            // pageNo to 2 and re-enable load-more, while 7 results leave pageNo at 1 and show the
            // end footer.
            if (bean.results.size < 20) {
                listAdapter.loadMoreModule.loadMoreEnd()
            } else {
                pageNo++
                listAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.errorLiveData.observe(this) { e: Exception ->
            showToast(e.message, false)
            // On the first page there is no load-more footer to reset, so only later pages mark
            // the load as failed, while the first ends the refresh; the toast is shown in both cases.
            if (pageNo != 1)
                listAdapter.loadMoreModule.loadMoreFail()
            else binding.refreshLayout.finishRefresh(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.ivLeftBack.setOnClick { finish() }

        binding.tvTopSearch.setOnClick {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_TARGET_URL" to "/tools/auction/"
            )
        }

        //初始化数据定位
        initAreaFromLocation()

        binding.tvArea.setOnClick {
            RegionPicker.showPicker(
                this,
                binding.tvArea,
                province, city, district
            ).setOnRegionSelectedListener(object : RegionPicker.RegionSelectionListener {
                @SuppressLint("SetTextI18n")
                override fun onRegionSelected(
                    position1: DistrictBean,
                    position2: CityBean,
                    position3: DistrictBean
                ) {
                    val provinceName = position1.zoneName.orDefault()
                    val cityName = position2.zoneName.orDefault()
                    val districtName = position3.zoneName.orDefault()
                    // A level set to "全部" becomes an empty filter, while any other name is kept as
                    // given.
                    province = if (provinceName == "全部") "" else provinceName
                    city = if (cityName == "全部") "" else cityName
                    district = if (districtName == "全部") "" else districtName
                    // Resetting pageNo to 1 makes the observer replace the list instead of
                    // appending the new area's results to the old ones.
                    pageNo = 1
                    viewModel.loadAuctionsByArea(pageNo, province, city)
                }
            })
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(this))
        // A refresh keeps the current province and city filters and only restarts paging from the
        // first page.
        binding.refreshLayout.setOnRefreshListener { refresh ->
            pageNo = 1
            viewModel.loadAuctionsByArea(pageNo, province, city)
        }


        binding.rvCarList.run {
            setup()
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@AuctionInformationActivity)
        }
        // No increment happens here, because the observer already advanced pageNo after the last
        // full page.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadAuctionsByArea(pageNo, province, city)

        }
        // The position indexes straight into the adapter's data, which holds every page loaded so
        // far.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.data[position]
            AuctionDetailActivity.start(this, item)
        }
        // This first load runs after initAreaFromLocation, so it uses the filters taken from the
        // cached location.
        viewModel.loadAuctionsByArea(pageNo, province, city)
    }

    /**
     * 查看本地缓存数据
     */
    fun initAreaFromLocation() {
        // Missing cached values fall back through orDefault, so the fields are filled even
        // before any location has been saved.
        province = LocationCache.getLocation()?.province.orDefault()
        city = LocationCache.getLocation()?.city.orDefault()
        district = LocationCache.getLocation()?.district.orDefault()
        // The label comes from a separate getAddress call rather than from the three fields set
        // above.
        binding.tvArea.text = LocationCache.getAddress()
    }

    override fun initImmersionBar() {
        // The status bar is transparent, the content is not fitted to system windows, and the
        // status bar uses light icons.
        ImmersionBar.with(this).transparentStatusBar()
            .fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).init()
    }

    override fun initListeners() {

    }
}
