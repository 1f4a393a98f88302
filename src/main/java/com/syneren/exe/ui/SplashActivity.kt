/*
 * Handles the launch screen. It goes full screen, closes a duplicate instance started from the
 * launcher, and then either waits for privacy consent or goes on directly. proceed waits 1200 ms
 * and then routes to login when the cached token is empty, or to the main page otherwise, and
 * finishes. With consent already given, the total wait is 1200 + 1200 = 2400 ms. After the user
 * confirms in the popup, the wait is 1200 ms. All delays go through one main-thread handler.
 */
package com.syneren.exe.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.syneren.exe.R
import com.lxj.xpopup.XPopup

import app.misc.CacheConfig
import app.misc.RouteNavigator

class SplashActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * lazy, so the popup is built only on launches where consent is still missing.
     */
    private val privacyPopup: PrivacyPolicePopup by lazy {
        PrivacyPolicePopup(this) { proceed() }
    }

    private fun routeToNextScreen() {
        // An empty cached token counts as logged out.
        if (CacheConfig.userTokenCache.getToken().length == 0) {
            RouteNavigator.navigate("/login/home")
        } else {
            RouteNavigator.navigate("/app/page/main")
        }
        // Finishing removes the splash, so going back from the next screen does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // Started again from the launcher while the task already runs: close this extra instance
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)
        ) {
            finish()
            return
        }

        // With consent, proceed is itself posted after 1200 ms, which gives two chained delays
        // before routing.
        if (CacheConfig.privacyFlag.isAgreed()) {
            handler.postDelayed({ proceed() }, 1200)
        } else {
            // Back press and outside taps cannot close it, so the user must choose either confirm
            // or exit.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(privacyPopup)
                .show()
        }
    }

    override fun onDestroy() {
        // Drops any pending proceed or routing runnable, so no navigation fires after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun proceed() {
        handler.postDelayed({ routeToNextScreen() }, 1200)
    }
}
