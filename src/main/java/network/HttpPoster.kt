package network

import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts a form body and returns the answer's body text.
 */
object HttpPoster {
    /**
     * [body] is already form-encoded ("key=value&..."). Throws an IOException for a network error
     * or an HTTP error status.
     */
    fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // The body is sent as UTF-8 bytes, so the caller must already have form-encoded it.
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // inputStream throws IOException on an error status, so only a successful answer's
            // body is returned.
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            // Disconnecting in finally closes the connection on errors too.
            connection.disconnect()
        }
    }
}
