package router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`

object RouterHolder {

    fun init(application: Application) {
        ARouter.init(application)
        // ARouter finds its route tables by scanning the installed dex files, which a JVM host
        // doesn't have; the tables that kapt generated from the @Route annotations, and ARouter's
        // own (its interceptor service), are handed over here instead.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        for (group in groups.values) {
            ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance())
        }
        // init looked the interceptor service up before its route was there: look it up again.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }
            .invoke(null)
    }

    fun getInstance(): ARouter {
        return ARouter.getInstance()
    }
}
