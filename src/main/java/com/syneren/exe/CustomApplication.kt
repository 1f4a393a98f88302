/*
 * Runs start-up work for the app process. After the base onCreate, it stores itself in the
 * companion's delegate-backed instance, then sets up routing, the update library, the event bus
 * and startup services in that order. Updates are set to Wi-Fi only and non-GET requests, with
 * silent install and ignored failures.
 */
package com.syneren.exe

import address.picker.StartupManager
import cn.ralberex.module_base.base.CustomBaseApplication
import com.xuexiang.xupdate.entity.UpdateError
import eventbus.EventBus
import router.RouterHolder
import sdk.SdkInitializer
import update.ApkInstallHandler
import update.UpdateHttpService
import upgrade.UpdateConfig

class CustomApplication : CustomBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The instance is attached before any other init step, so code run during SDK or update
        // setup can already reach getApp.
        attach(this)
        initSdk()
        initXUpdate()
        initEventBus()
        initServices()
    }

    private fun initSdk() {
        RouterHolder.init(this)
    }

    private fun initServices() {
        StartupManager.start(this, StartupCallback())
    }

    private fun initXUpdate() {
        SdkInitializer.init(this)
        UpdateConfig.get()
            .debug(false)
            .isWifiOnly(true)
            .isGet(false)
            .setOnUpdateFailureListener { error: UpdateError -> } //更新失败时不做处理
            .supportSilentInstall(true)
            .setUpdateInstaller(ApkInstallHandler())
            .setUpdateHttpService(UpdateHttpService())
            .init(this)
    }

    private fun initEventBus() {
        EventBus.config().autoClear(true).lifecycleObserverAlwaysActive(false).enableLogger(false)
    }

    companion object {

        val instanceHolder: CustomBaseApplication.InstanceDelegate<CustomApplication> = CustomBaseApplication.InstanceDelegate()
        var instance: CustomApplication by instanceHolder

        @JvmStatic
        fun getApp(): CustomApplication {
            return instance
        }

        @Synchronized
        fun attach(application: CustomApplication) {
            CustomApplication.instance = application
        }
    }
}
