/*
 * Builds the image service: the factory makes a Retrofit client from a new HTTP client config and
 * a base address, and the client then creates the service interface.
 */
package app.di

import api.ImageService
import com.welsalia.common.util.ConfigUtil
import config.HttpClientConfig
import network.RetrofitClientFactory
import org.koin.core.definition.Definition

val ImageServiceDefinition: Definition<ImageService> = {
    RetrofitClientFactory.genRetrofitClient(
        HttpClientConfig(),
        // The image_api_url setting, when set, replaces the built-in address.
        ConfigUtil.getString("image_api_url") ?: "https://app-api.example:443/"
    ).create(ImageService::class.java)
}
