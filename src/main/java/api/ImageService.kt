package api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The image-effects service.
 * Each call posts a JSON list of Base64 pictures and gets back a JSON list of Base64 pictures.
 */
interface ImageService {

    /** Runs the effect [type] ("70" older, "5" younger) on the pictures. */
    @POST("effects/{type}")
    suspend fun applyEffect(@Path("type") type: String, @Body params: List<String>): List<String>?

    /** Old-photo repair. */
    @POST("effects/1")
    suspend fun repairOldPhoto(@Body params: List<String>): List<String>?
}
