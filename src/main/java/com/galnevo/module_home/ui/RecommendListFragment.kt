/*
 * Shows the home recommend tab: a location header, a horizontal hot list and a paged recommend
 * list, with links to search, item pages and detail pages. initView wires the clicks, the refresh
 * layout and both adapters, then loadAllData asks the view model for popular items and one
 * recommend page, and initData observes the answers and fills the adapters. Pull-to-refresh and
 * the location event both go through requestLocation, whose callback resets page to 1 and reloads
 * everything. page is shared by load-more requests and the recommend observer, which sets it from
 * each answer.
 */
package com.galnevo.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eventbus.EventBus
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.extensions.setup
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.HotListAdapter
import com.galnevo.module_home.adapter.RecommendListAdapter
import com.galnevo.module_home.databinding.FragmentRecommendListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.popup.VipTipPopup
import kotlinx.coroutines.launch
import cache.LocationCache
import app.misc.AppManager
import app.misc.CacheConfig
import app.misc.RouteNavigator
import app.constants.RouteConstants
import databinding.BR
import router.RouterHolder
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/home/fragment/recommend_list")
class RecommendListFragment : BaseRepoFragment<FragmentRecommendListBinding, HomeViewModel>() {

    /**
     * Read only by onLocationRefreshed; while it reads false, each location-refresh event starts a
     * new lookup.
     */
    private val locationRequested = AtomicBoolean()
    /**
     * Next recommend page to ask for. Each answer sets it to one past the page that answer
     * carries, and a completed location lookup resets it to 1.
     */
    private var page = 1

    /** 热门资讯列表适配 */
    private val hotListAdapter by lazy { HotListAdapter() }

    /** 推荐列表适配器 */
    private val recommendAdapter by lazy { RecommendListAdapter() }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_recommend_list

    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * The view model comes from the application-wide factory and is scoped to this fragment.
     */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(this, HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!)
            .get(HomeViewModel::class.java)

    override fun initView() {
        super.initView()
        // Read once here, so the auction click below checks the VIP flag as it was cached when the
        // view was set up.
        val userInfo = CacheConfig.userInfoCache.get()
        setOnClickNoDelay(binding.tvTopSearch) {
            RouteNavigator.navigateWithParams(
                "/home/search_history_list",
                "EXTRA_TARGET_URL" to "/tools/recommend/"
            )
        }
        setOnClickNoDelay(binding.tvAddressInfo) {
            showMessage("加载中")
            requestLocation()
        }
        // Pulling down calls onRefresh and pulling up calls onLoadMore; the observers in initData
        // and onRefresh close these states again.
        binding.refreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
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
                // number. Without a number, the view model is asked instead, and its serviceInfo
                // may show the popup later.
                val phoneNum = CacheConfig.customerServiceCache.value
                if (phoneNum.isNotEmpty()) {
                    XPopup.Builder(requireContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            VipTipPopup(requireContext()).apply {
                                mCustomerService = phoneNum
                            }
                        )
                        .show()
                } else {
                    viewModel.callCustomerService()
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
        // Both item clicks open the same info detail route, passing the tapped item as a
        // Serializable under KEY_CONTENT_INFO.
        hotListAdapter.setOnItemClickListener { adapter, view, position ->
            this@RecommendListFragment.onHotItemClick(adapter, view, position)
        }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            this@RecommendListFragment.onRecommendItemClick(adapter, view, position)
        }
        // The first load asks for recommend page 1, since page has not changed yet.
        loadAllData()
    }

    override fun initData() {
        super.initData()
        // Each event on this key may start a new location lookup; see onLocationRefreshed.
        EventBus.get<Any?>("KEY_REFRESH_LOCATION_INFO")
            .observe(this) {
                onLocationRefreshed(it)
            }
        // Answers callCustomerService by showing the same VIP tip popup as the auction click,
        // which back press and outside touches cannot dismiss, filled with the returned number.
        viewModel.uiEvents.serviceInfo.observe(this) {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    VipTipPopup(requireContext()).apply {
                        mCustomerService = it.phoneNum.orDefault()
                    }
                )
                .show()
        }
        viewModel.uiEvents.hotList.observe(this) { response ->
            if (response.count == 0) {
                binding.llHotList.viewGone()
            } else {
                binding.llHotList.viewShow()
                hotListAdapter.setList(response.results)
            }
        }
        viewModel.uiEvents.recommendList.observe(this) { response ->
            // The answer's own page decides, as in the sale tab: page 1 replaces the list, the page
            // after the last one shown is added, and a page asked for twice is added once.
            val shownPage = response.page(20)
            if (shownPage == 1) {
                recommendAdapter.setList(response.results)
            } else {
                // Any page after the first comes from load-more, so the footer is closed here.
                binding.refreshLayout.finishLoadMore()
                // Example: page is 3 and the answer carries page 3, so its results are appended
                // and page becomes 4; a repeated answer for page 3 then fails this check and is
                // skipped, and page stays 4.
                if (shownPage == page) recommendAdapter.addData(response.results)
            }
            page = shownPage + 1
            // Load-more stays enabled only while the answer has a non-empty next link.
            binding.refreshLayout.setEnableLoadMore(response.next.orDefault().isNotEmpty())
        }
        viewModel.errorLiveData.observe(this) {
            // Any error shows its message and closes the load-more footer as failed.
            it.message.showToast()
            binding.refreshLayout.finishLoadMore(false)
        }
        viewModel.statusLiveData.observe(this) {
            // Any status change closes the pull-down, but only while it is still refreshing.
            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }

    }


    override fun initImmersionBar() {
        // The transparent status bar with dark icons is set before the base class runs its own
        // setup.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
        super.initImmersionBar()
    }

    /**
     * 下拉刷新监听
     */
    private fun onRefresh(it: Any) {
        requestLocation()
        // The indicator closes after a 350 ms delay without waiting for the lookup; the data then
        // reloads from the lookup's callback.
        binding.refreshLayout.finishRefresh(350)
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val hotNewsInfo = hotListAdapter.data[position]
        RouterHolder.getInstance().build(RouteConstants.infoDetailRoute).withSerializable("KEY_CONTENT_INFO", hotNewsInfo).navigation(requireContext())
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val itemInfo = recommendAdapter.data[position]
        RouterHolder.getInstance().build(RouteConstants.infoDetailRoute).withSerializable("KEY_CONTENT_INFO", itemInfo).navigation(requireContext())
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(it: Any) {
        // Asks for the next recommend page at size 20; the recommend observer appends the answer
        // and advances page.
        viewModel.loadRecommendData(2, "page" to page.toString(), "size" to "20")
    }

    /**
     * 位置数据更新监听
     */
    private fun onLocationRefreshed(it: Any?) {
        // A lookup starts only while locationRequested reads false.
        if (!locationRequested.get()) {
            requestLocation()
        }
    }

    /**
     * 获取当前定位信息
     */
    private fun requestLocation() {
        binding.tvAddressInfo.setText("定位搜索中...")
        AppManager.requestLocation {
            // A null result changes neither the text nor the cache, but the reload below still
            // runs.
            it?.run {
                // An empty province keeps the searching text. Otherwise province, city and
                // district are cached and the header shows the cached address.
                if (province.orDefault().isEmpty()) {
                    binding.tvAddressInfo.text = "定位信息搜索中..."
                } else {
                    LocationCache.setProvince(province.orDefault())
                    LocationCache.setCity(city.orDefault())
                    LocationCache.setDistrict(district.orDefault())
                    binding.tvAddressInfo.text = LocationCache.getAddress()
                }
            }
            // Each completed location lookup reloads from the first page, whose answer replaces
            // the list.
            page = 1
            postClearDialogs()
            loadAllData()
        }
    }

    private fun loadAllData() {
        // Launched in lifecycleScope, so these calls are cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            // Popular items are always asked for as page 1 of size 10. The recommend call uses the
            // current page at size 20, which is 1 after a location lookup.
            viewModel.loadRecommendData(1, "is_popular" to "1", "page" to "1", "size" to "10")
            viewModel.loadRecommendData(2, "page" to page.toString(), "size" to "20")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header from the cache each time the fragment resumes; a null province
        // shows the searching text instead of an address.
        if (LocationCache.getProvince() == null) {
            binding.tvAddressInfo.text = "定位信息搜索中..."
        } else {
            binding.tvAddressInfo.text = LocationCache.getAddress()
        }
    }

}
