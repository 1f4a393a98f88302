package com.galnevo.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import binding.BR
import bus.EventBus
import cache.LocationCache
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.extensions.applyDefaultConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.databinding.FragmentNearbyListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import com.galnevo.module_home.ui.detail.CompanyDetailActivity
import refresh.RefreshLayoutListener

class NearbyListFragment :
    BaseRepoFragment<FragmentNearbyListBinding, HomeViewModel>() {

    lateinit var homeFragment: HomeFragment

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

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // requireParentFragment throws when there is no parent, and the cast fails unless this
        // fragment is hosted inside HomeFragment.
        homeFragment = requireParentFragment() as HomeFragment
        viewBinding.rvItemList.adapter = adapter
        viewBinding.rvItemList.layoutManager = LinearLayoutManager(requireContext())

        viewBinding.rvItemList.applyDefaultConfig()

        adapter.setOnItemClickListener { adapter, view, position ->
            openCompanyDetail(adapter, view, position)
        }

        // The pull-to-load-more gesture belongs to the parent HomeFragment's refresh layout, so
        // this list's paging is driven from there.
        homeFragment.refreshLayout.setLoadMoreListener {
            onRefresh(it)
        }
    }

    override fun initData() {
        super.initData()
        EventBus.get<Int>("KEY_REFRESH_DATA_LIST")
            .observe(this, {
                reloadFirstPage(it)
            })
        viewModel.pagingEvents().pageDataEvent()
            .observe(this, Observer<PagingParamsBean<NewsInfoData>> { data ->
                if (currentPage == 1) {
                    adapter.setNewData(data.results.toMutableList())
                } else {
                    homeFragment.refreshLayout.finishLoading()
                    adapter.addData(data.results.toMutableList())
                }
                // 如果可以加载下一页，就继续
                if (data.next.formatNext().isNotEmpty()) {
                    // currentPage is advanced only when the response reports a next page, so it
                    // always names the page the next load-more request will ask for. Example: page
                    // 1 arrives with a next link, currentPage becomes 2, and the following
                    // loadMoreData sends "page" to "2".
                    currentPage++
                }
                // Load-more stays enabled only while the server reports a further page, which
                // keeps loadMoreData from requesting past the last page.
                homeFragment.refreshLayout.setLoadMoreEnabled(data.next.formatNext().isNotEmpty())

            })
        viewModel.pagingEvents()
            .loadFailedEvent()
            .observe(this, {
                // A failed page load only marks the adapter's load-more as failed; currentPage is
                // unchanged, so a retry requests the same page.
                adapter.loadMoreFail()
            })
        viewModel.exceptionData().observe(this, { ex: Exception ->
            ex.message.showMessage()
        })
        viewModel.statusLiveData.observe(this, {
        })
    }

    private fun reloadFirstPage(it: Int?) {
        // Resetting before the request makes the next page response replace the list and sends
        // "page" to "1".
        currentPage = 1
        viewModel.loadCategoryData(
            2,
            "option" to "4",
            "type" to LocationCache.type(),
            "category" to LocationCache.category(),
            "province" to LocationCache.province(),
            "city" to LocationCache.city(),
            "district" to LocationCache.district(),
            "page" to currentPage.toString(),
            "size" to "20"
        )
    }

    override fun createViewModel(): HomeViewModel {
        val specialFactory =
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, specialFactory!!).get(
            HomeViewModel::class.java
        )
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .S2()
            .u1(false)
            .D2(true, 0.2f)
            .P0()
        super.initImmersionBar()

    }

    override fun getBindingVariable(): Int {
        return BR.bindingVariable
    }

    private fun onRefresh(it: RefreshLayoutListener) {
        loadMoreData()
    }

    fun loadMoreData() {
        viewModel.loadCategoryData(
            2,
            "option" to "4",
            "type" to LocationCache.type(),
            "category" to LocationCache.category(),
            "province" to LocationCache.province(),
            "city" to LocationCache.city(),
            "district" to LocationCache.district(),
            "page" to currentPage.toString(),
            "size" to "20"
        )
    }

    private fun openCompanyDetail(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val datItem =
            this.adapter.data[position] as NewsInfoData
        CompanyDetailActivity.start(requireContext(), datItem)

    }
}
