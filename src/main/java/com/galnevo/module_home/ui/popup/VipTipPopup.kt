/*
 * Shows a customer-service number in a centered popup as a clickable span; tapping it copies the
 * number and shows a toast. mCustomerService must be set before the popup is shown, because
 * onCreate reads it to build the span. showCustomerService sets it from the cached value. When the
 * cache is empty, it asks the view model for the number instead and shows nothing itself. The
 * close icon only dismisses the popup.
 */
package com.galnevo.module_home.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galnevo.module_home.R
import com.galnevo.module_home.model.HomeViewModel
import app.misc.CacheConfig
import app.base.ViewExtensions
import misc.ClipboardHelper
import app.picker.PickerDialogs

/**
 * VIP权益说明确认弹窗
 */
@SuppressLint("ViewConstructor")
class VipTipPopup(context: Context) : CenterPopupView(context){


    /**
     * Assigned through apply in showCustomerService before show(), so it is set by the time
     * onCreate builds the span.
     */
    lateinit var mCustomerService: String

    override fun getImplLayoutId(): Int = R.layout.popup_vip_tip

    override fun onCreate() {
        super.onCreate()

        with(ViewExtensions) {
            /**
             * 关闭弹窗
             */
            findViewById<View>(R.id.iv_close).setOnClickNoDelay {
                dismiss()
            }
        }

        // The number is drawn with a white background and a clickable colored style, so tapping
        // the text itself starts the copy.
        SpanUtils.with(findViewById(R.id.tvCustomerService))
            .append(mCustomerService)
            .setBackgroundColor(PickerDialogs.run { context.getColor2(R.color.color_white) })
            .setClickSpan(
                PickerDialogs.run { context.getColor2(R.color.color_946c28) }, true
            ) {

                // The clicked view is passed along, but onCopyClick ignores it and always copies
                // mCustomerService.
                onCopyClick(it)
            }
            .create()
    }

    companion object {
        /**
         * A detail screen's phone row: a cached customer-service number is shown straight away.
         * When the cache is empty, a request is made instead, and its result opens the same popup
         * through the screen's serviceInfo observer.
         */
        fun showCustomerService(activity: Activity, viewModel: HomeViewModel) {
            // isNotEmpty is called directly on the cached value, so an empty string is what sends
            // control to the request branch.
            val phone = CacheConfig.customerServiceCache.value
            if (phone.isNotEmpty()) {
                //弹出客服电话
                XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .autoDismiss(false)
                    .asCustom(VipTipPopup(activity).apply { mCustomerService = phone })
                    .show()
            }else{
                //请求客服电话
                viewModel.callCustomerService()
            }
        }
    }

    //复制
    private fun onCopyClick(view: View) {
        ClipboardHelper.copyText(mCustomerService)
        PickerDialogs.showToast("复制成功")
    }
}
