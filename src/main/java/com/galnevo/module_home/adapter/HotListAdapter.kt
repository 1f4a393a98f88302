/*
 * Fills a tile per RecommendInfoData with its title alone; this adapter sets up no click views or
 * paging.
 */
package com.galnevo.module_home.adapter

import cn.ralberex.module_base.bean.RecommendInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Tiles of popular recommend items: their titles. */
class HotListAdapter : BaseQuickAdapter<RecommendInfoData, BaseViewHolder>(R.layout.item_hot_list) {

    override fun convert(holder: BaseViewHolder, item: RecommendInfoData) {
        // Other fields of the item are not shown.
        holder.setText(R.id.tvTitle, item.title)
    }
}
