/*
 * Previews a template and starts the matting flow from it. Launcher opens this screen with a
 * TemplateData extra, and initView puts that template into the view model that is bound to the
 * layout. onSelectPhoto checks the template and asks for storage and camera permissions. It then
 * lets the user pick a photo and sends the first path, together with the template, to the matting
 * loading screen.
 */
package com.jalbero.koutu.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.ActivityStarter
import com.welsalia.permission.PermissionDialogHolder
import com.jalbero.koutu.databinding.ActivityTemplatePreviewBinding
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.viewmodel.TemplatePreviewViewModel
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PhotoPicker
import toast.ToastUtil

class TemplatePreviewActivity : BaseVMActivity<ActivityTemplatePreviewBinding, TemplatePreviewViewModel>() {

    val templatePreviewViewModel by viewModel<TemplatePreviewViewModel>()
    /**
     * Null if the extra is missing; onSelectPhoto then toasts and closes. Launcher.start supplies it.
     */
    private val templateData: TemplateData? by lazy {
        intent.getSerializableExtra("templateData") as TemplateData?
    }

    override fun showTopBar(): Boolean {
        return true
    }

    override fun getViewModel(): TemplatePreviewViewModel {
        return templatePreviewViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityHelper.initStatusBar(this)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.viewModel = templatePreviewViewModel
        // Gives the activity itself to the layout as its click target.
        mViewBinding.onClickListener = this
        // Copies the extra into the view model. The value is null when the extra is missing, and
        // onSelectPhoto checks for that.
        templatePreviewViewModel.selectedTemplate.value = templateData
        mTopBar?.setTitle("模板预览")
    }

    fun onSelectPhoto(view: View) {
        // Checks the view model value, which initView set from templateData. The templateData!!
        // further down depends on this check.
        if (templatePreviewViewModel.selectedTemplate.value == null) {
            ToastUtil.show(this, "未获取到模板数据")
            finish()
            return
        }

        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Only the last lambda does anything: it opens the photo picker. The empty lambda before
        // it does nothing.
        PermissionDialogHolder.request(
            this,
            permissions,
            {},
            {
                PhotoPicker.selectFiles(this) { paths ->
                    ImageMattingLoadingActivity.Starter.start(this@TemplatePreviewActivity, paths.first(), templateData!!)
                }
            }
        )
    }

    object Launcher {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen in the task instead
         * of stacking a new one. Activities above it are cleared, and it receives the new intent.
         */
        fun start(activity: FragmentActivity, templateData: TemplateData) {
            ActivityStarter(activity)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("templateData", templateData)
                }
                .startActivity(TemplatePreviewActivity::class.java, null)
        }
    }

    companion object {
        val defaultIndex = 0
    }
}
