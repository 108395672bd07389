package network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClients {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    /** One client for the whole app, so every request shares its connection pool and dispatcher. */
    @JvmStatic
    fun defaultClient(): OkHttpClient = client
}
