package com.ixtanix.module_mine.adapter

import cn.ralberex.module_base.bean.NewsInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtanix.module_mine.R

/**
 * The rows of "my publications": each post's title and time; loads more at the end of the list.
 */
class PublishListAdapter : BaseQuickAdapter<NewsInfoData, BaseViewHolder>(R.layout.item_publish_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsInfoData) {
        // Title and creation time are shown as they arrive, with no formatting; setText returns
        // the holder, so the calls chain.
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, item.createTime)
    }
}
