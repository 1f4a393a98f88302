package store

import app.misc.CacheConfig

/**
 * The stored session token, kept in CacheConfig's token cache.
 */
class TokenStore private constructor() {

    /**
     * ApiServiceProvider reads this cache on every request, so the new token goes with the next
     * call.
     */
    fun setToken(token: String) {
        CacheConfig.userTokenCache.save(token)
    }

    companion object {
        private val instance = TokenStore()

        @JvmStatic
        fun getInstance(): TokenStore {
            return instance
        }
    }
}
