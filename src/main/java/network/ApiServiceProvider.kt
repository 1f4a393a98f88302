package network

import api.NewsApi
import api.UserApi
import api.UserAuthApi
import app.misc.CacheConfig
import envswitch.EnvManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The backend's services, at the address EnvManager gives when the request is made; the stored
 * token goes with every request that has one.
 */
object ApiServiceProvider {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = CacheConfig.userTokenCache.getToken()
            val request = chain.request()
            chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", token).build())
        }
        .build()

    private var retrofit: Retrofit? = null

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

    val homeApi: NewsApi
        get() = retrofit().create(NewsApi::class.java)

    val userApi: UserApi
        get() = retrofit().create(UserApi::class.java)

    val userAuthApi: UserAuthApi
        get() = retrofit().create(UserAuthApi::class.java)
}
