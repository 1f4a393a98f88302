/*
 * A centered popup that asks for confirmation of a logout. Cancel dismisses it, and confirm
 * navigates to the /login/home route.
 */
package com.ixtanix.module_mine.ui

import android.content.Context
import android.view.View
import com.ixtanix.module_mine.R
import com.lxj.xpopup.core.CenterPopupView
import app.base.ViewExtensions
import app.misc.RouteNavigator

class LogoutPoup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_logout
    }

    override fun onCreate() {
        super.onCreate()
        // Bringing ViewExtensions into scope makes setOnClickNoDelay available on both button
        // views.
        with(ViewExtensions) {
            findViewById<View>(R.id.tvCancel).setOnClickNoDelay {
                dismiss()
            }
            findViewById<View>(R.id.tvConfirm).setOnClickNoDelay {
                RouteNavigator.navigate("/login/home")
            }
        }
    }

}
