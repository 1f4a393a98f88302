/*
 * Shows a full-screen consent popup that the caller cannot skip. onCreate binds the view inflated
 * from getImplLayoutId and builds a description from string resources, with two clickable parts
 * that open in-app web pages through CommonWebActivity. The confirm button stores the agreement in
 * CacheConfig.privacyFlag, then runs the callback given by the creator, then closes. The exit
 * button closes the whole app.
 */
package com.syneren.exe.ui

import android.content.Context
import android.view.View

import cn.ralberex.module_base.common.web.CommonWebActivity

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.AppUtils
import com.syneren.exe.R
import com.syneren.exe.databinding.PopupPrivacyPoliceBinding
import com.lxj.xpopup.impl.FullScreenPopupView

import common.ViewExt.getColorCompat
import common.ViewExt.setOnClickNoDelay
import app.misc.CacheConfig

/**
 * confirmCallback runs only from the confirm button, and only after the agreement flag has been
 * written.
 */
class PrivacyPolicePopup(context: Context, private val confirmCallback: () -> Unit) : FullScreenPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPrivacyPoliceBinding.bind(popupImplView)

        // Each setClickSpan styles the piece appended just before it. So only the user-agreement
        // and privacy-info strings become tappable, green and underlined. create() then sets the
        // combined text on tvPrivacyDesc.
        SpanUtils.with(binding.tvPrivacyDesc)
            .append(context.getString(R.string.privacy_policy_befrore))
            .append(context.getString(R.string.privacy_policy_user))
            .setClickSpan(context.getColorCompat(R.color.color_31b16c), true) { tv -> openUserAgreement(tv) }
            .append(context.getString(R.string.privacy_policy_and))
            .append(context.getString(R.string.privacy_policy_info))
            .setClickSpan(context.getColorCompat(R.color.color_31b16c), true) { tv -> openPrivacyPolicy(tv) }
            .append(context.getString(R.string.privacy_policy_zhai))
            .create()

        binding.tvConfirm.setOnClickNoDelay {
            // The stored flag is what SplashActivity checks on later launches. Without it, the
            // popup would come back on every start.
            CacheConfig.privacyFlag.setAgreed(true)
            confirmCallback.invoke()
            dismiss()
        }

        binding.tvExit.setOnClickNoDelay {
            AppUtils.exitApp()
            dismiss()
        }
    }

    /**
     * Both link handlers open a fixed page in the shared web activity using the popup's context.
     */
    private fun openUserAgreement(textView: View) {
        CommonWebActivity.start(context, "https://newapp.example/static/UserAgreement.html")
    }

    private fun openPrivacyPolicy(textView: View) {
        CommonWebActivity.start(context, "https://newapp.example/static/yin.html")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_privacy_police
    }
}
