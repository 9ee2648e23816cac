package app.di

import api.ImageService
import com.welsalia.common.util.ConfigUtil
import config.HttpClientConfig
import network.RetrofitClientFactory
import org.koin.core.definition.Definition

val ImageServiceDefinition: Definition<ImageService> = {
    val port: String? = ":".plus("443")
    RetrofitClientFactory.genRetrofitClient(
        HttpClientConfig(),
        // The image_api_url setting points at the image-effects stand-in; the code's address is the default.
        ConfigUtil.getString("image_api_url") ?: ("https://app-api.example" + (port ?: "") + "/")
    ).create(ImageService::class.java)
}
