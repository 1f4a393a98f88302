/*
 * Fills one auction row per RecommendInfoData, and LoadMoreModule adds paging at the end of the
 * list.
 */
package com.galnevo.module_home.adapter

import cn.ralberex.module_base.bean.RecommendInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Rows of auctions: title, address and time. */
class AucationListAdapter : BaseQuickAdapter<RecommendInfoData, BaseViewHolder>(R.layout.item_auction_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecommendInfoData) {
        // Address and time share one view, joined by a space; a null createTime becomes empty, so
        // address "X" gives "X ".
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvAddress, "${item.address} ${item.createTime.orEmpty()}")
    }
}
