/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 2.75 gives 27.5 + 0.5, which is
 * 28 px.
 */
package helper

import android.content.Context

/** dp to pixel conversion. */
object DensityUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
