/*
 * Fills a tile per NewsInfoData with its title and city; a layout passed in place of the default
 * must hold tvTitle and tvAddress, and there is no paging.
 */
package com.galnevo.module_home.adapter

import cn.ralberex.module_base.bean.NewsInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Tiles of VIP merchants or factories: title and city. */
class VipListAdapter(layoutResId: Int = R.layout.item_vip_list) :
    BaseQuickAdapter<NewsInfoData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: NewsInfoData) {
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvAddress, item.city)
    }
}
