/*
 * Shows the current user's published news posts in a paged list that supports pull-to-refresh,
 * load-more and a swipe menu with edit and delete. The field page is the next page to request:
 * initView asks for page 1, and the newsPage observer either replaces or appends rows, then moves
 * page forward only after a full page. Delete opens a confirm popup and calls the view model, and
 * its deletedPosition event removes the row. Edit stores clickedPosition and opens the form
 * screen, and a later infoUpdateEvent on the event bus writes the edited post back into that row.
 */
package com.ixtanix.module_mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.extensions.addItemSpace
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.adapter.PublishListAdapter
import com.ixtanix.module_mine.databinding.ActivityPublishListBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.constants.AppConstants
import app.misc.RouteNavigator
import eventbus.EventBus

@Route(path = "/mine/publish_list")
class PublishListActivity : BaseSupportRepoActivity<ActivityPublishListBinding, MineViewModel>() {

    /**
     * Next page to request; refresh resets it to 1 and the newsPage observer adds 1 after each
     * full page, so load-more always asks for the page after the last one shown.
     */
    private var page = 1
    private val adapter by lazy { PublishListAdapter() }

    override fun createViewModel(): MineViewModel {
        // The factory result is force-unwrapped, so a null factory throws here instead of building
        // a view model.
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false, 0.2f).init()
    }

    override fun checkParams(savedInstanceState: Bundle?) = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //标题栏
        titleBar.setTitle("我的发布")
        titleBar.setIcon(R.mipmap.icon_left_back)

        // 子View控件处理
        with(binding) {
            // The refresh handler resets page to 1, which makes the observer replace the list
            // instead of appending to it.
            refreshLayout.setOnRefreshListener(::onRefresh)
            publishList.addItemSpace(SizeUtils.dp2px(10f))
            publishList.layoutManager = LinearLayoutManager(this@PublishListActivity)

            // 设置侧滑菜单
            publishList.setSwipeMenuCreator(swipeMenuCreator)
            // 设置菜单点击事件监听
            publishList.setOnItemMenuClickListener(::onSwipeMenuItemClick)
            publishList.adapter = adapter

            adapter.setOnItemClickListener(::onItemClick)
            // Load-more sends the current page value, which the observer has already advanced past
            // the last full page.
            adapter.loadMoreModule.setOnLoadMoreListener(::loadNextPage)
        }

        // The first request uses page 1, so its result goes through the replace branch in the
        // newsPage observer.
        viewModel.loadNewsPage(page)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The edited post is written back at clickedPosition, so this depends on the edit branch
        // of the swipe menu having stored that row first.
        EventBus.get<NewsInfoData>(AppConstants.infoUpdateEvent).observe(this) { replaceItem(it) }
        with(viewModel.liveEvents) {
            deletedPosition.observe(this@PublishListActivity) {
                showToast("删除成功")
                // The view model gives back the row position that deleteNews received, and that
                // row is removed from the adapter.
                adapter.remove(it!!)
            }

            newsPage.observe(this@PublishListActivity) {
                when {
                    // A page value of 1 means a first load or a refresh, so the list is replaced
                    // and the refresh spinner stops.
                    page == 1 -> {
                        //刷新结束
                        binding.refreshLayout.finishRefresh()
                        adapter.setList(it.results)
                    }
                    else -> adapter.addData(it.results)
                }

                when {
                    // A short page ends load-more and leaves page unchanged. For example, if
                    // pageSize were 10, 10 results move page from 1 to 2, while 4 results stop any
                    // further loading.
                    it.results.size < AppConstants.pageSize -> adapter.loadMoreModule.loadMoreEnd()
                    else -> {
                        page += 1
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }

        viewModel.errorLiveData.observe(this) {
            showToast(it.message)
            // A failed page ends the pull-to-refresh and marks a pending load-more as failed, so
            // either can be tried again.
            binding.refreshLayout.finishRefresh(false)
            if (adapter.loadMoreModule.isLoading) adapter.loadMoreModule.loadMoreFail()
        }
    }

    // 选中的条目
    private var clickedPosition = -1

    /**
     * 条目点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The detail screen gets the tapped post serialized as JSON.
        RouteNavigator.navigateWithParams(
            "/home/fragment/publish_detail",
            "EXTRA_DATA_BEAN" to GsonUtils.toJson(this.adapter.data[position])
        )
    }

    /**
     * Builds two right-side items of the same height, edit first and then delete; that order sets
     * the menu index checked in onSwipeMenuItemClick.
     */
    val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val height = SizeUtils.dp2px(45f)

        // 右侧的编辑菜单
        var editItem = SwipeMenuItem(this)
            .setHeight(height)
            .setBackgroundColor(Color.WHITE)
            .setImage(R.mipmap.bg_edit_menu)
        rightMenu.addMenuItem(editItem) // 在Item右侧添加一个菜单。

        var deleteItem = SwipeMenuItem(this)
            .setHeight(height)
            .setBackgroundColor(Color.WHITE)
            .setImage(R.mipmap.bg_delete_menu)
        rightMenu.addMenuItem(deleteItem) // 右侧的删除菜单。
    }

    /**
     * 侧面菜单条目被点击
     */
    private fun onSwipeMenuItemClick(bridge: SwipeMenuBridge, position: Int) {
        // bridge.position is the index of the menu item, while position is the adapter row that
        // was swiped.
        val menuPosition = bridge.position
        val bean = adapter.data[position]
        // Menu item 1 is the delete item, and any other item is handled as edit; the menu creator
        // adds edit first, then delete.
        if (menuPosition == 1) {
            // 弹出删除确认
            XPopup.Builder(this).asConfirm("删除提示", "是否删除该条发布内容？", "取消", "确定",
                { deletePublish(bean, bridge, position) }, { }, false
            ).show()
        } else {
            // 点击编辑按钮
            clickedPosition = position
            val dataJson = GsonUtils.toJson(bean)
            // This local page shadows the paging field and holds the post's option as the form type
            // for the edit screen.
            val page = bean.option.toSafeInt()
            // The form gets the post as JSON, its option as the page type, and a fixed
            // EXTRA_PAGE_TYPE of 1.
            RouteNavigator.navigateWithParams(
                "/home/fragment/publish_form",
                "PAGE_TYPE" to page,
                "EXTRA_PAGE_TYPE" to 1,
                "EXTRA_DATA_BEAN" to dataJson
            )
        }
    }

    /**
     * 刷新
     */
    private fun onRefresh(layout: RefreshLayout) {
        // Page 1 makes the observer stop the refresh spinner and replace the list with fresh data.
        page = 1
        loadNextPage()
    }

    private fun loadNextPage() {
        viewModel.loadNewsPage(page)
    }

    /**
     * 删除发布
     *
     * @param bean 当前删除的条目
     * @param bridge 侧滑菜单
     * @param position 当前条目位置
     */
    private fun deletePublish(bean: NewsInfoData, bridge: SwipeMenuBridge, position: Int) {
        // The bridge and row position go to the view model together with the id as a string;
        // removal waits for its deletedPosition event.
        viewModel.deleteNews(bean.id.toString(), bridge, position)
    }

    /**
     * 编辑完成
     */
    private fun replaceItem(bean: NewsInfoData) {
        // 找到目标条目，并且替换数据
        adapter.data[clickedPosition] = bean
        // 刷新条目
        adapter.notifyItemChanged(clickedPosition)
    }

    override fun getLayoutId() = R.layout.activity_publish_list

    override fun initData() {
    }

    override fun initVariableId() = BR.viewModel

}
