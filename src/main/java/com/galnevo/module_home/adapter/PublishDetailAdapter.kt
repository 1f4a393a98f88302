/*
 * Loads each string item into the row's ivImage through ImageLoader; a layout passed in place of
 * the default must contain that ImageView.
 */
package com.galnevo.module_home.adapter

import android.widget.ImageView
import app.misc.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnevo.module_home.R

/** The description pictures of a published post, one per row. */
class PublishDetailAdapter(layoutResId: Int = R.layout.item_publish_detail) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // An ivImage of another view type fails this cast.
        ImageLoader.load(context, holder.getView<ImageView>(R.id.ivImage), item)
    }
}
