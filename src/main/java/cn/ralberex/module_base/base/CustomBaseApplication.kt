package cn.ralberex.module_base.base

import android.app.Application
import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class CustomBaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /**
     * Holds the application singleton behind `var instance: T by delegate`; reading it before it
     * is attached throws.
     */
    class InstanceDelegate<T : Any> : ReadWriteProperty<Any?, T> {
        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value ?: throw IllegalStateException("${property.name} is not attached yet")
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context {
            return appContext
        }

        /** The application itself. */
        @JvmStatic
        fun getInstance(): Application {
            return appContext as Application
        }
    }
}
