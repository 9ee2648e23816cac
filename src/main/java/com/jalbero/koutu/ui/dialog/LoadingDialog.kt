/*
 * Shows a centered loading box that plays a GIF and a fixed tip, and does not close on an outside
 * touch. The binding is inflated once and reused across shows, so onCreateView detaches its root
 * from any old parent before returning it. onStart dims the window, centers it, sizes it to its
 * content and makes its background transparent. It then starts the animation and sets the tip
 * text.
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
import com.bumptech.glide.Glide
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {

    /**
     * Inflation is lazy so it waits until layoutInflater can be used. Each dialog instance keeps
     * one binding.
     */
    private val binding: DialogLoadingBinding by lazy(LoadingBindingFactory(this@LoadingDialog))

    private val tip: String = "正在生成中，请稍后..."

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dismissed dialog's window still holds the cached root; a new show needs it free.
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // When the fragment has no dialog this is null, and all window styling is skipped.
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
            // The cutout mode field exists only from Android P onward, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the edited params back applies them to the window.
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.setPadding(0, 0, 0, 0)
            //此处设置window背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Outside touches do nothing; the back key is not blocked here.
        dialog?.setCanceledOnTouchOutside(false)

        // Runs on every start, and each new load into the same view replaces the earlier request.
        Glide.with(binding.ivLoading)
            .asGif()
            .load(R.drawable.ic_loading)
            .into(binding.ivLoading)

        binding.tvInfo.text = tip
    }
}
