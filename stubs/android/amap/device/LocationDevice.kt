// Stand-in for the fix that AMapLocationClient gets from the phone's location hardware and AMap's
// servers (a device): hands out the fix set here (by a test or the launcher), or a failed fix with
// no address when none is set, on the main thread, once per start; a client that is not
// once-only hears each fix set later too, until stopped.
package amap.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

object LocationDevice {
    private val continuous = LinkedHashSet<AMapLocationListener>()

    var fix: AMapLocation? = null
        set(value) {
            field = value
            continuous.toList().forEach(::deliver)
        }

    fun start(context: Context?, option: AMapLocationClientOption, listener: AMapLocationListener) {
        if (!option.isOnceLocation) continuous.add(listener)
        deliver(listener)
    }

    fun stop(listener: AMapLocationListener) {
        continuous.remove(listener)
    }

    private fun deliver(listener: AMapLocationListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onLocationChanged(fix ?: AMapLocation("").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION })
        }
    }
}
