package router

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`

object RouterHolder {

    fun init(application: Application) {
        ARouter.init(application)
        // ARouter finds its route tables by scanning the installed dex files, which a JVM host
        // doesn't have; the tables that kapt generated from the @Route annotations are handed over
        // here instead.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        for (group in groups.values) {
            ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance())
        }
    }

    fun getInstance(): ARouter {
        return ARouter.getInstance()
    }
}
