/*
 * Shows a photo effect for the image path passed in the intent, with state held in
 * ImageResultViewModel LiveData. initView makes this activity the layout's click target, attaches
 * observers to five view-model values and hooks up the comparison slider. On first creation only,
 * it also asks the view model to start with the intent's type and path. Layout clicks reach the
 * public on...Click methods, which save the current result bitmap, toggle useEffects or request an
 * effect.
 */
package com.jalbero.koutu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.jalbero.koutu.databinding.ActivityImageResultBinding
import com.jalbero.koutu.ui.dialog.LoadingDialog
import com.jalbero.koutu.viewmodel.ImageResultViewModel
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.ActivityStarter
import com.welsalia.base.util.BitmapUtil
import helper.ActivityHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtil

/**
 * Result of a photo effect: the original with the effect's result over it, a slider that reveals
 * the result by width (old-photo repair), effect toggles (younger / older) and save.
 */
class ImageResultActivity : BaseVMActivity<ActivityImageResultBinding, ImageResultViewModel>() {
    @get:JvmName("viewModelDelegate") private val viewModel: ImageResultViewModel by viewModel()

    val loadingDialog = lazy { LoadingDialog() }

    /**
     * Read from the intent on first use; a missing extra falls back to
     * ImageExplainActivity.DEFAULT_IMAGE_TYPE.
     */
    private val imageType by lazy { intent.getIntExtra("imageType", ImageExplainActivity.DEFAULT_IMAGE_TYPE) }
    /**
     * A missing extra becomes an empty path, which is still passed to start and requestEffects.
     */
    private val imagePath by lazy { intent.getStringExtra("imagePath") ?: "" }

    override fun getViewModel(): ImageResultViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        ActivityHelper.applyStyle(this)
        // Lets LiveData read in layout expressions refresh according to this activity's lifecycle.
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.setOnClickListener(this)
        mViewBinding.setViewModel(viewModel)

        viewModel.loadingState.observe(this, FunctionObserver(LoadingDialogToggle(this)))
        viewModel.originalPath.observe(this, FunctionObserver(OriginalImageLoader(this)))
        viewModel.resultBitmap.observe(this, FunctionObserver(ResultBitmapHandler(this)))
        viewModel.useEffects.observe(this, FunctionObserver(ResultVisibilityHandler(this)))
        viewModel.shareEnabled.observe(this, FunctionObserver(FinishOnFalseHandler(this)))

        // The compare slider: the result frame keeps progress percent of the original's width.
        mViewBinding.sbQuality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The frame width is read now and the resize is posted to the view's queue. For
                // example, progress 50 with an 800 px frame asks for 400 px.
                seekBar.post(ResultWidthRunnable(this@ImageResultActivity, progress, mViewBinding.flOriginal.width))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Skipped after recreation, since the view model survives configuration changes and would
        // otherwise start over.
        if (savedInstanceState == null) {
            viewModel.start(imageType, imagePath)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSaveClick(view: View) {
        val bitmap = viewModel.resultBitmap.value
        // An empty result means the effect has not returned yet, so nothing is saved and the user
        // is told to wait.
        if (bitmap == null) {
            ToastUtil.show(this, "请等待图片生成")
            return
        }
        // The timestamped name keeps saves from overwriting each other. BitmapUtil trims
        // "/Pictures/" to the relative path "Pictures/" on Android 10 and later.
        val uri = BitmapUtil.saveBitmapToFile(bitmap, this, "/Pictures/", "koutu_" + System.currentTimeMillis() + ".png")
        // saveBitmapToFile returns null on any failure, which selects the failure toast.
        ToastUtil.show(this, if (uri != null) "已保存到相册" else "保存失败")
    }

    /** Shows the original alone. */
    fun onEffectsCloseClick(view: View) {
        viewModel.useEffects.value = false
    }

    fun onYoungerEffectsClick(view: View) {
        showEffects(2)
    }

    fun onOlderEffectsClick(view: View) {
        showEffects(3)
    }

    /** Shows the result again, or asks the service for it when there is none yet. */
    private fun showEffects(type: Int) {
        // A result the view model already holds is only shown again, with no new request;
        // otherwise requestEffects gets the type and the intent's path.
        if (viewModel.hasResult) {
            viewModel.useEffects.value = true
        } else {
            viewModel.requestEffects(type, imagePath)
        }
    }

    companion object {
        fun start(any: Any, imageType: Int, imagePath: String) {
            val starter = ActivityStarter(any)
            // If an instance is already in the task, the activities above it are finished and that
            // instance takes the new intent instead of a new one being created.
            starter.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            starter.putExtra("imageType", imageType)
            starter.putExtra("imagePath", imagePath)
            starter.startActivity(ImageResultActivity::class.java, null)
        }
    }
}
