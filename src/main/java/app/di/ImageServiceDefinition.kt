package app.di

import api.ImageService
import config.HttpClientConfig
import network.RetrofitClientFactory
import org.koin.core.definition.Definition

val ImageServiceDefinition: Definition<ImageService> = {
    val port: String? = ":".plus("443")
    RetrofitClientFactory.genRetrofitClient(
        HttpClientConfig(),
        "https://app-api.example" + (port ?: "") + "/"
    ).create(ImageService::class.java)
}
