/*
 * Shows a paged list of workers, filtered by region and loaded 20 at a time through
 * HomeViewModel.loadCategoryData. The province, city and district fields hold the current filter,
 * and page holds the page number for the next request. A location refresh event, a region picker
 * choice and pull-to-refresh each set page back to 1 and call loadData. The itemList observer
 * replaces the list when page is 1 and appends to it otherwise, then either ends load-more or
 * advances page.
 */
package com.galnevo.module_home.ui.items

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.MaterialHeader
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.databinding.ActivityWorkerInformationBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.ItemDetailActivity
import eventbus.EventBus
import cache.LocationCache
import databinding.BR
import app.misc.AppManager
import app.misc.RouteNavigator
import address.picker.RegionPicker

@Route(path = "/home/fragment/item/worker")
class WorkerInformationActivity : BaseSupportRepoActivity<ActivityWorkerInformationBinding, HomeViewModel>() {

    /**
     * Each of these three fields is sent unchanged by loadData; an empty value means that level is
     * not filtered.
     */
    private var province = ""
    private var city = ""
    private var district = ""

    private val adapter by lazy { NearbyListAdapter(R.layout.item_worker_list) }

    /**
     * Page advances only after a full page arrives. For example, with 45 results the requests go
     * out for pages 1, 2 and 3, and the 5 results on page 3 end load-more while page stays at 3.
     */
    private var page = 1
    override fun createViewModel(): HomeViewModel {
        val application = CustomBaseApplication.getInstance()
        val factory = HomeViewModelFactory.getInstance(application)
        // The factory is force-unwrapped, so a null from getInstance throws here.
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()
        // The event carries the view whose text should show the new location, and the cast assumes
        // it is a TextView.
        EventBus.get<View>("REFRESH_LOCATION_INFO")
            .observe(this@WorkerInformationActivity) { view ->
                val tvLocation = view as TextView
                // The location is cached even when it is null, but a null location leaves the
                // filter and the list untouched and does not reload.
                AppManager.requestLocation { location ->
                    LocationCache.setLocation(location)
                    location?.let {
                        tvLocation.text = "当前位置：${it.province}" + it.city + "${it.district}"
                        province = it.province.orDefault()
                        city = it.city.orDefault()
                        district = it.district.orDefault()
                        // The new location becomes the region filter, and page is reset so the
                        // result replaces the list.
                        binding.tvArea.text = province + city + district
                        page = 1
                        loadData()
                    }
                }
            }
        viewModel.uiEvents.itemList.observe(this) {
            // A page of 1 means a fresh load, so the refresh indicator is stopped and the old rows
            // are discarded.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.results)
            } else {
                adapter.addData(it.results)
            }
            // The threshold matches the size of "20" sent by loadData, so a shorter page is
            // treated as the last one.
            if (it.results.size < 20) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Page is not advanced on failure, so a retried load-more asks for the same page again.
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
            // A failed first page ends the refresh, a failed later page marks load-more failed.
            if (page == 1) binding.refreshLayout.finishRefresh(false) else adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initListeners() {
    }

    override fun isBindingStateful(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_worker_information
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initLocation()
        binding.ivLeftBack.setOnClickNoDelay {
            finish()
        }
        binding.refreshLayout.setRefreshHeader(MaterialHeader(this))
        // Pull-to-refresh clears every region filter, so the reload requests all regions rather
        // than the current selection.
        binding.refreshLayout.setOnRefreshListener {
            binding.tvArea.text = "区域"
            province = ""
            city = ""
            district = ""
            page = 1
            loadData()
        }
        binding.tvTopSearch.setOnClickNoDelay  {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_PAGE_TYPE" to "3",
                "EXTRA_TARGET_URL" to "/indexes/indexes/"
            )
        }

        binding.tvArea.setOnClickNoDelay  {
            // The picker opens preset to the current filter values.
            RegionPicker.showPicker(
                this@WorkerInformationActivity, binding.tvArea,
                province, city, district
            ).setOnRegionSelectedListener(object : RegionPicker.RegionSelectionListener {
                override fun onRegionSelected(
                    position1: DistrictBean,
                    position2: CityBean,
                    position3: DistrictBean
                ) {
                    // 将选中的值赋值给成员变量
                    val province = position1.zoneName.orDefault()
                    val city = position2.zoneName.orDefault()
                    val district = position3.zoneName.orDefault()

                    // Picking "全部" at any level stores an empty string, so loadData sends no
                    // filter for that level.
                    this@WorkerInformationActivity.province = if (province == "全部") "" else province
                    this@WorkerInformationActivity.city = if (city == "全部") "" else city
                    this@WorkerInformationActivity.district =
                        if (district == "全部") "" else district

                    // 重置页数，加载数据
                    page = 1
                    loadData()
                }
            })
        }
        binding.carList.apply {
            setup()
            adapter = this@WorkerInformationActivity.adapter
            layoutManager = LinearLayoutManager(this@WorkerInformationActivity)
        }
        // Load-more reuses the current filters with the page the last full result advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            ItemDetailActivity.start(this , data)
        }

        // The first load uses the region taken from the cached location by initLocation.
        loadData()
    }

    private fun loadData() {
        // All arguments are passed as strings. The size must stay equal to the size threshold
        // checked in the itemList observer.
        viewModel.loadCategoryData(
            5,
            "option" to "3",
            "province" to province,
            "city" to city,
            "district" to district,
            "page" to "$page",
            "size" to "20"
        )
    }

    private fun initLocation() {
        // The fields fall back to orDefault when no location is cached.
        province = LocationCache.getLocation()?.province.orDefault()
        city = LocationCache.getLocation()?.city.orDefault()
        district = LocationCache.getLocation()?.district.orDefault()
        // The area label shows the cached address text rather than the three joined names.
        binding.tvArea.text = LocationCache.getAddress()
    }
}
