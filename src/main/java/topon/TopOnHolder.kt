package topon

import com.welsalia.topon.TopOnGlobalCallBack

/** Holds the optional app-wide ad event listener that every ad helper reports to. */
object TopOnHolder {
    /**
     * Null until set, so every report needs a null check.
     */
    @JvmField
    var globalCallBack: TopOnGlobalCallBack? = null
}
