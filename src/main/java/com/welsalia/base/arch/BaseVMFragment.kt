package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.inflateBinding

/**
 * Base fragment: inflates the VB binding from the class's type argument in onCreateView.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    abstract fun getViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflateBinding reads VB from this fragment's generic superclass chain, so every subclass
        // must name a concrete ViewBinding class as a type argument.
        mViewBinding = inflateBinding(inflater, container)
        return mViewBinding.root
    }

    /** Asked by the hosting FragmentContainerActivity on back; true means the press is consumed. */
    open fun onBackPressed(): Boolean = false
}
