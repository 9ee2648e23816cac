/*
 * Explains one image transformation type before the user picks a photo. The type arrives as an int
 * extra set by launch. initView maps it to a title and an explanation drawable, and publishes the
 * drawable through viewModel.imgId for the bound layout. After the root view is posted, it asks
 * for storage and camera permissions. On grant it opens a picker and forwards the first chosen
 * path, with the type, to ImageResultActivity.
 */
package com.jalbero.koutu.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.ActivityStarter
import com.welsalia.permission.PermissionDialogHolder
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ActivityImageExplainBinding
import com.jalbero.koutu.ui.fragment.HomeFragment
import com.jalbero.koutu.viewmodel.ImageExplainViewModel
import helper.ActivityHelper
import picker.PhotoPicker
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageExplainActivity : BaseVMActivity<ActivityImageExplainBinding, ImageExplainViewModel>() {
    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: ImageExplainViewModel by viewModel<ImageExplainViewModel>()
    private val imageType by lazy {
        // Missing extras or a missing key give DEFAULT_IMAGE_TYPE (0). That reaches the else
        // branches, which show the unknown title and set no drawable.
        intent.extras?.getInt("imageType", DEFAULT_IMAGE_TYPE) ?: DEFAULT_IMAGE_TYPE
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityHelper.applyStyle(this)
        val title = when(imageType){
            1 ->"老照片修复"
            2 ->"回到童年"
            3 ->"未来的你"
            else ->"未知类型"
        }
        mTopBar?.setTitle(title)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.setOnClickListener(this)
        mViewBinding.viewModel = viewModel
        // drawable resource explaining the steps of each image type
        val explainStepRef = when(imageType){
            1 ->R.drawable.img_fixd
            2 ->R.drawable.img_younger
            3->  R.drawable.img_older
            else-> -1
        }
        // -1 marks an unknown type, and imgId is then left unchanged.
        if (explainStepRef != -1){
            viewModel.imgId.value = explainStepRef
        }
        // Posting defers the permission prompt until after initView returns and the root view has
        // been queued for layout.
        mViewBinding.root.post { start(mViewBinding.root) }
    }

    override fun getViewModel(): ImageExplainViewModel  = viewModel

    override fun showTopBar(): Boolean = true

    fun start(view: View){
        val permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // The trailing lambda opens the picker, and the empty lambda before it does nothing.
        PermissionDialogHolder.request(this, permissions, {}) {
            // Only the first selected path is used, and an empty selection does nothing.
            PhotoPicker.selectFiles(this) { paths ->
                if (paths.isNotEmpty()) ImageResultActivity.start(this, imageType, paths[0])
            }
        }
    }
    companion object ImageExplainLauncher {
        const val DEFAULT_IMAGE_TYPE = 0

        fun launch(imageType: Int, fragment: HomeFragment) {
            val starter = ActivityStarter(fragment)
            // Together these flags reuse an instance already in the task and clear any activities
            // above it, instead of stacking a new copy.
            starter.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            starter.putExtra("imageType", imageType)
            starter.startActivity(ImageExplainActivity::class.java, null)
        }
    }

}
