/*
 * Drives the home screen. It finds the device location and lets the user narrow a list by region,
 * merchant type and category. It also checks for app updates and system maintenance. Filter
 * choices and the location are written to LocationCache, and after each change a
 * "KEY_REFRESH_DATA_LIST" event is posted so listeners reload the list. Location arrives either
 * from AppManager's listener in requestLocation or through the view model's locationData into
 * showLocation, and both paths run the same cache, label and event steps. View model results are
 * observed in initData, and onDestroy stops location updates and clears LocationCache.
 */
package com.galnevo.module_home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.CityBean
import cn.ralberex.module_base.bean.DistrictBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.FragmentHomeBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import extension.PermissionChecker
import address.picker.RegionPicker
import widget.CacheKeys
import app.misc.AppManager
import app.misc.CacheConfig
import app.picker.PickerDialogs
import cache.LocationCache
import app.constants.LabelDictionary
import eventbus.EventBus
import databinding.BR
import storage.CacheStore
import upgrade.UpdateConfig

@Route(path = "/home/fragment/list")
class HomeFragment : BaseRepoFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Assigned in initView, so reading it before initView runs throws, since it is lateinit.
     */
    lateinit var mRefreshLayout: SmartRefreshLayout
    val initialized = AtomicBoolean()


    override fun initView() {
        super.initView()

        // Location is requested only when both coarse and fine permissions are granted; otherwise
        // the list is still refreshed once with whatever filters are already cached.
        if (PermissionChecker.hasPermission(requireContext(),Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionChecker.hasPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        }else{
            EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
        }


        mRefreshLayout = binding.refreshLayout
        mRefreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        // Pull-to-refresh drops every filter before posting the reload, then closes the header
        // after 350 ms whether or not the reload has finished.
        binding.refreshLayout.setOnRefreshListener {
            resetFilters()
            EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
            binding.refreshLayout.finishRefresh(350)
        }

        binding.tvAddressInfo.setOnClickNoDelay {
            showMessage("加载中")
            requestLocation()
        }
        binding.tvTopSearch.setOnClickNoDelay(SearchHistoryClickHandler)
        binding.tvArea.setOnClickNoDelay {
            // The picker opens preset to the cached province, city and district.
            RegionPicker.showPicker(requireActivity(), binding.tvArea, LocationCache.getProvince(), LocationCache.getCity(), LocationCache.getDistrict())
                .setOnRegionSelectedListener(object : RegionPicker.RegionSelectionListener {
                    @SuppressLint("SetTextI18n")
                    override fun onRegionSelected(position1: DistrictBean, position2: CityBean, position3: DistrictBean) {
                        val province = position1.zoneName.orDefault()
                        val city = position2.zoneName.orDefault()
                        val town = position3.zoneName.orDefault()
                        // Choosing "全部" at any level stores an empty string, which leaves that
                        // level unset in the cache.
                        LocationCache.setProvince(if(province=="全部") "" else province)
                        LocationCache.setCity(if(city=="全部") "" else city)
                        LocationCache.setDistrict(if(town=="全部")"" else town)
                        EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
                    }
                })
        }
        binding.tvStore.setOnClickNoDelay {
            val list = LabelDictionary.merchantTypeLabels.values.toMutableList()
            PickerDialogs.createOptionsPicker(requireActivity(), list) {
                binding.tvStore.text = it
                // The label's position in the list becomes the stored code: index 0 stores an
                // empty code and any other index n stores n-1.
                val index = list.indexOf(it)
                if (index!=0){
                    LocationCache.setStoreCode((index-1).toString())
                }else{
                    LocationCache.setStoreCode("")
                }

                EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
            }
        }
        binding.tvClassify.setOnClickNoDelay {
            val list = LabelDictionary.metalTypeLabels.values.toMutableList()
            // "全部" is put first so index 0 means no category; with it, picking the third entry
            // (index 2) stores code "1". indexOf returns the first match, so duplicate labels map
            // to the earliest position.
            list.add(0,"全部")
            PickerDialogs.createOptionsPicker(requireActivity(), list) {
                binding.tvClassify.text = it
                val index = list.indexOf(it)
                if (index!=0){
                    LocationCache.setClassifyCode((index-1).toString())
                }else{
                    LocationCache.setClassifyCode("")
                }
                EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
            }
        }
        // Runs in lifecycleScope, so the coroutine is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.checkAppUpdate()
            viewModel.callCustomerService()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Type 2 is the value the updateInfo observer checks before showing its already-latest
        // toast.
        EventBus.get<Int>("KEY_UPDATE_VERSION").observe(this, Observer  {
                viewModel.checkAppUpdate(2)
        })

        EventBus.get<View>("GET_LOCATION_INFO").observe(this, Observer  {
            // The payload must be a TextView; this hard cast throws otherwise, unlike the safe
            // cast in the next observer.
            val tvLocation = it as TextView
            AppManager.requestLocation { data->
                data?.run {
                    // The label is written only when a location comes back; a null result leaves
                    // it unchanged.
                    tvLocation.text = "当前位置：$province$city$district"
                }
            }
        })

        EventBus.get<View>("REFRESH_LOCATION_INFO").observe(this, Observer  {
            val tvLocation = it as? TextView
            AppManager.requestLocation { data->
                data?.run {
                    tvLocation?.text = "当前位置：$province$city$district"
                    // The location is pushed into locationData, so showLocation updates the
                    // cache, posts it, and reloads the list.
                    viewModel.uiEvents.locationData.value = this
                }

            }
        })

        viewModel.uiEvents.updateInfo.observe(this, Observer  {
            // The toast shows only when the installed version code is at least the offered one and
            // the type is 2; the save, update call and cache clear below run in every case.
            if ( AppUtils.getAppVersionCode() >= it.versionCode.toSafeInt() && it.type==2){
                "已经是最新版本了".showToast()
            }
            CacheConfig.updateVersionCache.save(it.toJson())
            // A newer version is offered, downloaded and installed as set up at start-up.
            UpdateConfig.get().update(requireActivity(), it)
            clearCache()
        })
        viewModel.uiEvents.systemInfo.observe(this, Observer  {
            // Check value 1 shows a dialog that cannot be dismissed, and its only button runs
            // AppUtils.exitApp().
            when(it.check?.toInt()){
                // A null check value, or any value other than 1, falls through without a dialog.
                1->{
                    XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asConfirm(
                            "系统提示",
                            "系统维护中...",
                            null,
                            "确定",
                            {
                                AppUtils.exitApp()
                            }, null, true)
                        .show()
                }
            }
        })
        viewModel.uiEvents.locationData.observe(this, Observer  {
            showLocation(it)
        })
    }


    override fun initImmersionBar() {
        // The status bar is made transparent with dark icons, and the layout is not fitted to
        // system windows, so content draws under the status bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
        super.initImmersionBar()
    }
    fun clearCache() {
        // Any failure while clearing is printed and swallowed, so it cannot break the update
        // observer that calls this.
        try {
            CacheStore.with(CacheStore.getDefault()).select(CacheKeys.DEFAULT).clear()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }




    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The factory is asserted non-null, so a null from getInstance throws here;
        // ViewModelProvider returns the same HomeViewModel for this fragment while its store
        // lives.
        return ViewModelProvider(this, factory!!)[HomeViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    fun requestLocation() {
        AppManager.initLocation(requireContext())
        // The listener may receive a null location; the labels and cache fields are then skipped,
        // but the null is still broadcast and the list reload is still posted.
        AppManager.addLocationListener { aMapLocation ->
            LocationCache.setLocation(aMapLocation)
            aMapLocation?.let {
                // An empty province means no address yet, so a searching message is shown instead
                // of a blank label.
                if (it.province.orDefault().isEmpty()) {
                    binding.tvAddressInfo.text = "定位信息搜索中..."

                } else {
                    binding.tvAddressInfo.text = it.province.orDefault() + it.city.orDefault() + it.district.orDefault()
                }

                LocationCache.setProvince(it.province.orDefault())
                LocationCache.setCity(it.city.orDefault())
                LocationCache.setDistrict(it.district.orDefault())

                // tvArea reads back from the cache after the three setters above.
                binding.tvArea.text = LocationCache.getAddress()
            }

            // The raw location, null or not, is broadcast before the dialogs call and the list
            // reload.
            EventBus.get<AMapLocation?>("KEY_REFRESH_LOCATION_INFO").post(aMapLocation)
            postClearDialogs()
            EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showLocation(location: AMapLocation?) {
        LocationCache.setLocation(location)
        if(location!=null){
            if (location.province.orDefault().isEmpty()) {
                binding.tvAddressInfo.text = "定位信息搜索中..."

            } else {
                binding.tvAddressInfo.text = location.province.orDefault() + location.city.orDefault() + location.district.orDefault()
            }
            LocationCache.setProvince(location.province.orDefault())
            LocationCache.setCity(location.city.orDefault())
            LocationCache.setDistrict(location.district.orDefault())
            binding.tvArea.text = LocationCache.getAddress()
        }
        EventBus.get<AMapLocation?>("KEY_REFRESH_LOCATION_INFO").post(location)
        postClearDialogs()
        EventBus.get<Int>("KEY_REFRESH_DATA_LIST").post(0)
    }




    override fun onDestroy() {
        // Location updates stop and cached location data is cleared when the fragment goes away.
        AppManager.stopLocation()
        LocationCache.clear()
        super.onDestroy()
    }


    override fun onResume() {
        // System info is fetched on every resume, so the maintenance check repeats whenever the
        // fragment returns to the foreground.
        viewModel.loadSystemInfo(AppUtils.getAppPackageName())
        super.onResume()
    }

    fun hideVipList(){
        binding.flVipList.viewGone()
    }

    fun showVipList(){
        binding.flVipList.viewShow()
    }

    fun resetFilters(){
        // Labels go back to their default captions and the cache is cleared, so the refresh that
        // follows reloads with no filters.
        binding.tvArea.text = "区域"
        binding.tvStore.text = "商家"
        binding.tvClassify.text = "分类"
        LocationCache.clear()
    }


    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }


    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

}
