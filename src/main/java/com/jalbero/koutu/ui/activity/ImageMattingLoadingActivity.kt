/*
 * Shows the picture being matted while matting runs. Setup empties the cache directory, loads the
 * image with Glide, starts a progress coroutine, and asks the view model to matte the image,
 * passing an ImagePathCallback built on this activity. When mattingFinished emits true, the
 * progress job is cancelled. Starter opens the screen with the path and template as extras.
 */
package com.jalbero.koutu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.ActivityStarter
import com.bumptech.glide.Glide
import com.jalbero.koutu.databinding.ActivityImageMattingLoadingBinding
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.viewmodel.ImageMattingLoadingViewModel
import helper.ActivityHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageMattingLoadingActivity : BaseVMActivity<ActivityImageMattingLoadingBinding, ImageMattingLoadingViewModel>() {
    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    @get:JvmName("mattingViewModel")
    private val viewModel: ImageMattingLoadingViewModel by viewModel()

    /**
     * A missing extra becomes an empty path, which is still passed to Glide and autoMatting.
     */
    private val imagePath: String by lazy { intent.getStringExtra("imagePath") ?: "" }
    /**
     * This is read lazily, and the cast fails on first access if the extra is absent or is not a
     * TemplateData.
     */
    val templateData: TemplateData by lazy { intent.getSerializableExtra("templateData") as TemplateData }

    /**
     * Assigned in initView before the mattingFinished observer can read it.
     */
    lateinit var progressJob : Job

    override fun initView(savedInstanceState: Bundle?) {
        ActivityHelper.initWindow(this)
        ActivityHelper.initStatusBar(this)

        mViewBinding.setLifecycleOwner(this)
        mViewBinding.setViewModel(viewModel)


        mViewBinding.setOnClickLisener(this)

        // Only direct entries are deleted. A null listFiles result is skipped, and non-empty
        // subfolders remain because File.delete fails on them.
        if (cacheDir.exists()) {
            cacheDir.listFiles()?.forEach {
                //删除所有文件
                it.delete()
            }
        }

        // progressJob is assigned before the observer below is registered, so the observer's
        // cancel never reads an uninitialised lateinit.
        Glide.with(mViewBinding.ivImage)
            .load(imagePath)
            .into(mViewBinding.ivImage)

        //逐渐增加进度条
        progressJob =  lifecycleScope.launch { runProgressLoop(this@ImageMattingLoadingActivity)  }

        //进行抠图
        viewModel.autoMatting(path = imagePath, onResult = ImagePathCallback(this))

        //处理抠图未完成返回上一页的情况
        viewModel.mattingFinished.observe(this) { if (it) progressJob.cancel() }

    }

    object Starter {
        @JvmStatic
        fun start(any: Any, imagePath: String, templateData: TemplateData) {
            val starter = ActivityStarter(any)
            // If an instance already exists, the activities above it are cleared and that instance
            // is reused.
            starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            starter.putExtra("imagePath", imagePath)
            starter.putExtra("templateData", templateData)
            starter.startActivity(ImageMattingLoadingActivity::class.java, null)
        }
    }

    override fun getViewModel() = viewModel

    //取消当前页面，返回上一页
    fun onCancelClick(view:View) {
        finish()
    }
}
