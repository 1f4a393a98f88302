/*
 * Starts utilcode's Utils and MMKV with the application, which both need before their first use.
 */
package sdk

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

object SdkInitializer {

    fun init(application: Application) {
        Utils.init(application)
        MMKV.initialize(application)
    }
}
