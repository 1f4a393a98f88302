package app.misc

import amap.device.LocationDevice
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils

/**
 * Where the phone is: the running client (initLocation) tells its listeners each fix, until
 * stopLocation; requestLocation asks for one fix of its own and hands it to its callback only.
 * And the activity stack.
 */
object AppManager {
    private val listeners = ArrayList<(AMapLocation?) -> Unit>()

    /**
     * Iterates over a copy, so a listener can remove itself during the call without a
     * ConcurrentModificationException.
     */
    private val onFix = AMapLocationListener { location ->
        listeners.toList().forEach { it(location) }
    }

    /** Starts the client; with onceLocation false the fixes keep coming. */
    fun initLocation(context: Context, onceLocation: Boolean = true) {
        LocationDevice.start(context, AMapLocationClientOption().setOnceLocation(onceLocation), onFix)
    }

    fun addLocationListener(listener: (AMapLocation?) -> Unit) {
        listeners.add(listener)
    }

    fun removeLocationListener(listener: (AMapLocation?) -> Unit) {
        listeners.remove(listener)
    }

    /** The next fix, once. */
    fun requestLocation(callback: (AMapLocation?) -> Unit) {
        // Uses its own listener, so this fix reaches only this callback and never the registered
        // listeners.
        LocationDevice.start(null, AMapLocationClientOption().setOnceLocation(true), AMapLocationListener { callback(it) })
    }

    fun stopLocation() {
        LocationDevice.stop(onFix)
        // Listeners are dropped as well, so a later initLocation starts with none registered.
        listeners.clear()
    }

    /** Finishes every activity but the newest, so the screen that calls it is the only one left. */
    fun clearStack() {
        ActivityUtils.finishAllActivitiesExceptNewest()
    }
}
