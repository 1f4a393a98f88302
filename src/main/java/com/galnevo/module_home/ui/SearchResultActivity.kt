/*
 * Shows search results for a keyword passed in at launch, together with a target URL and a page
 * type. Those three intent extras drive everything. The target URL picks which of two list
 * adapters is attached and which query pairs go to viewModel.requestUrl, and the page type shapes
 * the query. Results come back through the view model's searchResults LiveData and replace the
 * attached adapter's list, while errors become toasts. The search box reruns the same routing for
 * new text, and a target URL other than the three matched values attaches no adapter and sends no
 * request.
 */
package com.galnevo.module_home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.RecommendInfoData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.NearbyListAdapter
import com.galnevo.module_home.adapter.RecommendListAdapter
import com.galnevo.module_home.databinding.ActivitySearchResultBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import app.constants.RouteConstants
import databinding.BR
import eventbus.EventBus
import router.RouterHolder

@Route(path = "/home/search_result")
class SearchResultActivity : BaseSupportRepoActivity<ActivitySearchResultBinding, HomeViewModel>() {
    /**
     * Starts this screen with the three extras that the keyword, targetUrl and pageType getters
     * read back under the same keys.
     */
    companion object Launcher {
        fun start(ctx: Context, keywords: String, targetUrl: String, pageType: String) =
            ctx.startActivity(Intent(ctx, SearchResultActivity::class.java).apply {
                putExtra("EXTRA_KEY_WORD", keywords)
                putExtra("EXTRA_TARGET_URL", targetUrl)
                putExtra("EXTRA_PAGE_TYPE", pageType)
            })
    }

    /**
     * Both adapters are created once and kept, so the click listeners set in initView stay with
     * them each time a search swaps which one is attached.
     */
    private val nearbyAdapter: NearbyListAdapter by lazy { NearbyListAdapter() }
    private val recommendAdapter: RecommendListAdapter by lazy { RecommendListAdapter() }
    /**
     * These getters read the intent again on every access instead of caching, and orDefault is
     * applied when an extra is absent.
     */
    private val keyword get() = intent.getStringExtra("EXTRA_KEY_WORD").orDefault()
    private val pageType get() = intent.getStringExtra("EXTRA_PAGE_TYPE").orDefault()
    private val targetUrl get() = intent.getStringExtra("EXTRA_TARGET_URL").orDefault()
    override fun getLayoutId() = R.layout.activity_search_result

    override fun isSwipeBackEnabled() = false

    /**
     * Always true, so the screen opens even when the launch intent lacks the extras.
     */
    override fun checkParams(savedInstanceState: Bundle?) = true

    override fun getStatusBarColor() = R.color.white

    override fun initStatusBar() {
        // Transparent status bar with fitsSystemWindows false lets the layout draw beneath it, and
        // the dark font keeps icons readable on the white background.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        // The ViewModelProvider call needs a non-null factory, so a null from getInstance fails
        // here at creation.
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, factory!!).get(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.ivBack.setOnClickNoDelay { finish() }
        // onTextChanged and onKeyEvent share the same routing; both hide the keyboard before issuing a
        // request for the current text.
        binding.etKeyword.setSearchListeners(onTextChanged = { search ->
            KeyboardUtils.hideSoftInput(binding.etKeyword)
            if (search.orDefault().isEmpty()) finish()
            when (targetUrl) {
                "/indexes/indexes/" -> {
                    // The adapter is attached before the request so the observer's setList fills
                    // the list that is actually on screen.
                    binding.resultList.adapter = nearbyAdapter
                    // Page type "1" filters with option__in set to "0,1". Any other value is sent
                    // as a single option, so a pageType of "2" sends option=2 with the search
                    // text.
                    if (pageType == "1") {
                        viewModel.requestUrl(
                            targetUrl,
                            "option__in" to "0,1",
                            "search" to search
                        )
                    } else {
                        viewModel.requestUrl(
                            targetUrl,
                            "option" to pageType,
                            "search" to search
                        )
                    }
                }
                "/tools/recommend/", "/tools/auction/" -> {
                    binding.resultList.adapter = recommendAdapter
                    // Recommend and auction searches filter by title only and ignore pageType.
                    viewModel.requestUrl(targetUrl, "title" to search)
                }
            }
        }, onKeyEvent = { search ->
            KeyboardUtils.hideSoftInput(binding.etKeyword)
            when (targetUrl) {
                "/indexes/indexes/" -> {
                    // Routing on the keyboard action is the same as on text change, but there is
                    // no empty-text check here.
                    binding.resultList.adapter = nearbyAdapter
                    if (pageType == "1") {
                        viewModel.requestUrl(
                            targetUrl,
                            "option__in" to "0,1",
                            "search" to search
                        )
                    } else {
                        viewModel.requestUrl(
                            targetUrl,
                            "option" to pageType,
                            "search" to search
                        )
                    }
                }
                "/tools/recommend/", "/tools/auction/" -> {
                    binding.resultList.adapter = recommendAdapter
                    viewModel.requestUrl(targetUrl, "title" to search)
                }
            }
        })
        // Puts the launch keyword into the search box so it matches the first request made below.
        binding.etKeyword.setText(keyword)
        binding.resultList.run {
            clearAnimation()
            // One layout manager serves both adapters, since only the adapter changes between
            // searches.
            layoutManager = LinearLayoutManager(this@SearchResultActivity)
        }
        // pageType "1" opens the sale detail, everything else the company detail.
        nearbyAdapter.setOnItemClickListener { adapter, view, position ->
            if (pageType == "1") {
                // The position indexes nearbyAdapter.data, which is the list last passed to
                // setList by the observer.
                RouterHolder.getInstance().build(RouteConstants.saleDetailRoute)
                    .withSerializable("EXTRA_DATA_BEAN", nearbyAdapter.data[position])
                    .navigation(this@SearchResultActivity)
            } else {
                RouterHolder.getInstance().build(RouteConstants.companyDetailRoute)
                    .withSerializable("EXTRA_DATA_BEAN", nearbyAdapter.data[position])
                    .navigation(this@SearchResultActivity)
            }
        }
        // Recommend items are RecommendInfoData built in the observer, and each is passed whole
        // under KEY_CONTENT_INFO to the info detail route.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            RouterHolder.getInstance().build(RouteConstants.infoDetailRoute)
                .withSerializable("KEY_CONTENT_INFO", recommendAdapter.data[position])
                .navigation(this@SearchResultActivity)
        }
        // The first request uses the launch keyword, and the routing matches the search-box
        // handlers so later searches fill the same adapter.
        when (targetUrl) {
            "/indexes/indexes/" -> {
                binding.resultList.adapter = nearbyAdapter
                if (pageType == "1") {
                    viewModel.requestUrl(
                        targetUrl,
                        "option__in" to "0,1",
                        "search" to keyword
                    )
                } else {
                    viewModel.requestUrl(
                        targetUrl,
                        "option" to pageType,
                        "search" to keyword
                    )
                }
            }
            "/tools/recommend/", "/tools/auction/" -> {
                binding.resultList.adapter = recommendAdapter
                viewModel.requestUrl(targetUrl, "title" to keyword)
            }
        }
    }

    override fun initData() {
        // Posts 0 on the search-history key when the screen's data is initialised. What happens
        // next depends on whoever subscribes to that key.
        EventBus.get<Int>("KEY_REFRESH_SEARCH_HISTORY").post(0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The result is routed on targetUrl again rather than on the attached adapter; this agrees
        // because targetUrl is fixed for the screen's life. Each emission replaces the list
        // instead of appending.
        viewModel.uiEvents.searchResults.observe(this) { data ->
            when (targetUrl) {
                "/indexes/indexes/" -> nearbyAdapter.setList(data.results)
                "/tools/recommend/", "/tools/auction/" -> {
                    // The recommend list shows the paged results converted to RecommendInfoData
                    recommendAdapter.setList(data.results.map {
                        // Only these fields are carried over; username and createTime are passed
                        // by name because they do not follow the positional order.
                        RecommendInfoData(
                            it.detail,
                            it.id,
                            it.image,
                            it.isPopular,
                            it.title,
                            username = it.userName,
                            createTime = it.createTime
                        )
                    })
                }
            }
        }
        // Request failures surface only as a toast of the error message, and the current list is
        // left as it was.
        viewModel.errorLiveData.observe(this) {
            it.message.showToast()
        }
    }
}
