/*
 * Shows a cut-out image as a movable sticker on a black canvas, with category tabs and a
 * horizontal template list below it, and saves the composed canvas to the gallery. initView reads
 * the image path and starting template from the launching intent, builds one tab per category,
 * attaches the sticker corner icons, scales the decoded image into a sticker and observes the view
 * model's template list to refill the adapter. Back navigation asks for confirmation through
 * UnSaveDialog until the view model's hasMattingResult flag is true, and onSaveClick sets that
 * flag from whether the file write returned a URI.
 */
package com.jalbero.koutu.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.angcyo.tablayout.DslTabIndicator
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.util.BitmapUtil
import com.welsalia.common.LoginManager
import com.welsalia.sticker.StickerDeleteListener
import com.jalbero.koutu.R
import com.jalbero.koutu.databinding.ActivityImageMattingResultBinding
import com.jalbero.koutu.entity.TemplateData
import com.jalbero.koutu.ui.adapter.HorizontalTemplateAdapter
import com.jalbero.koutu.ui.dialog.UnSaveDialog
import com.jalbero.koutu.ui.fragment.VipFragment
import com.jalbero.koutu.viewmodel.ImageMattingResultViewModel
import helper.ActivityHelper
import helper.DensityUtil
import logger.AppLogger
import toast.ToastUtil
import sticker.ImageSticker
import sticker.StickerIcon
import sticker.StickerZoomListener
import com.jalbero.koutu.util.StickerCopyListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import java.util.Date

class ImageMattingResultActivity : BaseVMActivity<ActivityImageMattingResultBinding, ImageMattingResultViewModel>() {

    companion object {
        private const val DEFAULT_POSITION = 0

    }

    override fun isFullScreen() = false

    private val mattingViewModel by viewModel<ImageMattingResultViewModel>()
    override fun getViewModel(): ImageMattingResultViewModel = mattingViewModel

    private val templateAdapter by lazy {
        HorizontalTemplateAdapter()
    }
    /**
     * Read on first access in initView, so the intent must carry a TemplateData under this key or
     * the cast throws.
     */
    private val templateData by lazy {
        intent.getSerializableExtra("templateData") as TemplateData
    }

    private val imagePath by lazy {
        // A missing extra falls back to an empty path; a path that cannot be decoded ends in the
        // failure toast further down.
        intent.getStringExtra("imagePath") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and it is only
        // added when debugEnabled is true.
        if (mattingViewModel.debugEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        mViewBinding.llMark.visibility = View.GONE

        mViewBinding.apply {
            lifecycleOwner = this@ImageMattingResultActivity
            onClickListener = this@ImageMattingResultActivity
            viewModel = mattingViewModel

            ActivityHelper.setup(this@ImageMattingResultActivity)
        }

        mattingViewModel.repositoryLazy.value.categories.let { categories ->
            categories.forEach {
                val textView = TextView(this@ImageMattingResultActivity)
                textView.text = it.name
                textView.gravity = Gravity.CENTER
                // Padding is in raw pixels: 30 left and right, 0 top and 16 bottom.
                textView.setPadding(30, 0,30, 16)
                mViewBinding.tab.addView(textView)
                // 单独设置indicator属性信息
                mViewBinding.tab.tabIndicator.indicatorWidth = DensityUtil.dpToPx(GlobalContext.get().get<Context>(), 10)
                mViewBinding.tab.tabIndicator.indicatorHeight = DensityUtil.dpToPx(GlobalContext.get().get<Context>(), 3)
                mViewBinding.tab.tabIndicator.indicatorEnableFlow = true
                mViewBinding.tab.tabIndicator.indicatorStyle = DslTabIndicator.INDICATOR_STYLE_BOTTOM
                mViewBinding.tab.tabIndicator.indicatorColor = resources.getColor(R.color.color_FBC02D)
                // 切换分类时加载对应模板
                mViewBinding.tab.setTabLayoutConfig(MattingTabLayoutConfigurator(this@ImageMattingResultActivity, categories))
                mattingViewModel.loadMattingTemplates(categories[0].categoryId)
            }
        }

        /*层叠模板Adapter*/
        mViewBinding.rvTemplate.adapter = templateAdapter
        /*层叠模板Adapter item点击事件*/
        templateAdapter.setOnItemClickListener(TemplateItemClickListener(this))

        // Three corner icons: copy at top right, delete at bottom right and zoom at bottom left,
        // each bound to its own listener.
        val iconCopy = StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_status_back), StickerIcon.RIGHT_TOP)
        iconCopy.listener = StickerCopyListener()
        val iconDelete = StickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_status_close), StickerIcon.RIGHT_BOTTOM)
        iconDelete.listener = StickerDeleteListener()
        val iconScale = StickerIcon(ContextCompat.getDrawable(this,
                R.drawable.ic_status_rotate), StickerIcon.LEFT_BOTTOM)
        iconScale.listener = StickerZoomListener()
        val icons = listOf(iconCopy, iconDelete, iconScale)
        mViewBinding.svSticker.setIcons(icons)

        mViewBinding.svSticker.setBackgroundColor(Color.BLACK)
        mViewBinding.svSticker.locked = false
        mViewBinding.svSticker.invalidate()
        mViewBinding.svSticker.constrained = true
        mViewBinding.svSticker.postInvalidate()
        // 将抠图按 200 像素宽等比缩放后作为贴纸
        var drawable: BitmapDrawable? = null
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) {
            val source = BitmapDrawable(resources, bitmap)
            // The height keeps the source aspect ratio at a fixed width of 200. For example, a
            // 400x300 image gives a ratio of 1.333, so the height is 150. The float result is
            // truncated to an int.
            val height = (200 / (source.intrinsicWidth.toFloat() / source.intrinsicHeight)).toInt()
            val scaled = Bitmap.createBitmap(200, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaled)
            // Setting these bounds makes the drawable draw itself scaled into the 200-pixel bitmap
            // instead of at its original size.
            source.setBounds(0, 0, 200, height)
            source.draw(canvas)
            drawable = BitmapDrawable(resources, scaled)
        }
        if (drawable == null) {
            ToastUtil.show(this, "获取抠图失败")
        } else {
            mViewBinding.svSticker.addSticker(
                ImageSticker(
                    drawable
                )
            )
        }
        AppLogger.log("imagePath = $imagePath")
        // Seeded from the intent so that saving works before the user picks another template.
        mattingViewModel.selectedTemplate.value = templateData
        // Each emission replaces the adapter's list with a mutable copy and scrolls back to the
        // first item.
        mattingViewModel.templateList.observe(this) { list ->
            templateAdapter.apply {
                setList(list.toMutableList())
                mViewBinding.rvTemplate.smoothScrollToPosition(DEFAULT_POSITION)
            }
        }
        // Requests templates with an empty category id after the category request above; the
        // observer shows whatever list the view model publishes.
        mattingViewModel.loadMattingTemplates("")
    }

    /*退出保存界面*/
    fun onBackClick(view: View) {
        // Without a saved result the dialog decides whether to leave; its callback finishes the
        // activity directly.
        if (!mattingViewModel.hasMattingResult) {
            UnSaveDialog {
                finish()
            }.show(this@ImageMattingResultActivity)
        } else {
            finish()
        }
    }

    /*退出保存界面*/
    override fun onBackPressed() {
        if (!mattingViewModel.hasMattingResult) {
            UnSaveDialog {
                finish()
            }.show(this@ImageMattingResultActivity)
        } else {
            // The system back path calls super here, while the toolbar button calls finish.
            super.onBackPressed()
        }

    }

    /**
     * A template must be selected. The VIP check runs only when the template has vipMark and
     * debugEnabled is also true; a non-VIP user is then sent to VipFragment and nothing is saved.
     */
    fun onSaveClick(view: View) {
        if (mattingViewModel.selectedTemplate.value == null) {
            ToastUtil.show(this, "未获取到模板数据，无法保存")
            return
        }
        val selectedTemplate = mattingViewModel.selectedTemplate.value!!
        if (selectedTemplate.vipMark && mattingViewModel.debugEnabled) {
            if (!LoginManager.isVip(this)) {
                VipFragment.Launcher.start(this, "")
                return
            }
        }
        // 清除选中状态后截取画布，去掉底部 48dp
        mViewBinding.svSticker.currentSticker = null
        // The bitmap is 48dp shorter than the view, so drawing the full view clips its bottom
        // strip. For example, a 1600px-high view at density 3 gives 1600 - 144 = 1456px.
        val bitmap = Bitmap.createBitmap(mViewBinding.svSticker.width, mViewBinding.svSticker.height - DensityUtil.dpToPx(this, 48), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mViewBinding.svSticker.draw(canvas)

        // The file name is "image" plus the current time in milliseconds, so repeated saves get
        // different names.
        val bitmapUri = BitmapUtil.saveBitmapToFile(bitmap, mattingViewModel.getContext(),
                "/Pictures/", "image${Date().time}")
        // A failed save sets the flag back to false, so the back-navigation dialog returns even
        // after an earlier success.
        mattingViewModel.hasMattingResult = bitmapUri != null
        ToastUtil.show(this, if (mattingViewModel.hasMattingResult) "照片已保存至相册" else "保存失败")
    }


}
