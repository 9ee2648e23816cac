package com.welsalia.base.arch

import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welsalia.base.util.inflateBinding

/**
 * Base activity: inflates the VB binding from the class's type argument, shows it as content (under
 * a QMUI top bar when showTopBar() is true), then calls initView.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Set in onCreate before initView, so subclasses can use it from initView on. Reading it
     * earlier throws.
     */
    lateinit var mViewBinding: VB

    var mTopBar: QMUITopBarLayout? = null

    abstract fun getViewModel(): VM

    open fun initView(savedInstanceState: Bundle?) {}

    open fun showTopBar(): Boolean = false

    /** When true the content is laid out behind a transparent status bar. */
    open fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            window.statusBarColor = Color.TRANSPARENT
            // OR keeps flags already on the decor view. The layout flags put content under the
            // status bar with stable insets.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        mViewBinding = inflateBinding(layoutInflater)
        if (showTopBar()) {
            // The QMUI theme overlay gives the bar its attributes (height, colours) on any app theme.
            val topBar = QMUITopBarLayout(ContextThemeWrapper(this, com.qmuiteam.qmui.R.style.QMUI_Compat_NoActionBar))
            topBar.addLeftBackImageButton().setOnClickListener { finish() }
            val root = LinearLayout(this)
            root.orientation = LinearLayout.VERTICAL
            // fitsSystemWindows pads the wrapper so the bar clears the status bar even in full
            // screen.
            root.fitsSystemWindows = true
            root.addView(topBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 gives the content all the height left under the bar.
            root.addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            mTopBar = topBar
            setContentView(root)
        } else {
            setContentView(mViewBinding.root)
        }
        // initView runs after setContentView, so the views are attached when subclasses use them.
        initView(savedInstanceState)
    }
}
