package picker

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks a photo through the system picker (ACTION_GET_CONTENT, any image type) and hands back its file
 * path.
 */
object PhotoPicker {

    private val sequence = AtomicInteger()

    /**
     * [callback] gets the picked photo's path; a content Uri is copied into the cache first.
     * Nothing is called back when the user cancels or the photo cannot be read.
     */
    fun selectFiles(activity: FragmentActivity, callback: (List<String>) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<String>
        // A new key per call, so picks in a row never share a registry entry.
        launcher = activity.activityResultRegistry.register(
            "picker.PhotoPicker#" + sequence.incrementAndGet(),
            ActivityResultContracts.GetContent()
        ) { uri ->
            launcher.unregister()
            // A cancel gives a null uri, and any failure while copying gives a null path; both
            // skip the callback.
            val path = uri?.let { runCatching { toPath(activity, it) }.getOrNull() }
            if (path != null) callback(listOf(path))
        }
        launcher.launch("image/*")
    }

    private fun toPath(context: Context, uri: Uri): String {
        // A uri with no scheme or a file scheme already holds a path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path!!
        // A folder of its own: the matting screen empties the top of the cache directory.
        val dir = File(context.cacheDir, "picked").apply { mkdirs() }
        // The millisecond time keeps names apart, and the name always ends in .jpg whatever the
        // picked type.
        val file = File(dir, "photo${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
