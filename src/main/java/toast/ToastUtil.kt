/*
 * Shows the given text as a short-duration toast from any context.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Shows short toasts. */
object ToastUtil {

    @JvmStatic
    fun show(context: Context, msg: CharSequence?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
