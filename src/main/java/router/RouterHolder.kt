package router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`

object RouterHolder {

    /** The route tables that ARouter's compiler generated, the app's and ARouter's own. */
    private val routeTables = setOf(
        `ARouter$$Root$$app`::class.java.name,
        `ARouter$$Providers$$app`::class.java.name,
        `ARouter$$Root$$arouterapi`::class.java.name,
        `ARouter$$Providers$$arouterapi`::class.java.name,
    )

    /**
     * Reading versionCode from PackageInfo is deprecated, which is why the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    fun init(application: Application) {
        // ARouter finds its route tables by scanning the installed dex files, which a JVM host
        // doesn't have, and keeps the names it found per app version in its own preferences. The
        // tables are handed to it there, so its start-up loads them as usual.
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        // The version name and code must match the running app, or ARouter treats its stored names
        // as stale. commit writes synchronously, before ARouter.init below reads them.
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routeTables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        // Must come after the preferences are written above.
        ARouter.init(application)
    }

    fun getInstance(): ARouter {
        return ARouter.getInstance()
    }
}
