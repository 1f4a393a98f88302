/*
 * Shows a centered confirmation popup after a post is published, binding the popup_publish_finish
 * layout in onCreate. The detail button serializes mNewsInfoData to JSON and passes it to the
 * publish_detail route as EXTRA_DATA_BEAN. The close button dismisses the popup, opens the publish
 * form route and then finishes whichever activity is on top.
 */
package com.galnevo.module_home.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import cn.ralberex.module_base.bean.NewsInfoData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.PopupPublishFinishBinding
import app.picker.PickerDialogs
import app.misc.RouteNavigator

/**
 * 发布成功确认弹窗
 */
@SuppressLint("ViewConstructor")
class PublishFinishPopup(context: Context) : CenterPopupView(context){
    private lateinit var binding: PopupPublishFinishBinding

    /**
     * Must be assigned before the detail button is tapped; reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mNewsInfoData: NewsInfoData
    override fun getImplLayoutId(): Int = R.layout.popup_publish_finish

    override fun onCreate() {
        super.onCreate()

        binding =  PopupPublishFinishBinding.bind(popupImplView)

        // The with block brings the setOnClickNoDelay extension declared in PickerDialogs into
        // scope for both buttons.
        with(PickerDialogs) {
            binding.ivClose.setOnClickNoDelay {
                dismiss()
                RouteNavigator.navigate("/home/fragment/publish_form")
                ActivityUtils.getTopActivity().finish()
            }

            binding.tvShowDetail.setOnClickNoDelay {
                RouteNavigator.navigateWithParams(
                    "/home/fragment/publish_detail",
                    "EXTRA_DATA_BEAN" to GsonUtils.toJson(mNewsInfoData)
                )
            }
        }
    }
}
