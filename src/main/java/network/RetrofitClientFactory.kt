/*
 * Turns an HttpClientConfig and a base URL into a Retrofit instance whose bodies are converted to
 * and from JSON with Gson.
 */
package network

import config.HttpClientConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit clients with a Gson converter and the timeouts of an HttpClientConfig.
 */
object RetrofitClientFactory {

    @JvmStatic
    fun genRetrofitClient(config: HttpClientConfig, baseUrl: String): Retrofit {
        // Each call builds a fresh OkHttpClient, so clients from separate calls share no
        // connection pool.
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeoutSeconds, TimeUnit.SECONDS)
            .build()
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
        // '/'.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
