package network

import api.NewsApi
import api.UserApi
import api.UserAuthApi
import app.misc.CacheConfig
import com.solnevik.switchenvirment.EnvType
import envswitch.EnvManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The backend's services, at the address EnvManager gives when the request is made; the stored
 * token goes with every request that has one.
 * While the custom address is set, a request for the Release server's host (getSystemInfo's fixed
 * address) goes to the custom address instead.
 */
object ApiServiceProvider {

    /**
     * One client is shared by every Retrofit built below, so its interceptors and connections
     * survive a switch of address.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = CacheConfig.userTokenCache.getToken()
            val request = chain.request()
            // With an empty token the request goes out unchanged. The token is read on every
            // request, so a newly saved one applies to the next call. header replaces any
            // Authorization already set.
            chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", token).build())
        }
        .addInterceptor { chain ->
            val request = chain.request()
            // This is null unless Custom is chosen and its stored address parses as an http or
            // https URL.
            val custom = EnvManager.getInstance().takeIf { it.getCurrentEnv() == EnvType.Custom }?.getBaseUrl()?.toHttpUrlOrNull()
            // Only the scheme, host and port are swapped and the path stays. A request for the
            // release host at /v1/info goes to the custom host at /v1/info, even if the custom
            // base has a path of its own.
            chain.proceed(if (custom == null || request.url.host != EnvManager.RELEASE_URL.toHttpUrlOrNull()?.host) request
                else request.newBuilder().url(request.url.newBuilder().scheme(custom.scheme).host(custom.host).port(custom.port).build()).build())
        }
        .build()

    private var retrofit: Retrofit? = null

    /**
     * Synchronized, so concurrent callers build at most one new Retrofit after a switch. The
     * cached instance is reused while its base URL text equals the current one.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = EnvManager.getInstance().getBaseUrl()
        val current = retrofit
        if (current != null && current.baseUrl().toString() == baseUrl) {
            return current
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }

    /**
     * Each access creates a new service on the current Retrofit. A service kept across a switch of
     * address keeps the old base.
     */
    val homeApi: NewsApi
        get() = retrofit().create(NewsApi::class.java)

    val userApi: UserApi
        get() = retrofit().create(UserApi::class.java)

    val userAuthApi: UserAuthApi
        get() = retrofit().create(UserAuthApi::class.java)
}
