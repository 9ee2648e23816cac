/*
 * Base dialog fragment that inflates its data binding, then hands control to setupViews, and
 * builds a dialog that cannot be cancelled and has no window background. The fragment is its own
 * coroutine scope on the main dispatcher, and that scope is cancelled when the fragment detaches.
 */
package com.jalbero.koutu.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welsalia.base.util.inflateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listener.DialogKeyListener
import kotlin.coroutines.CoroutineContext

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope {

    val scope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var mViewBinding: VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mViewBinding is assigned before setupViews, so subclasses can read it there.
        mViewBinding = inflateBinding(inflater, container)
        setupViews()
        return mViewBinding.root
    }

    abstract fun setupViews()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Clearing both the window and decor backgrounds leaves only the bound layout's own
        // drawing visible.
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Key events go to DialogKeyListener, which is given this fragment.
        dialog.setOnKeyListener(DialogKeyListener(this))
        return dialog
    }

    final override fun onDetach() {
        super.onDetach()
        // Cancels the MainScope, which stops every coroutine launched through this fragment.
        cancel()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
