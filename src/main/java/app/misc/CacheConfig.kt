/*
 * Hands out storage handles, each bound to one fixed key, for flags, the user token, the login and
 * user info records, version update data and customer service data. Most getters build a new
 * wrapper on every read, while defaultCache and adminFlag return one shared instance from lazy
 * fields. The keys are MmkvStore's constants, except for defaultCache, which uses
 * AppConstants.spUserIpKey.
 */
package app.misc

import app.constants.AppConstants
import cache.StringCache
import cn.ralberex.module_base.bean.LoginInfoBean
import cn.ralberex.module_base.bean.UserInfoBean
import com.google.gson.reflect.TypeToken

object CacheConfig {
    // --- 1. 默认配置 ---
    @JvmStatic
    val defaultCache: StringCache
        get() {
            // Reading this getter initializes the object first, so the lazy field declared further
            // down is already set when it is read.
            return lazyDefaultCache.value
        }

    // --- 2. 用户状态 ---
    val privacyFlag: BooleanCache
        get() {
            return BooleanCache(MmkvStore.keyHasAgreePrivacy)
        }

    val vipFlag: BooleanCache
        get() {
            return BooleanCache(MmkvStore.keyHasVip)
        }

    val adminFlag: BooleanCache
        get() {
            return lazyAdminFlag.value
        }

    // --- 3. 认证/登录 ---
    val userTokenCache: StringCache
        get() {
            return StringCache(MmkvStore.keyUserToken)
        }

    val loginInfoCache: CacheStore<LoginInfoBean>
        get() {
            // An anonymous TypeToken subclass keeps the generic type at runtime, so CacheStore
            // receives the full Type of LoginInfoBean rather than an erased class.
            val type = object : TypeToken<LoginInfoBean?>() {
            }.type
            return CacheStore<LoginInfoBean>(MmkvStore.keyLoginInfo, type)
        }

    // --- 4. 用户信息 ---
    val userInfoCache: CacheStore<UserInfoBean>
        get() {
            val type = object : TypeToken<UserInfoBean?>() {
            }.type
            return CacheStore<UserInfoBean>(MmkvStore.keyUserInfo, type)
        }

    // --- 5. 版本更新 ---
    @JvmStatic
    val updateVersionCache: StringCache
        get() {
            return StringCache(MmkvStore.keyUpdateVersionInfo)
        }

    // --- 6. 客服 ---
    val customerServiceCache: StringCache
        get() {
            return StringCache(MmkvStore.keyCustomerService)
        }

    private val lazyDefaultCache = lazy {
        StringCache(AppConstants.spUserIpKey)
    }

    private val lazyAdminFlag = lazy {
        BooleanCache(MmkvStore.keyHasAdmin)
    }
}
