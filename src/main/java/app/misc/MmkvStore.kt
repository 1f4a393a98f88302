/*
 * Wraps MMKV's default store behind one lazily created shared instance. It offers typed writes,
 * JSON object storage, reads that return fixed defaults for absent keys, and removal. The MMKV
 * handle lives in the companion and is set only by the first constructor run, so all instances
 * share one store. The companion also holds the key names that CacheConfig binds its caches to.
 */
package app.misc

import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

class MmkvStore {

    companion object {
        private var instance: MmkvStore? = null

        private var mmkv: MMKV? = null

        @JvmStatic
        val shared: MmkvStore?
            get() {
                if (instance == null) {
                    synchronized(MmkvStore::class.java) {
                        if (instance == null) {
                            instance = MmkvStore()
                        }
                    }
                }
                return instance
            }

        const val keyUserToken = "mmkv_user_token"
        const val keyOauthToken = "mmkv_oauth_token"
        const val keyHasAgreePrivacy = "mmkv_has_agree_privacy"
        const val keyHasVip = "mmkv_has_vip"

        const val keyHasAdmin = "mmkv_has_admin"
        const val keyLoginInfo = "mmkv_login_info"

        const val keyUserInfo = "mmkv_user_info"

        const val keyUpdateVersionInfo = "mmkv_update_version_info"
        const val keyCustomerService = "mmkv_customer_service"
    }

    init {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV()
        }
    }

    /**
     * Picks the matching typed encode overload from the runtime type. Any other object is stored
     * as its toString() text, so a list, for example, cannot be read back as a list.
     */
    fun putValue(key: String?, obj: Any) {
        if (obj is String) {
            mmkv!!.encode(key, obj)
        } else if (obj is Int) {
            mmkv!!.encode(key, obj)
        } else if (obj is Boolean) {
            mmkv!!.encode(key, obj)
        } else if (obj is Float) {
            mmkv!!.encode(key, obj)
        } else if (obj is Long) {
            mmkv!!.encode(key, obj)
        } else if (obj is Double) {
            mmkv!!.encode(key, obj)
        } else if (obj is ByteArray) {
            mmkv!!.encode(key, obj)
        } else {
            mmkv!!.encode(key, obj.toString())
        }
    }

    /**
     * Stores the Gson JSON text of obj, which getObject reads back when given a matching Type.
     */
    fun <T> putObject(key: String, obj: T?) {
        mmkv!!.encode(key, GsonUtils.toJson(obj))
    }

    /**
     * Reads the stored text through getString, so an absent key hands the empty-string default to
     * GsonUtils for parsing against the given Type.
     */
    fun <T> getObject(key: String, type: Type): T? {
        val value = getString(key)
        return GsonUtils.fromJson(value, type)
    }

    fun clearAll() {
        mmkv!!.clearAll()
    }

    /**
     * An absent key reads as false here, and as 0 in the numeric getters below.
     */
    fun getBoolean(key: String?): Boolean {
        return mmkv!!.decodeBool(key, false)
    }

    fun getBytes(key: String?): ByteArray? {
        return mmkv!!.decodeBytes(key)
    }

    fun getDouble(key: String?): Double {
        return mmkv!!.decodeDouble(key, 0.0)
    }

    fun getFloat(key: String?): Float {
        return mmkv!!.decodeFloat(key, 0.0f)
    }

    fun getInt(key: String?): Int {
        return mmkv!!.decodeInt(key, 0)
    }

    fun getLong(key: String?): Long {
        return mmkv!!.decodeLong(key, 0L)
    }

    fun <T : Parcelable> getParcelable(key: String?, tClass: Class<T>): T? {
        return mmkv!!.decodeParcelable(key, tClass)
    }

    fun getString(key: String?): String? {
        return mmkv!!.decodeString(key, "")
    }

    /**
     * An absent key gives an empty set rather than null.
     */
    fun getStringSet(key: String?): MutableSet<String?>? {
        return mmkv!!.decodeStringSet(key, emptySet<String?>())
    }

    fun remove(key: String?) {
        mmkv!!.removeValueForKey(key)
    }

    fun removeKeys(keys: Array<String>?) {
        mmkv!!.removeValuesForKeys(keys)
    }
}
