package com.galnevo.module_home.adapter

import android.widget.ImageView
import app.misc.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** The description pictures of a merchant or sale post, one per row. */
class CompanyDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_company_detail) {

    /**
     * Each item is handed to ImageLoader for ivImage. The row has no text view, so an unloadable
     * item leaves the row blank.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.load(context, holder.getView<ImageView>(R.id.ivImage), item)
    }
}
