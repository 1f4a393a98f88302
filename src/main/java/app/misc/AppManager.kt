package app.misc

import amap.device.LocationDevice
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * Where the phone is. Each fix goes to the waiting requests (once each) and to the listeners (every
 * fix, until stopLocation).
 */
object AppManager {
    private val listeners = ArrayList<(AMapLocation?) -> Unit>()
    private val requests = ArrayList<(AMapLocation?) -> Unit>()

    private val onFix = AMapLocationListener { location ->
        val waiting = requests.toList()
        requests.clear()
        waiting.forEach { it(location) }
        listeners.toList().forEach { it(location) }
    }

    /** Starts locating; with onceLocation false the fixes keep coming. */
    fun initLocation(context: Context, onceLocation: Boolean = true) {
        LocationDevice.start(context, AMapLocationClientOption().setOnceLocation(onceLocation), onFix)
    }

    fun addLocationListener(listener: (AMapLocation?) -> Unit) {
        listeners.add(listener)
    }

    /** The next fix, once. */
    fun requestLocation(callback: (AMapLocation?) -> Unit) {
        requests.add(callback)
        LocationDevice.start(null, AMapLocationClientOption().setOnceLocation(true), onFix)
    }

    fun stopLocation() {
        LocationDevice.stop(onFix)
        listeners.clear()
        requests.clear()
    }
}
