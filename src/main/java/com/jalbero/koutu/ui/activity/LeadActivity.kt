/*
 * Guides first-time users through a ViewPager of full-screen images whose list comes from
 * LeadViewModel. The pager and its indicator are set up once in initView. The layout's next button
 * calls onNextClick, which either turns the page or, past the last image, starts the next screen
 * and finishes this one.
 */
package com.jalbero.koutu.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.welsalia.base.util.ActivityStarter
import com.jalbero.koutu.databinding.ActivityLeadBinding
import com.jalbero.koutu.module.base.MYBaseActivity
import com.jalbero.koutu.ui.fragment.VipFragment
import com.jalbero.koutu.viewmodel.LeadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lead pages shown on first launch: the lead images in a pager with its indicator. Next moves on a page; after
 * the last page the lead closes, to the VIP page when leadToVip is set, else to the main screen.
 */
class LeadActivity : MYBaseActivity<ActivityLeadBinding, LeadViewModel>() {

    private val leadViewModel by viewModel<LeadViewModel>()

    override fun getViewModel(): LeadViewModel = leadViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        mViewBinding.setOnClickListener(this)
        // The image list is read only once, here; later changes to leadImages do not reach the
        // adapter.
        mViewBinding.vpLead.adapter = LeadPagerAdapter(leadViewModel.leadImages.value)
        mViewBinding.indicatorView.setupWithViewPager(mViewBinding.vpLead)
    }

    fun onNextClick(view: View) {
        // With three images, next from page 1 gives 2, which turns the page. From page 2 it gives
        // 3, equal to the size, so the lead ends.
        val next = mViewBinding.vpLead.currentItem + 1
        if (next < leadViewModel.leadImages.value.size) {
            mViewBinding.vpLead.currentItem = next
            return
        }
        if (leadViewModel.leadToVip != 0) {
            VipFragment.start(this, "leadToVip")
        } else {
            // The caller is an activity, so ActivityStarter adds no new-task flag.
            ActivityStarter(this).startActivity(MainActivity::class.java)
        }
        // Finishing stops the back button from returning to the lead pages.
        finish()
    }

    private class LeadPagerAdapter(private val images: List<Int>) : PagerAdapter() {
        override fun getCount() = images.size

        /**
         * Each page's key object is its own ImageView, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageResource(images[position])
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the view added in instantiateItem once the pager drops that page.
            container.removeView(obj as View)
        }
    }
}
