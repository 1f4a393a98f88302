/*
 * Shows a paged list of nearby items inside a parent HomeFragment, and uses that parent's refresh
 * layout for load-more. A bus event on "KEY_REFRESH_DATA_LIST" resets to page 1 and requests data,
 * and the parent's load-more callback requests the current page with the same LocationCache
 * filters. Responses arrive through the view model's nearbyList LiveData: page 1 replaces the
 * adapter contents and later pages append. currentPage is shared by the request methods and the
 * observer. homeFragment is set in initView and read by the observers, so it must be assigned
 * before any response arrives.
 */
package com.galnevo.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.RouteConstants
import databinding.BR
import eventbus.EventBus
import router.RouterHolder
import cache.LocationCache
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.extensions.setup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.databinding.FragmentNearbyListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NearbyListFragment :
    BaseRepoFragment<FragmentNearbyListBinding, HomeViewModel>() {

    /**
     * Assigned in initView; the cast throws ClassCastException if the parent fragment is not a
     * HomeFragment.
     */
    lateinit var homeFragment: HomeFragment

    /**
     * Page number sent with the next request. For example, a page-1 response with a non-empty next
     * raises it to 2, so the following load-more asks for page 2.
     */
    var currentPage = 1

    private val adapter: NearbyListAdapter by lazy {
        NearbyListAdapter()
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_nearby_list
    }

    override fun initView() {
        super.initView()
        homeFragment = requireParentFragment() as HomeFragment
        binding.rvItemList.adapter = adapter
        binding.rvItemList.layoutManager = LinearLayoutManager(requireContext())

        binding.rvItemList.setup()

        adapter.setOnItemClickListener { adapter, view, position ->
            openCompanyDetail(adapter, view, position)
        }

        // SmartRefreshLayout keeps one load-more listener, so this replaces any listener already
        // set on the parent's layout.
        homeFragment.mRefreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    override fun initData() {
        super.initData()
        EventBus.get<Int>("KEY_REFRESH_DATA_LIST")
            .observe(this, {
                reloadFirstPage(it)
            })
        viewModel.uiEvents.nearbyList
            .observe(this, Observer<PagingParamsBean<NewsInfoData>> { data ->
                if (currentPage == 1) {
                    // A response that arrives while currentPage is 1 replaces the list, so a
                    // refresh discards earlier pages.
                    adapter.setNewData(data.results.toMutableList())
                } else {
                    // Later pages close the parent's load-more spinner before their items are
                    // appended.
                    homeFragment.mRefreshLayout.finishLoadMore()
                    adapter.addData(data.results.toMutableList())
                }
                // 如果可以加载下一页，就继续
                if (data.next.orDefault().isNotEmpty()) {
                    currentPage++
                }
                // A null or empty next turns load-more off, so no request is made after the last
                // page.
                homeFragment.mRefreshLayout.setEnableLoadMore(data.next.orDefault().isNotEmpty())

            })
        viewModel.uiEvents.errorMessage
            .observe(this, {
                // A failed page ends the parent's load-more and the adapter's as failed; currentPage is
                // unchanged, so a retry requests the same page.
                homeFragment.mRefreshLayout.finishLoadMore(false)
                adapter.loadMoreModule.loadMoreFail()
            })
        viewModel.errorLiveData.observe(this, { ex: Exception ->
            showMessage(ex.message)
        })
        viewModel.statusLiveData.observe(this, {
        })
    }

    private fun reloadFirstPage(it: Int?) {
        // Reset before the request so the observer treats the response as a fresh first page.
        currentPage = 1
        viewModel.loadCategoryData(
            2,
            "option" to "4",
            "type" to LocationCache.getStoreCode(),
            "category" to LocationCache.getClassifyCode(),
            "province" to LocationCache.getProvince(),
            "city" to LocationCache.getCity(),
            "district" to LocationCache.getDistrict(),
            "page" to currentPage.toString(),
            "size" to "20"
        )
    }

    override fun createViewModel(): HomeViewModel {
        val factory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws NullPointerException if the factory instance is null.
        return ViewModelProvider(this, factory!!).get(
            HomeViewModel::class.java
        )
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
        super.initImmersionBar()
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadMoreData()
    }

    /**
     * Sends currentPage without changing it. The increment happens only in the nearbyList
     * observer, so a second call made before a response arrives requests the same page again.
     */
    fun loadMoreData() {
        viewModel.loadCategoryData(
            2,
            "option" to "4",
            "type" to LocationCache.getStoreCode(),
            "category" to LocationCache.getClassifyCode(),
            "province" to LocationCache.getProvince(),
            "city" to LocationCache.getCity(),
            "district" to LocationCache.getDistrict(),
            "page" to currentPage.toString(),
            "size" to "20"
        )
    }

    private fun openCompanyDetail(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // this.adapter is the fragment's NearbyListAdapter, because the lambda parameter of the
        // same name shadows it.
        val item = this.adapter.data[position]
        // Opens the company detail route and passes the tapped item as a Serializable extra under
        // "EXTRA_DATA_BEAN".
        RouterHolder.getInstance().build(RouteConstants.companyDetailRoute).withSerializable("EXTRA_DATA_BEAN", item).navigation(requireContext())

    }
}
