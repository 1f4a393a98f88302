/*
 * Fills a row per RecommendInfoData; unlike the auction rows, the second line names the publisher
 * instead of the address.
 */
package com.galnevo.module_home.adapter

import cn.ralberex.module_base.bean.RecommendInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Rows of recommend items: title, publisher and time. */
class RecommendListAdapter : BaseQuickAdapter<RecommendInfoData, BaseViewHolder>(R.layout.item_recommend_list) {

    override fun convert(holder: BaseViewHolder, item: RecommendInfoData) {
        // Both parts become empty when null, so two nulls leave a single space.
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvAddress, "${item.username.orEmpty()} ${item.createTime.orEmpty()}")
    }
}
