package envswitch

import app.misc.CacheConfig
import app.misc.MmkvStore
import com.solnevik.switchenvirment.EnvType

/**
 * Which server the app talks to. The choice, and a custom address, are kept in MmkvStore, so they
 * hold across restarts; every request reads the base address anew.
 */
class EnvManager private constructor() {

    fun getCurrentEnv(): EnvType {
        // Throws if MmkvStore.shared is not set up yet.
        val name = MmkvStore.shared!!.getString(keyEnvType)
        // A name that is unset or unknown falls back to Release.
        return EnvType.values().firstOrNull { it.name == name } ?: EnvType.Release
    }

    fun switchEnv(type: EnvType) {
        MmkvStore.shared!!.putValue(keyEnvType, type.name)
    }

    fun switchCustomEnv(type: EnvType, url: String) {
        // The custom address is stored in CacheConfig's default cache, and getBaseUrl reads it
        // back through getToken.
        CacheConfig.defaultCache.save(url)
        switchEnv(type)
    }

    /** The base address of the current server, ending in "/". */
    fun getBaseUrl(): String {
        val url = when (getCurrentEnv()) {
            EnvType.Dev -> DEV_URL
            EnvType.Beta -> BETA_URL
            EnvType.Release -> RELEASE_URL
            EnvType.Custom -> CacheConfig.defaultCache.getToken()
        }
        // Retrofit rejects a base URL without a trailing '/'. For example, "host/api" becomes
        // "host/api/".
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        private const val keyEnvType = "mmkv_env_type"
        const val DEV_URL = "https://dev.api.example/"
        const val BETA_URL = "https://beta.api.example/"
        const val RELEASE_URL = "https://api.example/"

        private val instance = EnvManager()

        @JvmStatic
        fun getInstance(): EnvManager {
            return instance
        }
    }
}
