/*
 * A confirm dialog built on a lazily inflated binding that is reused across shows. Cancel only
 * dismisses; confirm runs the supplied callback and then dismisses. show adds the fragment to the
 * activity's manager the first time and only shows it on later calls, committing at once even
 * after state is saved. onStart styles the window as a dimmed, centered, transparent box.
 */
package com.jalbero.koutu.ui.dialog

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalbero.koutu.databinding.DialogUnSaveBinding

/**
 * The callback exists only as a constructor argument, so an instance made through the no-argument
 * constructor gets the no-op.
 */
class UnSaveDialog(private val onConfirmClickListener: () -> Unit = NoOpUnitCallback) :
    DialogFragment() {

    /**
     * The inner factory needs layoutInflater, so inflation must wait until the fragment is
     * attached.
     */
    private val binding: DialogUnSaveBinding by lazy(UnSaveBindingFactory())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dismissed dialog's window still holds the cached root; a new show needs it free.
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // onViewCreated receives this same root, and the listeners are attached to it there.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener(UnSaveDismissListener(this))
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirmClickListener()
            dismiss()
        }
    }


    companion object {
        const val defaultCode = 0
    }

    fun show(fragmentActivity: FragmentActivity) {
        fragmentActivity.supportFragmentManager.run {
            // Flushing pending transactions first makes isAdded reflect a show that was only
            // queued, so the fragment is not added twice.
            executePendingTransactions()
            this.beginTransaction().apply {
                // isAdded and tag belong to this fragment; on the first show tag is null, so it is
                // added with no tag.
                if (!isAdded) add(this@UnSaveDialog, tag)
                show(this@UnSaveDialog)
            }.commitNowAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val params = attributes
            params.dimAmount = 0.5f
            params.format = PixelFormat.TRANSPARENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            // The cutout mode setting is only available from Android P, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.setPadding(0, 0, 0, 0)
            //此处设置window背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Being an inner class gives it the dialog's layoutInflater for the lazy binding.
     */
    private inner class UnSaveBindingFactory : () -> DialogUnSaveBinding {
        override fun invoke(): DialogUnSaveBinding {
            return DialogUnSaveBinding.inflate(layoutInflater)
        }
    }
}
