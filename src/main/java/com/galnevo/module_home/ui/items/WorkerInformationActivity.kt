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
import cn.ralberex.module_base.extensions.initRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.c_2
import com.scwang.smartrefresh.header.MaterialHeader
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.databinding.ActivityWorkerInformationBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.ItemDetailActivity
import bus.EventBus
import cache.LocationCache
import databinding.BR
import app.misc.AppManager
import app.misc.RouteNavigator
import address.picker.RegionPicker

@Route(path = "/home/fragment/item/worker")
class WorkerInformationActivity : BaseSupportRepoActivity<ActivityWorkerInformationBinding, HomeViewModel>() {

    private var province = ""
    private var city = ""
    private var district = ""

    private val adapter by lazy { NearbyListAdapter(R.layout.item_worker_list) }

    private var page = 1
    override fun createViewModel(): HomeViewModel {
        val application = CustomBaseApplication.getInstance()
        val factory = HomeViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initParam(savedInstanceState: Bundle?): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initViewModelObservers() {
        super.initViewModelObservers()
        EventBus.get("REFRESH_LOCATION_INFO", View::class.java)
            .observe(this@WorkerInformationActivity) { view ->
                val tvLocation = view as TextView
                // A null location leaves the current filter and label untouched; only a non-null
                // result overwrites both.
                AppManager.requestLocation { location ->
                    LocationCache.saveLocation(location)
                    location?.let {
                        tvLocation.text = "当前位置：${it.province}" + it.city + "${it.district}"
                        province = it.province.valueOrEmpty()
                        city = it.city.valueOrEmpty()
                        district = it.district.valueOrEmpty()
                        binding.tvArea.text = province + city + district
                    }
                }
            }
        viewModel.uiEvents.pagingEvent.observe(this) {
            // Page 1 replaces the list, so a pull-to-refresh or region change discards old rows;
            // later pages append.
            if (page == 1) {
                adapter.setNewData(it.results)
            } else {
                adapter.addData(it.results)
            }
            // A page shorter than the requested size of 20 is taken as the last one; a full page
            // advances the counter so the next load-more asks for the following page. A final page
            // of exactly 20 costs one extra request that returns fewer rows.
            if (it.results.size < 20) {
                adapter.loadMoreEnd()
            } else {
                page++
                adapter.loadMoreComplete()
            }
        }
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }

    override fun initListeners() {
    }

    override fun isBindingStateful(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_worker_information
    }

    override fun initImmersionBar() {
        c_2.Y2(this).S2().u1(false).D2(false, 0.2f).P0()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initLocation()
        binding.ivLeftBack.setOnClickNoDelay {
            finish()
        }
        binding.refreshLayout.N(MaterialHeader(this))
        // Refresh clears the region filter entirely, not just the page, so a refreshed list is
        // unfiltered until a region is picked again.
        binding.refreshLayout.c0 {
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
                arrayOf(
                    "EXTRA_PAGE_TYPE" to "3",
                    "EXTRA_TARGET_URL" to "/indexes/indexes/"
                )
            )
        }

        binding.tvArea.setOnClickNoDelay  {
            RegionPicker.showPicker(
                this@WorkerInformationActivity, binding.tvArea,
                province, city, district
            ).setOnSelectedListener (object : RegionPicker.RegionSelectionListener {
                override fun onRegionSelected(
                    position1: DistrictBean,
                    position2: CityBean,
                    position3: DistrictBean
                ) {
                    // 将选中的值赋值给成员变量
                    val province = position1.zoneName.valueOrEmpty()
                    val city = position2.zoneName.valueOrEmpty()
                    val district = position3.zoneName.valueOrEmpty()

                    // The picker's "全部" entry means no filter at that level, sent as an empty
                    // string so the query is not narrowed.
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
            initRecyclerView(this)
            adapter = this@WorkerInformationActivity.adapter
            layoutManager = LinearLayoutManager(this@WorkerInformationActivity)
        }
        // Load-more reuses the same request; the page counter decides whether it fetches the next
        // page.
        adapter.setOnLoadMoreListener({ loadData() }, binding.carList)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            ItemDetailActivity.start(this , data)
        }

        // Runs after initLocation so the first request carries the cached region.
        loadData()
    }

    /**
     * Region fields are read at call time, so they must be set before this runs; page is sent as
     * the current counter and size must stay equal to the 20 used for end detection.
     */
    private fun loadData() {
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
        // Cached location seeds the filter so the first load is scoped to the last known area;
        // with no cache all three stay empty.
        province = LocationCache.getLocation()?.province.valueOrEmpty()
        city = LocationCache.getLocation()?.city.valueOrEmpty()
        district = LocationCache.getLocation()?.district.valueOrEmpty()
        binding.tvArea.text = LocationCache.getAddressText()
    }
}
