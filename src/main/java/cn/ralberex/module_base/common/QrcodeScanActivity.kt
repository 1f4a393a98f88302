/*
 * Scans QR codes from the camera or from a picked image and acts on each decoded text according to
 * its shape. The camera runs from onStart to onStop, the scan view is destroyed in onDestroy, and
 * the click handlers are wired in onBundleReceived. If a result contains "&", its second segment
 * is posted on an EventBus channel chosen by the page-type extra. If it contains "?", the register
 * route opens with the query part. The activity then closes.
 */
package cn.ralberex.module_base.common

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.ralberex.module_base.R
import cn.ralberex.module_base.base.binding.BaseBindingBaseActivity
import cn.ralberex.module_base.databinding.ActivityQrcodeScanBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import eventbus.EventBus
import app.base.ViewExtensions
import app.misc.MediaPicker
import app.misc.PermissionHelper
import app.misc.RouteNavigator

@Route(path = "/base/qrcode_scan")
class QrcodeScanActivity : BaseBindingBaseActivity<ActivityQrcodeScanBinding>(),
    ViewExtensions, QRCodeView.Delegate {

    /**
     * Read once on first access; when the extra is absent it is 0, which selects
     * OPERATION_SCAN_SUCCESS.
     */
    private val pageType by lazy {
        intent.getIntExtra("EXTRA_PAGE_TYPE", 0)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        binding.qrCodeView.onDestroy()
        super.onDestroy()
    }

    override fun onBundleReceived(bundle: Bundle?) {
        super.onBundleReceived(bundle)

        binding.ivLeftBack.setOnClickNoDelay {
            finish()
        }

        binding.qrCodeView.setDelegate(this)

        // The picked image's path is decoded by the same scan view, with this activity as its
        // delegate.
        binding.ivAlbum.setOnClickNoDelay { view ->
            PermissionHelper.requestPermissions(
                this@QrcodeScanActivity,
                arrayOf<String>(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            ) {
                MediaPicker.pickMedia(view) { path ->
                    binding.qrCodeView.startSpotAndShowRect()
                    binding.qrCodeView.decodeQRCode(path)
                }
            }
        }
        // The button's selected state tracks the flashlight: tapping a selected button turns the
        // light off, and tapping an unselected one turns it on.
        binding.ivFlash.setOnClickNoDelay {
            if (it.isSelected) {
                it.isSelected = false
                binding.qrCodeView.closeFlashlight()
            } else {
                it.isSelected = true
                binding.qrCodeView.openFlashlight()
            }
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun onScanQRCodeSuccess(result: String?) {
        vibrateDevice()
        // The device vibrates on every callback; an empty result only shows a failure toast and
        // keeps the screen open.
        if (result.orDefault().isNullOrEmpty().not()) {
            // Example: "A1&B2&C3" splits into three parts and "B2" is posted; text without "&"
            // gives one part and falls through to the "?" check.
            val split = result.orDefault().split("&")
            if (split.size > 1) {
                // 含“&”的二维码：按页面类型发送第二段内容
                when (pageType) {
                    // Page type 17 posts to DEVICE_CODE_SUCCESS; every other value posts to
                    // OPERATION_SCAN_SUCCESS.
                    17 -> {
                        EventBus.get<String>("DEVICE_CODE_SUCCESS")
                            .post(split[1])
                    }
                    else -> {
                        EventBus.get<String>("OPERATION_SCAN_SUCCESS")
                            .post(split[1])
                    }
                }
            } else {
                val querySplit = result.orDefault().split("?")
                if (querySplit.size > 1) {
                    // 含“?”的二维码：带参数跳转注册页
                    RouteNavigator.navigateTo(
                        "/login/register",
                        "EXTRA_DATA_ID" to querySplit[1].orDefault()
                    )
                }
            }
            finish()
        } else {
            "识别失败".showToast()
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
    }


    /**
     * Preview and detection restart each time the activity becomes visible, pairing with
     * stopCamera in onStop.
     */
    override fun onStart() {
        super.onStart()
        binding.qrCodeView.startCamera()
        binding.qrCodeView.startSpotAndShowRect()
    }

    private fun vibrateDevice() {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            200
        )
    }

    override fun onStop() {
        binding.qrCodeView.stopCamera()
        super.onStop()
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }
}
