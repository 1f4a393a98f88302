/*
 * Shows a refreshable, paged list of sale entries filtered by region and category, above a
 * horizontal strip of featured entries, and opens a detail screen when an item is tapped. The
 * region lives in the province, city and district fields, and the category lives in the shared
 * CategoryCache. Each filter change sets page to 1 and calls loadListData, which sends two
 * view-model requests. The observers in initData then fill the adapters from the answers.
 * Locations from AppManager go through handleLocation, which caches them, sets the region and
 * reloads. areaSelected marks a hand-picked region, so later location updates and onResume leave
 * it alone.
 */
package com.galnevo.module_home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.adapter.VipListAdapter
import com.galnevo.module_home.databinding.FragmentSaleListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import kotlinx.coroutines.launch
import address.picker.RegionPicker
import extension.PermissionChecker
import app.constants.LabelDictionary
import app.misc.AppManager
import app.misc.RouteNavigator
import app.picker.PickerDialogs
import cache.CategoryCache
import cache.LocationCache
import eventbus.EventBus
import app.constants.RouteConstants
import databinding.BR
import router.RouterHolder
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/home/fragment/sale_list")
class SaleListFragment : BaseRepoFragment<FragmentSaleListBinding, HomeViewModel>()  {

    /**
     * vipAdapter feeds the horizontal featured strip in rvFirstList, and nearbyAdapter feeds the
     * paged list in rvSecondList.
     */
    private val vipAdapter: VipListAdapter by lazy { VipListAdapter(R.layout.layout_vip_factory) }
    private val nearbyAdapter: NearbyListAdapter by lazy { NearbyListAdapter(R.layout.layout_factory_list) }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws a NullPointerException if the factory singleton comes back null.
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_sale_list

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
        super.initImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // A location is asked for at start only when both the coarse and the fine permission are
        // granted; otherwise 0 is posted on KEY_REFRESH_DATA_LIST instead.
        if (PermissionChecker.hasPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
            PermissionChecker.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        } else {
            EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
        }

        binding.tvTopSearch.setOnClickNoDelay {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_PAGE_TYPE" to "1", "EXTRA_TARGET_URL" to "/indexes/indexes/")
        }
        binding.refreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        // Pull-to-refresh clears the region and category, then reloads page 1; areaSelected keeps
        // its value here.
        binding.refreshLayout.setOnRefreshListener {
            resetFilters()
            resetAndReload()
        }
        binding.tvArea.setOnClickNoDelay {
            // The picker opens preset with the current province, city and district.
            RegionPicker.showPicker(requireActivity(), binding.tvArea, province, city, district)
                .setOnRegionSelectedListener(object : RegionPicker.RegionSelectionListener {
                    override fun onRegionSelected(
                        position1: DistrictBean,
                        position2: CityBean,
                        position3: DistrictBean
                    ) {
                        val provinceName = position1.zoneName.orDefault()
                        val cityName = position2.zoneName.orDefault()
                        val districtName = position3.zoneName.orDefault()
                        // "全部" means no filter on that level
                        province = if (provinceName == "全部") "" else provinceName
                        city = if (cityName == "全部") "" else cityName
                        district = if (districtName == "全部") "" else districtName
                        // Setting this stops KEY_REFRESH_LOCATION_INFO and onResume from
                        // overwriting the hand-picked region.
                        areaSelected.set(true)
                        page = 1
                        loadListData()
                    }
                })
        }

        binding.tvClassify.setOnClickNoDelay {
            // "全部" is put at index 0, so the label at picker index i belongs to key i - 1 of
            // metalTypeLabels: picking index 2 stores the entry under key 1, and index 0 clears
            // the category. Because indexOf returns the first match, duplicate labels resolve to
            // the first one.
            val types = LabelDictionary.metalTypeLabels.values.toMutableList()
            types.add(0, "全部")
            PickerDialogs.createOptionsPicker(requireActivity(), types) { selectedType ->
                binding.tvClassify.text = selectedType
                val selectedIndex = types.indexOf(selectedType)
                if (selectedIndex != 0) {
                    CategoryCache.setCategory(LabelDictionary.metalTypeLabels[selectedIndex - 1].orDefault())
                } else {
                    CategoryCache.setCategory("")
                }
                page = 1
                loadListData()
            }
        }

        // Both lists get their adapter and layout manager before setup() runs on them.
        binding.rvFirstList.apply {
            adapter = vipAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setup()
        }

        binding.rvSecondList.apply {
            adapter = nearbyAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setup()
        }

        vipAdapter.setOnItemClickListener { adapter, view, position ->
            val item = vipAdapter.data[position]
            // The tapped item is passed whole, as a Serializable extra, to the detail route; both
            // lists open the same route.
            RouterHolder.getInstance().build(RouteConstants.saleDetailRoute).withSerializable("EXTRA_DATA_BEAN", item).navigation(requireContext())
        }

        nearbyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = nearbyAdapter.data[position]
            RouterHolder.getInstance().build(RouteConstants.saleDetailRoute).withSerializable("EXTRA_DATA_BEAN", item).navigation(requireContext())
        }
        // Load-more reuses loadListData with the current page, which the saleList observer has
        // already moved past the last page shown.
        nearbyAdapter.loadMoreModule.setOnLoadMoreListener { loadListData() }
        // This first load runs with whatever filters are set now; a location answer may trigger a
        // second, page-1 reload.
        loadListData()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        EventBus.get<Any?>("KEY_REFRESH_LOCATION_INFO").observe(this) {
            // The location is re-requested only while the region was not picked by hand.
            if (!areaSelected.get()) {
                requestLocation()
            }
        }

        EventBus.get<View>("GET_LOCATION_INFO").observe(this) {
            // The sender must post a TextView; any other View makes this cast throw. This path
            // only writes the label and neither caches the location nor reloads.
            val tvLocation = it as TextView
            AppManager.requestLocation { location ->
                if (location != null) {
                    tvLocation.text = "当前位置：${location.province}${location.city}${location.district}"
                }
            }
        }

        EventBus.get<View>("REFRESH_LOCATION_INFO").observe(this) {
            val tvLocation = it as TextView
            // Unlike GET_LOCATION_INFO, this path also caches the location and reloads the list
            // through handleLocation.
            AppManager.requestLocation { location ->
                LocationCache.setLocation(location)

                if (location != null) {
                    tvLocation.text = "当前位置：${location.province}${location.city}${location.district}"
                }
                handleLocation(location)
            }
        }

        viewModel.uiEvents.saleVipList.observe(this) {
            // With a count of zero the strip is only hidden, and the adapter keeps its earlier
            // items.
            if (it.count == 0) {
                binding.flVipList.viewGone()
            } else {
                binding.flVipList.viewShow()
                vipAdapter.setList(it.results)
            }
        }

        viewModel.uiEvents.saleList.observe(this) {
            // The answer's own page decides, not the shared counter, since the first load and the
            // location's reload may both be answered: page 1 replaces the list, the page after the
            // last one shown is added, and a page asked for twice is added once.
            val shownPage = it.page(20)
            if (shownPage == 1) {
                nearbyAdapter.setList(it.results)
            } else if (shownPage == page) {
                nearbyAdapter.addData(it.results)
            }
            page = shownPage + 1

            // A page shorter than the requested size of 20 is taken as the last one, so paging
            // stops. If the size sent in loadListData changes, this threshold must change with it.
            if (it.results.size < 20) {
                nearbyAdapter.loadMoreModule.loadMoreEnd()
            } else {
                nearbyAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        // Any error shows its message and marks load-more as failed, even when the error came from
        // the featured-list request.
        viewModel.errorLiveData.observe(this) {
            showMessage(it.message)
            nearbyAdapter.loadMoreModule.loadMoreFail()
        }

        viewModel.statusLiveData.observe(this) {
            // Any status change ends the pull-to-refresh animation, but only while it is running.
            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Restores the placeholder texts and clears all three region levels and the shared category.
     */
    private fun resetFilters() {
        binding.tvArea.text = "区域"
        binding.tvClassify.text = "分类"
        district = ""
        province = ""
        city = ""
        CategoryCache.setCategory("")
    }

    override fun onResume() {
        super.onResume()
        // With no cached location, the label shows a searching text and the filters stay as they
        // are.
        if (LocationCache.getLocation() == null) {
            binding.tvFirstLabel.text = "定位信息搜索中..."
        } else if (!areaSelected.get()) {
            // A cached location overrides the area filters each time the fragment resumes, unless
            // the user picked the area by hand.
            province = LocationCache.getLocation()?.province.orDefault()
            city = LocationCache.getLocation()?.city.orDefault()
            district = LocationCache.getLocation()?.district.orDefault()
            binding.tvFirstLabel.text = LocationCache.getAddress()
            binding.tvArea.text = LocationCache.getAddress()
        }
    }

    /**
     * A null location is still written to the cache, and the list reloads with the current
     * filters. A location with an empty province leaves the filters unchanged.
     */
    private fun handleLocation(location: AMapLocation?) {
        LocationCache.setLocation(location)
        location?.let {
            if (it.province.orDefault().isEmpty()) {
                binding.tvFirstLabel.text = "定位信息搜索中..."
            } else {
                province = it.province.orDefault()
                city = it.city.orDefault()
                district = it.district.orDefault()
                binding.tvFirstLabel.text = LocationCache.getAddress()
            }
        }
        // The reload happens in every case, so each location answer restarts the list at page 1.
        resetAndReload()
    }

    private fun resetAndReload() {
        page = 1
        binding.tvArea.text = "区域"
        // The area text goes back to its placeholder even though the region fields now hold the
        // located values.
        showMessage(null)
        loadListData()
    }

    private fun requestLocation() {
        // Clearing the flag first lets the coming location override a previously hand-picked
        // region.
        areaSelected.set(false)
        AppManager.requestLocation { location ->
            handleLocation(location)
        }
    }

    /**
     * page is the next page to request and is advanced only by the saleList observer and the
     * filter resets; an empty region string means no filter at that level.
     */
    private var page = 1
    private var district = ""
    private var city = ""
    private var province = ""
    /**
     * The flag starts false, so location updates drive the region until the user picks one.
     */
    private val areaSelected = AtomicBoolean()

    private fun loadListData() {
        lifecycleScope.launch {
            // Request 3 loads the unpaged featured strip with type 1. Request 4 loads the paged
            // list with size 20, the same number the saleList observer uses for its page math and
            // its end check. Both requests share the category and region filters and option__in
            // "0,1".
            viewModel.loadCategoryData(3, "type" to "1",
                "option__in" to "0,1", "category" to CategoryCache.category(), "province" to province, "city" to city, "district" to district)
            viewModel.loadCategoryData(4, "option__in" to "0,1", "category" to CategoryCache.category(),
                "province" to province, "city" to city, "district" to district, "page" to page.toString(), "size" to "20")
        }
    }
}
