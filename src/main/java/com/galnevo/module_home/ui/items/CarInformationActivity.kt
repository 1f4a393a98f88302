/*
 * Shows a paged, region-filtered list of car entries and opens the detail screen for a tapped row.
 * The region filter lives in the province, city and district fields, and the next page number
 * lives in page. These fields are set from the cached location at start, by the region picker, by
 * a location-refresh event, or cleared by pull-to-refresh. Every one of these paths resets page to
 * 1 and calls loadList. The itemList observer either replaces or appends rows, then decides
 * whether more pages exist.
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
import com.galnevo.module_home.databinding.ActivityCarInfomationBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.ItemDetailActivity
import eventbus.EventBus
import cache.LocationCache
import databinding.BR
import app.misc.AppManager
import app.misc.RouteNavigator
import address.picker.RegionPicker

/**
 * Registers this screen under this route path so it can be opened by path rather than by class.
 */
@Route(path = "/home/fragment/item/car")
class CarInformationActivity : BaseSupportRepoActivity<ActivityCarInfomationBinding, HomeViewModel>() {

    /**
     * Next page to request, starting at 1; the itemList observer advances it only after a full
     * page, so load-more always asks for the page after the last full one.
     */
    private var page = 1

    private var province = ""
    private var city=""
    private var district=""

    private val adapter by lazy {
        NearbyListAdapter(R.layout.item_car_list)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false,0.2f).init()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws if the factory lookup returns null.
        return ViewModelProvider(this, factory!!)[HomeViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.refreshLayout.setRefreshHeader(MaterialHeader(this))
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh drops every region filter, so the reloaded list is unfiltered and
            // the label goes back to the generic "区域".
            binding.tvArea.text="区域"
            province = ""
            city=""
            district=""
            page=1
            loadList()
        }

        binding.ivLeftBack.setOnClickNoDelay {
            finish()
        }
        binding.tvTopSearch.setOnClickNoDelay {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_PAGE_TYPE" to "2",
                "EXTRA_TARGET_URL" to "/indexes/indexes/"
            )
        }

        initDefaultArea()

        binding.tvArea.setOnClickNoDelay {
            // The picker opens preselected at the current filter, so re-opening it starts from the
            // last choice.
            RegionPicker.showPicker(
                this,
                binding.tvArea,
                province, city, district
            )
                .setOnRegionSelectedListener(object : RegionPicker.RegionSelectionListener {
                    @SuppressLint("SetTextI18n")
                    override fun onRegionSelected(
                        position1: DistrictBean,
                        position2: CityBean,
                        position3: DistrictBean
                    ) {
                        // These locals shadow the activity fields of the same names, which is why
                        // the assignments below must qualify them with
                        // this@CarInformationActivity.
                        val province = position1.zoneName.orDefault()
                        val city = position2.zoneName.orDefault()
                        val district = position3.zoneName.orDefault()

                        // "全部" (all) means no filter on that level
                        this@CarInformationActivity.province = if (province == "全部") "" else province
                        this@CarInformationActivity.city = if (city==  "全部") "" else city
                        this@CarInformationActivity.district = if (district== "全部") "" else district
                        page=1
                        loadList()
                    }
                })
        }

        val rvCarList = binding.rvCarList
        rvCarList.setup()
        rvCarList.adapter = adapter
        rvCarList.layoutManager = LinearLayoutManager(this)
        // Load-more reuses loadList, so it depends on page having been advanced by the previous
        // successful result.
        adapter.loadMoreModule.setOnLoadMoreListener { loadList() }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            ItemDetailActivity.start(this, item)
        }
        loadList()
    }

    private fun initDefaultArea() {
        // Starts filtered to the cached location; each field falls back through orDefault
        // when the cache or a field is null.
        province= LocationCache.getLocation()?.province.orDefault()
        city=LocationCache.getLocation()?.city.orDefault()
        district=LocationCache.getLocation()?.district.orDefault()
        binding.tvArea.text = LocationCache.getAddress()
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()

        EventBus.get<View>("REFRESH_LOCATION_INFO").observe(this) {
            // The event payload is cast to TextView, so posting any other View type on this key
            // throws.
            val tvLocationInfo=it as TextView
            AppManager.requestLocation { location ->
                LocationCache.setLocation(location)
                location?.let {
                    tvLocationInfo.text = "当前位置：${it.province}${it.city}${it.district}"

                    // A fresh location also replaces the region filter and reloads from the
                    // first page.
                    province = it.province.orDefault()
                    city = it.city.orDefault()
                    district = it.district.orDefault()

                    // Unlike initDefaultArea, which shows the cached address string, this label is
                    // the plain concatenation of the three parts.
                    binding.tvArea.text= province+city+ district
                    page=1
                    loadList()
                }
            }

        }

        viewModel.uiEvents.itemList.observe(this) {
            // Checking page before it is changed tells a first page, which replaces the list and
            // ends the refresh, from a later page, which is appended.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.results)
            } else {
                adapter.addData(it.results)
            }
            // With a page size of 20, a first result of 20 rows moves page to 2 and keeps
            // load-more open; if page 2 then returns 7 rows, load-more ends and page stays 2.
            if (it.results.size < 20) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
            // A failed first page ends the refresh, a failed later page marks load-more failed.
            if (page == 1) binding.refreshLayout.finishRefresh(false) else adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun loadList() {
        // The "size" value here must match the 20-row threshold in the itemList observer, or
        // paging will end too early or never.
        viewModel.loadCategoryData(
            5,
            "option" to "2",
            "province" to province,
            "city" to city,
            "district" to district,
            "page" to page.toString(),
            "size" to "20"
        )
    }

    override fun getThemeId(): Int {
        return R.style.GreenTheme
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_infomation
    }
}
