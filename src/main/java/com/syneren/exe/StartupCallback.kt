package com.syneren.exe

import address.picker.TaskRunner
import app.misc.CacheConfig
import com.blankj.utilcode.util.d_2
import update.ResultCallback

class StartupCallback : ResultCallback<Boolean?> {

    override fun onCall(result: Boolean?) {
        // The cached token is refreshed only after startup tasks report back.
        CacheConfig.getUserTokenCache().refresh()
        // The call is deferred 1200 ms after startup.
        TaskRunner.postDelayed({ d_2.a() }, 1200)
    }
}
