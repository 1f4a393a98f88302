package com.galnevo.module_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** Chips of past search keywords, each with a delete icon (ivDelete). */
class HistoryListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_list) {
    /**
     * Registers ivDelete so a tap on it reaches the child click listener instead of the item
     * click.
     */
    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTitle, item)
    }
}
