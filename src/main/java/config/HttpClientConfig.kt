package config

/**
 * Settings of the HTTP client that RetrofitClientFactory builds.
 */
class HttpClientConfig(
    val connectTimeoutSeconds: Long = 30,
    val readTimeoutSeconds: Long = 60,
    val writeTimeoutSeconds: Long = 60
)
