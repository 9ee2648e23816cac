package api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The image-effects service (also named service.ImageMattingService in the code: one type).
 * Each call posts a JSON list of Base64 pictures and gets back a JSON list of Base64 pictures.
 */
interface ImageService {

    /** Runs the effect [type] ("70" older, "5" younger) on the pictures. */
    @POST("effects/{type}")
    suspend fun matting(@Path("type") type: String, @Body params: List<String>): List<String>?

    /** Old-photo repair. */
    @POST("effects/1")
    suspend fun requestMatting(@Body params: List<String>): List<String>?
}
