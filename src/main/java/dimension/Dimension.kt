package dimension

import android.content.Context
import android.util.TypedValue

/** Converts a size in sp to pixels. */
fun Context.sp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)
