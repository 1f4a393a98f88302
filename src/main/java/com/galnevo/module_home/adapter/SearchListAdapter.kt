/*
 * Shows each keyword string unchanged as its row's title; this adapter sets up no child click
 * views or paging.
 */
package com.galnevo.module_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Rows of popular search keywords. */
class SearchListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTitle, item)
    }
}
