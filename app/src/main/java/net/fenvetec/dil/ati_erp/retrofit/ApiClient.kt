/*
 * Builds Retrofit instances that share one HTTP setup and differ only in base URL, so a service
 * interface can be created against each backend. Each factory method makes a fresh Dispatcher and
 * OkHttpClient, wraps them in a new Retrofit with a Gson converter, stores it in the shared
 * retrofit field and returns it. The field therefore holds whichever instance was built last. The
 * client and tourPlanClient properties call their factories on every read, so nothing is cached
 * between calls.
 */
package net.fenvetec.dil.ati_erp.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * Retrofit requires a base URL whose path ends in "/", and it rejects one without it when
     * building. The relative endpoint paths are appended under this path.
     */
    const val BASE_URL = "http://203.0.113.10/ATI-ERP2/"
    const val BASE_URL_TEST = "http://192.168.0.89/ati-erp/"
    private const val MAN_TRK_URL = "http://203.0.113.11/ati_ets/"
    private const val TOUR_PLAN_URL = "http://tourplan.example:8088/tourplan_ws/"
    /**
     * Every factory below assigns this field before returning. Reading it before any factory has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    val client: Retrofit @JvmName("clientProperty") get() = getClient()
    val tourPlanClient: Retrofit @JvmName("tourPlanClientProperty") get() = getTourPlanClient()

    fun getClient(): Retrofit {
        val dispatcher = Dispatcher()
        // Caps concurrent asynchronous calls on this client at 20, where OkHttp's default is 64.
        // Each build makes its own Dispatcher, so the cap applies per returned instance and isn't
        // shared across them.
        dispatcher.maxRequests = 20

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Sets sixty-second connect, write and read timeouts, and lets OkHttp retry on
        // connectivity failures such as a stale pooled connection.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dispatcher(dispatcher)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }

    fun getClientTest(): Retrofit {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 20

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dispatcher(dispatcher)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL_TEST)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }

    fun getManTrackClient(): Retrofit {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 20

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dispatcher(dispatcher)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(MAN_TRK_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }

    fun getTourPlanClient(): Retrofit {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 20

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .dispatcher(dispatcher)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(TOUR_PLAN_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }
}
