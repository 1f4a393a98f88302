package com.galnevo.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.EventBus
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.bean.UserInfoBean
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.HotListAdapter
import com.galnevo.module_home.adapter.RecommendListAdapter
import com.galnevo.module_home.databinding.FragmentRecommendListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.InfoDetailActivity
import com.galnevo.module_home.ui.popup.VipTipPopup
import kotlinx.coroutines.launch
import location.LocationCache
import app.misc.AppManager
import app.misc.CacheConfig
import app.misc.RouteNavigator
import variables.BindingVariables
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/home/fragment/recommend_list")
class RecommendListFragment : BaseRepoFragment<FragmentRecommendListBinding, HomeViewModel>() {

    private val locationRequested = AtomicBoolean()
    private var page = 1

    /** 热门资讯列表适配 */
    private val hotListAdapter by lazy { HotListAdapter() }

    /** 推荐列表适配器 */
    private val recommendAdapter by lazy { RecommendListAdapter() }

    override fun getLayoutRes(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_recommend_list

    override fun getVariableId(): Int = BindingVariables.viewModel

    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(this, HomeViewModelFactory.factoryFor(CustomBaseApplication.instance)!!)
            .get(HomeViewModel::class.java)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The user info is read once when the fragment is set up, so the auction check uses that
        // snapshot for the whole lifetime of this view.
        val userInfo = CacheConfig.getUserInfoCache().value as UserInfoBean?
        setOnClickNoDelay(binding.tvTopSearch) {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_TARGET_URL" to "/tools/recommend/"
            )
        }
        setOnClickNoDelay(binding.tvAddressInfo) {
            showLoading("加载中")
            requestLocation()
        }
        binding.refreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.c0 { onRefresh(it) }
        binding.refreshLayout.h0 { onLoadMore(it) }
        setOnClickNoDelay(binding.tvItemCar) {
            RouteNavigator.navigate("/home/fragment/item/car")
        }
        setOnClickNoDelay(binding.tvItemWorker) {
            RouteNavigator.navigate("/home/fragment/item/worker")
        }
        setOnClickNoDelay(binding.tvItemAuction) {
            if (userInfo?.isVip == true) {
                RouteNavigator.navigate("/home/fragment/item/auction")
            } else {
                // A non-VIP with a cached customer-service number sees the VIP tip popup with that
                // number. Without a number, the view model is asked instead, and its vipTipEvent
                // may show the popup later.
                val phoneNum = CacheConfig.getCustomerServiceCache().value
                if (phoneNum.isNotEmpty()) {
                    XPopup.Builder(requireContext())
                        .L(false)
                        .M(false)
                        .r(
                            VipTipPopup(requireContext()).apply {
                                mCustomerService = phoneNum
                            }
                        )
                        .Y0()
                } else {
                    mViewModel.callCustomerService()
                }
            }
        }
        setOnClickNoDelay(binding.tvItemWidgets) {
            RouteNavigator.navigate("/home/fragment/item/tool")
        }
        binding.rvHotList.apply {
            adapter = hotListAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }.setup()
        binding.rvRecommendList.apply {
            adapter = recommendAdapter
            setup()
            layoutManager = LinearLayoutManager(requireContext())
        }
        hotListAdapter.setOnItemClickListener { adapter, view, position ->
            this@RecommendListFragment.onHotItemClick(adapter, view, position)
        }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            this@RecommendListFragment.onRecommendItemClick(adapter, view, position)
        }
        // The first load runs with page 1 before any location result has arrived.
        loadAllData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        EventBus.channel("KEY_REFRESH_LOCATION_INFO")
            .observe(this) {
                onLocationRefreshed(it)
            }
        mViewModel.uiEvents.vipTipEvent().observe(this) {
            XPopup.Builder(requireContext())
                .L(false)
                .M(false)
                .r(
                    VipTipPopup(requireContext()).apply {
                        mCustomerService = it.phoneNum.orDefault()
                    }
                )
                .Y0()
        }
        mViewModel.uiEvents.hotListEvent().observe(this) { response ->
            if (response.count == 0) {
                viewGone(binding.llHotList)
            } else {
                viewShow(binding.llHotList)
                hotListAdapter.setNewData(response.results)
            }
        }
        mViewModel.uiEvents.recommendEvent().observe(this) { response ->
            if (page == 1) {
                recommendAdapter.setNewData(response.results)
            } else {
                binding.refreshLayout.g()
                recommendAdapter.addData(response.results)
            }
            if (response.next.orDefault().isNotEmpty()) {
                page++
            }
            // The boolean passed here is whether a next link exists, so an empty or null next ends
            // load-more.
            binding.refreshLayout.f0(response.next.orDefault().isNotEmpty())
        }
        mViewModel.exceptionEvent.observe(this) {
            it.message.showToast()
        }
        mViewModel.statusLiveData.observe(this) {
            // This only ends the refresh when the layout is still refreshing, so status changes
            // outside a pull-down leave the header alone.
            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                binding.refreshLayout.E()
            }
        }

    }


    override fun immersionBar() {
        ImmersionBar.e3(this)
            .S2()
            .u1(false)
            .D2(true, 0.2f)
            .P0()
        super.immersionBar()
    }

    /**
     * 下拉刷新监听
     */
    private fun onRefresh(it: Any) {
        requestLocation()
        // A pull-to-refresh is ended after 350 ms whether or not the lookup has finished. Data
        // reloads once the locate callback runs.
        binding.refreshLayout.s(350)
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The position comes from this adapter's own click callback, so it indexes this adapter's
        // data.
        val hotNewsInfo = hotListAdapter.data[position] as RecommendInfoData
        InfoDetailActivity.start(requireContext(),hotNewsInfo)
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val itemInfo: RecommendInfoData = recommendAdapter.getData()[position] as RecommendInfoData
        InfoDetailActivity.start(requireContext(),itemInfo)
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(it: Any) {
        // Load-more asks for the current value of page, which the recommend observer has already
        // advanced past the last page received. With size 20, after page 1 arrives with a next
        // link this requests page 2.
        mViewModel.loadNewsData(2, "page" to page.toString(), "size" to "20")
    }

    /**
     * 位置数据更新监听
     */
    private fun onLocationRefreshed(it: Any?) {
        // A location event triggers a lookup only when locationRequested is false.
        if (!locationRequested.get()) {
            requestLocation()
        }
    }

    /**
     * 获取当前定位信息
     */
    private fun requestLocation() {
        binding.tvAddressInfo.setText("定位搜索中...")
        AppManager.locate {
            // When the locate result is null, the address text stays as set above, but the data is
            // still reloaded.
            it?.run {
                // An empty province is treated as no fix: the cache is left unchanged and the
                // searching text is shown.
                if (province.orDefault().isEmpty()) {
                    binding.tvAddressInfo.text = "定位信息搜索中..."
                } else {
                    LocationCache.setProvince(province.orDefault())
                    LocationCache.setCity(city.orDefault())
                    LocationCache.setDistrict(district.orDefault())
                    binding.tvAddressInfo.text = LocationCache.getFullAddress()
                }
            }
            // Each completed location lookup resets paging to the first page, so the recommend
            // observer replaces the list instead of appending to it.
            page = 1
            hideLoading()
            loadAllData()
        }
    }

    private fun loadAllData() {
        lifecycleScope.launch {
            // The hot list always uses page 1 with size 10. The recommend list uses the current
            // page with size 20, so it restarts from page 1 only after page has been reset.
            mViewModel.loadNewsData(1, "is_popular" to "1", "page" to "1", "size" to "10")
            mViewModel.loadNewsData(2, "page" to page.toString(), "size" to "20")
        }
    }

    override fun onResume() {
        super.onResume()
        // A null cached province means no location has been stored yet, so the placeholder is
        // shown instead of an address.
        if (LocationCache.getProvince() == null) {
            binding.tvAddressInfo.text = "定位信息搜索中..."
        } else {
            binding.tvAddressInfo.text = LocationCache.getDisplayAddress()
        }
    }

}
