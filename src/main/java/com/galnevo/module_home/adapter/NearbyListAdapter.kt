/*
 * Fills a row per NewsInfoData; any layout passed in must hold tvTitle, tvAddress and tvCategory,
 * and LoadMoreModule adds paging.
 */
package com.galnevo.module_home.adapter

import cn.ralberex.module_base.bean.NewsInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Rows of posts (merchants, factories, search results): title, region, category. */
class NearbyListAdapter(layoutResId: Int = R.layout.item_nearby_list) :
    BaseQuickAdapter<NewsInfoData, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsInfoData) {
        // Region parts join with no separator and each null part becomes empty, so null, "C", "D"
        // gives "CD".
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvAddress, "${item.province.orEmpty()}${item.city.orEmpty()}${item.district.orEmpty()}")
            .setText(R.id.tvCategory, item.category)
    }
}
