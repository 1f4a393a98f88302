package com.ixtanix.module_mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.extensions.addItemSpace
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.a1_2
import com.blankj.utilcode.util.c0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.adapter.PublishListAdapter
import com.ixtanix.module_mine.databinding.ActivityPublishListBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.c_2
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import event.EventKeys
import app.misc.RouteNavigator
import r5.e_2
import r5.f_2
import x3.j
import y2.b_2

/**
 * Screen listing the user's own publications, with paging, pull-to-refresh, and swipe menus for
 * edit and delete.
 */
@Route(path = "/mine/publish_list")
class PublishListActivity : BaseSupportRepoActivity<ActivityPublishListBinding, MineViewModel>() {

    /**
     * The next page to request: reset to 1 on refresh, advanced only after a full page arrives.
     */
    private var page = 1
    private val adapter by lazy { PublishListAdapter() }

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.instance)
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun initStatusBar() {
        c_2.Y2(this).S2().u1(false).D2(false, 0.2f).P0()
    }

    override fun showTitleBar(savedInstanceState: Bundle?) = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //标题栏
        titleBar.setTitle("我的发布")
        titleBar.setIcon(R.mipmap.icon_left_back)

        // 子View控件处理
        with(getBinding()) {
            refreshLayout.c0(::onRefresh)
            publishList.addItemSpace(a1_2.b(10f))
            publishList.layoutManager = LinearLayoutManager(this@PublishListActivity)

            // 设置侧滑菜单
            publishList.setSwipeMenuCreator(swipeMenuCreator)
            // 设置菜单点击事件监听
            publishList.setSwipeMenuItemClickListener(::onSwipeMenuItemClick)
            publishList.adapter = adapter

            adapter.setOnItemClickListener(::onItemClick)
            adapter.setOnLoadMoreListener(::loadNextPage, getBinding().publishList)
        }

        getViewModel().loadNewsPage(page)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // An edited publication comes back through this event and replaces the row at
        // clickedPosition.
        b_2.d<NewsInfoData>(EventKeys.publishUpdate).m(this) { replaceItem(it) }
        with(getViewModel().liveEvents) {
            deleteResult.observe(this@PublishListActivity) {
                "删除成功".showToast()
                // The ViewModel echoes back the position it was given, so the row removed is the
                // one that was swiped.
                adapter.remove(it!!)
            }

            pageResult.observe(this@PublishListActivity) {
                when {
                    // page 1 means a first load or a refresh, so the list is replaced rather than
                    // appended to and the refresh indicator is stopped.
                    page == 1 -> {
                        //刷新结束
                        getBinding().refreshLayout.E()
                        adapter.setNewData(it.results)
                    }
                    else -> adapter.addData(it.results)
                }

                when {
                    // A page with fewer than 20 results is treated as the last one, so load-more
                    // is ended and page is not advanced.
                    it.count < 20 -> adapter.loadMoreEnd()
                    else -> {
                        // Advanced only here, after a full page, so a failed or short load repeats
                        // the same page number next time.
                        page += 1
                        adapter.loadMoreComplete()
                    }
                }
            }
        }

        getViewModel().errorLiveData.observe(this) {
            it.message.showToast()
        }
    }

    // 选中的条目
    private var clickedPosition = -1

    /**
     * 条目点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        RouteNavigator.navigateWithParams(
            "/home/fragment/publish_detail",
            "EXTRA_DATA_BEAN" to c0_2.v(this.adapter.data[position])
        )
    }

    val swipeMenuCreator: f_2 = f_2 { _, rightMenu, _ ->
        val height = a1_2.b(45f)

        // 右侧的编辑菜单
        var editItem = SwipeMenuItem(this)
            .z(height)
            .o(Color.WHITE)
            .k(R.mipmap.bg_edit_menu)
        // The menu order matters: the click handler relies on which of the two items is which.
        rightMenu.a(editItem) // 在Item右侧添加一个菜单。

        var deleteItem = SwipeMenuItem(this)
            .z(height)
            .o(Color.WHITE)
            .k(R.mipmap.bg_delete_menu)
        rightMenu.a(deleteItem) // 右侧的删除菜单。
    }

    /**
     * 侧面菜单条目被点击
     */
    private fun onSwipeMenuItemClick(bridge: e_2) {
        val direction = bridge.d()
        val position = bridge.b()
        // The bean is read here, before the dialog opens, so the confirm callback deletes this
        // item even if the list changes meanwhile.
        val bean = adapter.data[position]
        // Direction 1 is the delete item, and any other direction is handled as edit; the menu
        // creator adds edit first, then delete.
        if (direction == 1) {
            // 弹出删除确认
            XPopup.Builder(this).n("删除提示", "是否删除该条发布内容？", "取消", "确定",
                { deletePublish(bean, bridge, position) }, { }, false
            ).Y0()
        } else {
            // 点击编辑按钮
            clickedPosition = position
            val dataJson = c0_2.v(bean)
            // This local page shadows the paging field and holds the form type text for the edit
            // screen.
            val page = bean.option.getOptionText()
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
    private fun onRefresh(layout: j) {
        // Starting over from 1 makes the next page result replace the whole list.
        page = 1
        loadNextPage()
    }

    private fun loadNextPage() {
        getViewModel().loadNewsPage(page)
    }

    /**
     * 删除发布
     *
     * @param bean 当前删除的条目
     * @param bridge 侧滑菜单
     * @param position 当前条目位置
     */
    private fun deletePublish(bean: NewsInfoData, bridge: e_2, position: Int) {
        // The bridge and position go to the ViewModel so the delete result can name the row to
        // remove.
        getViewModel().deleteNews(bean.id.getIdText(), bridge, position)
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

    override fun initVariableId() = BR.VM

}
