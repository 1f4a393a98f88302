/*
 * Shows a search screen with a wrapped grid of past keywords and a list of hot searches, and opens
 * SearchResultActivity with the chosen keyword plus the target URL and page type from the
 * launching intent. initView sets up the layouts and click handlers, then asks the view model to
 * load history, and initViewObservable subscribes to the view model's results. A deleted keyword
 * goes through the view model, whose historyDeleted event carries the position back to
 * removeHistoryAt, which drops that row. A post under KEY_REFRESH_SEARCH_HISTORY on the event bus
 * reloads the history.
 */
package com.galnevo.module_home.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.extensions.addDivider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.adapter.HistoryListAdapter
import com.galnevo.module_home.adapter.SearchListAdapter
import com.galnevo.module_home.databinding.ActivitySearchBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import databinding.BR
import eventbus.EventBus
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.DividerLine

/**
 * Registered under this path so ARouter can open the screen by route.
 */
@Route(path = "/home/search_history_list")
class SearchActivity : BaseSupportRepoActivity<ActivitySearchBinding, HomeViewModel>() {

    /**
     * Both adapters are created on first use, which is inside initView.
     */
    private val searchAdapter: SearchListAdapter by lazy { SearchListAdapter() }
    private val historyAdapter: HistoryListAdapter by lazy { HistoryListAdapter() }

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Launch parameters are always accepted, and targetUrl and pageType pass a missing extra
     * through orDefault.
     */
    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(binding) {
            setOnClickNoDelay(ivBack) {
                finish()
            }

            // Wrapping rows starting at the left lay the history keywords out like tags, moving to
            // a new line when a row fills.
            rvHistoryList.apply {
                layoutManager = FlexboxLayoutManager(this@SearchActivity).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.FLEX_START
                }

                adapter = historyAdapter
                clearAnimation()
            }

            // Hot searches form a vertical list separated by a 1dp line drawn with the given
            // drawable.
            rvSearchHot.apply {
                clearAnimation()
                layoutManager = LinearLayoutManager(this@SearchActivity)
                adapter = searchAdapter
                addDivider(
                        this@SearchActivity,
                        this@SearchActivity.getDrawable2(R.drawable.h_line_dddddd_1pt),
                        DividerLine.dip2px(this@SearchActivity, 1F)
                )
            }

            // A hot item's own text is used as the keyword, so whatever is typed in etKeyword is
            // ignored here.
            searchAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as String).also {

                    SearchResultActivity.start(
                            this@SearchActivity,
                            it,
                            targetUrl,
                            pageType
                    )
                }
            }

            // The first callback does nothing, and the second hides the keyboard and searches with
            // the text in etKeyword at that moment.
            etKeyword.setSearchListeners(
                    {
                    },
                    {
                        KeyboardUtils.hideSoftInput(etKeyword)
                        SearchResultActivity.start(
                                this@SearchActivity,

                                keyword,
                                targetUrl,
                                pageType
                        )
                    }
            )

            // The search button does the same as the second etKeyword callback.
            setOnClickNoDelay(tvSearch) {
                KeyboardUtils.hideSoftInput(it)
                SearchResultActivity.start(
                        this@SearchActivity,

                        keyword,
                        targetUrl,
                        pageType
                )
            }

            // Only a click on ivDelete acts, and it sends both the keyword and its position so the
            // historyDeleted event can remove the matching row.
            historyAdapter.setOnItemChildClickListener { adapter, view, pos ->
                val keyword = adapter.data[pos] as String

                when (view?.id) {
                    R.id.ivDelete -> viewModel.deleteHistory(keyword, pos)
                }
            }

            // Tapping a history tag searches that keyword again.
            historyAdapter.setOnItemClickListener { adapter, view, pos ->

                (adapter.data[pos] as String).also {
                    SearchResultActivity.start(
                            this@SearchActivity,

                            it,
                            targetUrl,
                            pageType
                    )
                }
            }

            // Hides the section and deletes each stored keyword; each deletion drops the first row,
            // so the keywords are read from a copy: a deletion that answers at once changes the list.
            setOnClickNoDelay(tvClear) {
                rlHistoryInfo.viewGone()
                historyAdapter.data.toList().forEach { viewModel.deleteHistory(it, 0) }
            }
        }

        viewModel.loadHistory()
    }

    /**
     * Removes the row, then hides the section once nothing is left; for example, deleting position
     * 0 from a one-item list leaves size 0 and hides rlHistoryInfo.
     */
    private fun removeHistoryAt(pos: Int) {

        historyAdapter.remove(pos)

        if (historyAdapter.data.size == 0) {

            binding.rlHistoryInfo.viewGone()
        }
    }

    override fun initStatusBar() {

        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2F)
            .init()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Any Int posted under this key triggers a reload, and the value itself is ignored.
        EventBus.get<Int>("KEY_REFRESH_SEARCH_HISTORY")
            .observe(this) {
                viewModel.loadHistory()
            }

        viewModel
            .uiEvents.historyDeleted
            .observe(this) {
                removeHistoryAt(it)
            }


        viewModel
            .uiEvents.historyInfo
            .observe(this) {

                // A null or empty history hides the section.
                if (it.history.isNullOrEmpty()) {
                    binding.rlHistoryInfo.viewGone()
                } else {
                    binding.rlHistoryInfo.viewShow()
                }

                // The empty check runs first because setList would otherwise show stale rows.
                historyAdapter.setList(it.history)
                // Hot searches are replaced together with history each time history info arrives.
                searchAdapter.setList(it.hot)
            }

        viewModel
            .errorLiveData
            .observe(this) {
                // Failures from the view model are shown as a toast of their message.
                it.message.showToast()
            }
    }

    /**
     * The factory comes from a shared instance built with the application, and the !! throws if
     * that instance is null.
     */
    override fun createViewModel(): HomeViewModel =
        ViewModelProvider(
            this,
            HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        ).get(HomeViewModel::class.java)

    /**
     * Read from the intent on every access rather than stored, so each search uses the extra as it
     * is at that time.
     */
    private val targetUrl: String
        get() = intent.getStringExtra("EXTRA_TARGET_URL").orDefault()

    private val pageType: String
        get() = intent.getStringExtra("EXTRA_PAGE_TYPE").orDefault()

    /**
     * Reads the current text of etKeyword on each access, so a search uses what is typed when it
     * is triggered.
     */
    private val keyword: String
        get() = binding.etKeyword.text.orDefault()
}
