/*
 * Refreshes the cached user token whenever startup reports a result, whatever its value.
 */
package com.syneren.exe

import app.misc.CacheConfig
import update.ResultCallback

class StartupCallback : ResultCallback<Boolean?> {

    override fun onCall(result: Boolean?) {
        CacheConfig.userTokenCache.refresh()
    }
}
