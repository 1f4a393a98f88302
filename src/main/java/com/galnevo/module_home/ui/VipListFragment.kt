/*
 * Shows a horizontal list of VIP items in a child fragment of HomeFragment, loaded through
 * HomeViewModel. Each "KEY_REFRESH_DATA_LIST" event triggers a new load filtered by the current
 * LocationCache values. Results arrive on uiEvents.vipList and fill the adapter. An empty result
 * makes the parent hide this section; a non-empty one makes it show. Tapping an item opens the
 * company detail route with that item as a serializable extra.
 */
package com.galnevo.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import eventbus.EventBus
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseRepoFragment
import cn.ralberex.module_base.extensions.setup
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.VipListAdapter
import com.galnevo.module_home.databinding.FragmentVipListBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import app.constants.RouteConstants
import cache.LocationCache
import databinding.BR
import router.RouterHolder

class VipListFragment : BaseRepoFragment<FragmentVipListBinding, HomeViewModel>() {
    private val adapter: VipListAdapter by lazy { VipListAdapter() }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_vip_list
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        // The `!!` throws if the factory returns null. The ViewModel is scoped to this fragment,
        // so each instance gets its own HomeViewModel.
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        return ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).init()
        super.initImmersionBar()
    }

    override fun initView() {
        super.initView()

        binding.rvVipList.adapter = adapter
        binding.rvVipList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // setup() is called after the adapter and layout manager are attached.
        binding.rvVipList.setup()

        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.data[position]
            RouterHolder.getInstance().build(RouteConstants.companyDetailRoute).withSerializable("EXTRA_DATA_BEAN", itemData).navigation(requireContext())
        }
    }

    override fun initData() {
        super.initData()
        // The event payload is ignored. LocationCache is read again on every emission, so a reload
        // picks up location changes made since the previous event.
        EventBus.get<Int>("KEY_REFRESH_DATA_LIST").observe(this) {
            viewModel.loadCategoryData(1, Pair("option", "4"), Pair("type", "1"),
                Pair("category", LocationCache.getClassifyCode()), Pair("province", LocationCache.getProvince()),
                Pair("city", LocationCache.getCity()), Pair("district", LocationCache.getDistrict())
            )
        }
        viewModel.uiEvents.vipList.observe(this) {
            var list = it.results.toMutableList()
            // On an empty result the adapter keeps its previous data; only the parent's visibility
            // changes.
            if (list.isEmpty()) {
                (parentFragment as HomeFragment).hideVipList()
            } else {
                (parentFragment as HomeFragment).showVipList()
                adapter.setNewData(list)
            }
        }
        // Any load error from the ViewModel is shown as a toast with its message.
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }
}
