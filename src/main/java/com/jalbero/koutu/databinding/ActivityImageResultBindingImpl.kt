/*
 * Binds the image result screen's views to an ImageResultViewModel and an ImageResultActivity
 * click handler, and records what has changed in a bit mask so each rebind updates only the
 * affected views. Setters and LiveData callbacks set bits in mDirtyFlags under a lock and ask for
 * a rebind. executeBindings then takes and clears the mask, reads the view model, and applies
 * visibility, icons, colors, text and click listeners. The selected index decides which panels and
 * save buttons show, useEffects sets the effect icons and label colors, and title fills a text
 * view. Five small listener classes forward clicks to the activity and are kept in fields, so
 * later passes reuse the same instances.
 */
package com.jalbero.koutu.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.jalbero.koutu.BR
import com.jalbero.koutu.R
import com.jalbero.koutu.ui.activity.ImageResultActivity
import com.jalbero.koutu.viewmodel.ImageResultViewModel
import adapter.BindingAdapters

class ActivityImageResultBindingImpl : ActivityImageResultBinding {
    /**
     * Bits: 0x1 is useEffects, 0x2 is title, 0x4 is the click listener, 0x8 is the view model and
     * 0x10 is a full rebind. The mask starts with every bit set; the constructor's invalidateAll
     * then narrows it to 0x10, which every mask checked in executeBindings includes.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView10: ImageView
    private val mboundView11: TextView
    private val mboundView12: ShapeLinearLayout
    private val mboundView13: ImageView
    private val mboundView14: TextView
    private val mboundView15: ShapeButton
    private val mboundView2: TextView
    private val mboundView3: ShapeButton
    private val mboundView6: ShapeLinearLayout
    private val mboundView7: ImageView
    private val mboundView8: TextView
    private val mboundView9: ShapeLinearLayout
    /**
     * Cached forwarders. Each is created on the first pass that has a non-null activity, kept
     * afterwards and only pointed at the current activity on later passes.
     */
    private var mOnClickListenerOnBackClickAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mOnClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mOnClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mOnClickListenerOnSaveClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mOnClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * Finds the 23 tagged and id-marked views in the inflated tree once, then hands the array to
     * the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 0 to 15 are tagged views that this class keeps. Slots 16 to 22 are id-only views that
     * go to the base type, in the order of its constructor parameters, so the bindings indices are
     * not sequential. The 2 is the number of LiveData fields observed (useEffects and title).
     */
    private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
    ) : super(component, view, 2, bindings[16] as FrameLayout, bindings[4] as LinearLayout, bindings[18] as FrameLayout, bindings[17] as ImageView, bindings[19] as ImageView, bindings[20] as LinearLayout, bindings[5] as LinearLayout, bindings[22] as SeekBar, bindings[21] as TextView) {
        // Views found by tag have their tag reset to null once they are held; the same step
        // repeats for each view field below.
        flQuality.tag = null
        llResultSetting.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        mboundView10 = bindings[10] as ImageView
        mboundView10.tag = null
        mboundView11 = bindings[11] as TextView
        mboundView11.tag = null
        mboundView12 = bindings[12] as ShapeLinearLayout
        mboundView12.tag = null
        mboundView13 = bindings[13] as ImageView
        mboundView13.tag = null
        mboundView14 = bindings[14] as TextView
        mboundView14.tag = null
        mboundView15 = bindings[15] as ShapeButton
        mboundView15.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as ShapeButton
        mboundView3.tag = null
        mboundView6 = bindings[6] as ShapeLinearLayout
        mboundView6.tag = null
        mboundView7 = bindings[7] as ImageView
        mboundView7.tag = null
        mboundView8 = bindings[8] as TextView
        mboundView8.tag = null
        mboundView9 = bindings[9] as ShapeLinearLayout
        mboundView9.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view)
        // Schedules the first pass with only bit 0x10 set, which refreshes every view.
        invalidateAll()
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone passes every mask in executeBindings
            // (0x14, 0x18, 0x19, 0x1a and 0x1b).
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 for useEffects and 1 for
     * title. Any other index reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeViewModelUseEffects(obj as MutableLiveData<Boolean?>, fieldId)
            1 -> return this.onChangeViewModelTitle(obj as MutableLiveData<String?>, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelUseEffects(
        viewModelUseEffects: MutableLiveData<Boolean?>, fieldId: Int
    ): Boolean {
        // Only a whole-value notification (BR._all) marks the field dirty. Returning true tells
        // the caller that a rebind is needed.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelTitle(viewModelTitle: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        // Bit 0x2 passes only mask 0x1a, so a title change reruns just the text step.
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Sets bit 0x4, which passes only mask 0x14, so the next pass rebuilds only the click
     * listeners.
     */
    override fun setOnClickListener(onClickListener: ImageResultActivity?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * Routes a variable by its BR id. Returns false for an id this layout does not declare, so the
     * caller can tell the value was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as ImageResultActivity?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as ImageResultViewModel?)
        }
        return true
    }

    /**
     * Bit 0x8 passes masks 0x18, 0x19 and 0x1a. A new view model therefore refreshes visibility,
     * effect styling and title, and re-registers both LiveData fields on the new instance.
     */
    override fun setViewModel(viewModel: ImageResultViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Takes and clears the mask under the lock. Changes that arrive during binding set fresh
        // bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val onClickListener = this.mOnClickListener
        val viewModel = this.mViewModel
        // The click listeners are rebuilt when the listener bit 0x4 or the full-rebind bit 0x10 is
        // set.
        val clickFlags = dirtyFlags and 0x14L
        val onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListenerValue: OnClickListenerImpl?
        val onClickListenerOnSaveClickAndroidViewViewOnClickListenerValue: OnClickListenerImpl1?
        val onClickListenerOnBackClickAndroidViewViewOnClickListenerValue: OnClickListenerImpl2?
        val onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListenerValue: OnClickListenerImpl3?
        val onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListenerValue: OnClickListenerImpl4?
        if (clickFlags != 0L && onClickListener != null) {
            // Each forwarder is made once and then retargeted. setValue returns the same instance,
            // so a repeat pass hands each view the listener it already holds.
            var onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener = this.mOnClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener
            if (onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener == null) {
                onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                this.mOnClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener = onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener
            }
            onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListenerValue = onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListener.setValue(onClickListener)
            var onClickListenerOnSaveClickAndroidViewViewOnClickListener = this.mOnClickListenerOnSaveClickAndroidViewViewOnClickListener
            if (onClickListenerOnSaveClickAndroidViewViewOnClickListener == null) {
                onClickListenerOnSaveClickAndroidViewViewOnClickListener = OnClickListenerImpl1()
                this.mOnClickListenerOnSaveClickAndroidViewViewOnClickListener = onClickListenerOnSaveClickAndroidViewViewOnClickListener
            }
            onClickListenerOnSaveClickAndroidViewViewOnClickListenerValue = onClickListenerOnSaveClickAndroidViewViewOnClickListener.setValue(onClickListener)
            var onClickListenerOnBackClickAndroidViewViewOnClickListener = this.mOnClickListenerOnBackClickAndroidViewViewOnClickListener
            if (onClickListenerOnBackClickAndroidViewViewOnClickListener == null) {
                onClickListenerOnBackClickAndroidViewViewOnClickListener = OnClickListenerImpl2()
                this.mOnClickListenerOnBackClickAndroidViewViewOnClickListener = onClickListenerOnBackClickAndroidViewViewOnClickListener
            }
            onClickListenerOnBackClickAndroidViewViewOnClickListenerValue = onClickListenerOnBackClickAndroidViewViewOnClickListener.setValue(onClickListener)
            var onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener = this.mOnClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener
            if (onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener == null) {
                onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener = OnClickListenerImpl3()
                this.mOnClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener = onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener
            }
            onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListenerValue = onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListener.setValue(onClickListener)
            var onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener = this.mOnClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener
            if (onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener == null) {
                onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener = OnClickListenerImpl4()
                this.mOnClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener = onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener
            }
            onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListenerValue = onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListener.setValue(onClickListener)
        } else {
            // Reached when no click bit is set or the activity is null. In the first case these
            // nulls are never applied, because the bindClick step checks the same mask.
            onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListenerValue = null
            onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListenerValue = null
            onClickListenerOnSaveClickAndroidViewViewOnClickListenerValue = null
            onClickListenerOnBackClickAndroidViewViewOnClickListenerValue = null
            onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListenerValue = null
        }
        val selectedNotOne: Boolean
        val selectedOne: Boolean
        val selectedTwo: Boolean
        val selectedThree: Boolean
        val viewModelUseEffectsValue: Boolean
        val titleValue: String?
        if ((dirtyFlags and 0x1bL) != 0L) {
            // Example: after setViewModel alone, bit 0x8 passes 0x18, 0x19 and 0x1a, so all three
            // values are read. After a title change alone, bit 0x2 passes only 0x1a.
            if ((dirtyFlags and 0x18L) != 0L) {
                // selectedIndex is a plain read, not an observed LiveData. Its changes show only
                // when the view model is set again or all bindings are invalidated. A null view
                // model counts as index 0.
                val viewModelSelectedIndex = viewModel?.selectedIndex ?: 0
                // Example: index 2 makes selectedNotOne and selectedTwo true. Index 0, or a null
                // view model, makes only selectedNotOne true.
                selectedNotOne = viewModelSelectedIndex != 1
                selectedTwo = viewModelSelectedIndex == 2
                selectedThree = viewModelSelectedIndex == 3
                selectedOne = viewModelSelectedIndex == 1
            } else {
                // These falses are not applied, because the visibility step below runs under the
                // same 0x18 check.
                selectedThree = false
                selectedOne = false
                selectedTwo = false
                selectedNotOne = false
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                val useEffects = viewModel?.useEffects
                // Registers useEffects under local field id 0, so its changes come back through
                // onFieldChange. Registering again after a view model swap moves the observer to
                // the new LiveData.
                updateLiveDataRegistration(0, useEffects)
                // safeUnbox turns a missing view model or a null value into false.
                viewModelUseEffectsValue = ViewDataBinding.safeUnbox(useEffects?.value)
            } else {
                viewModelUseEffectsValue = false
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val title = viewModel?.title
                updateLiveDataRegistration(1, title)
                // A null view model or an unset title gives null text.
                titleValue = title?.value
            } else {
                titleValue = null
            }
        } else {
            selectedThree = false
            selectedOne = false
            selectedTwo = false
            titleValue = null
            viewModelUseEffectsValue = false
            selectedNotOne = false
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // Worked for index 1: flQuality and mboundView3 show, while llResultSetting,
            // mboundView12, mboundView15 and mboundView9 hide. For any other index the two save
            // buttons swap, so exactly one of them is visible.
            BindingAdapters.setVisible(flQuality, selectedOne)
            BindingAdapters.setVisible(llResultSetting, selectedNotOne)
            BindingAdapters.setVisible(mboundView12, selectedThree)
            BindingAdapters.setVisible(mboundView15, selectedNotOne)
            // Uses INVISIBLE, which keeps the view's layout space, instead of the setVisible
            // adapter that the other views use.
            this.mboundView3.visibility =
                if (selectedOne) View.VISIBLE else View.INVISIBLE
            BindingAdapters.setVisible(mboundView9, selectedTwo)
        }
        if (clickFlags != 0L) {
            BindingAdapters.bindClick(mboundView1, onClickListenerOnBackClickAndroidViewViewOnClickListenerValue)
            BindingAdapters.bindClick(mboundView12, onClickListenerOnOlderEffectsClickAndroidViewViewOnClickListenerValue)
            // Both save buttons share one forwarder, so either of them calls onSaveClick.
            BindingAdapters.bindClick(mboundView15, onClickListenerOnSaveClickAndroidViewViewOnClickListenerValue)
            BindingAdapters.bindClick(mboundView3, onClickListenerOnSaveClickAndroidViewViewOnClickListenerValue)
            BindingAdapters.bindClick(mboundView6, onClickListenerOnEffectsCloseClickAndroidViewViewOnClickListenerValue)
            BindingAdapters.bindClick(mboundView9, onClickListenerOnYoungerEffectsClickAndroidViewViewOnClickListenerValue)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // Effect button icons and label colors follow whether effects are in use
            this.mboundView10.setImageResource(if (viewModelUseEffectsValue) R.drawable.icon_effects_younger_select else R.drawable.icon_effects_younger_unselect)
            mboundView11.setTextColor(mboundView11.resources.getColor(if (viewModelUseEffectsValue) R.color.color_FBC02D else R.color.white))
            this.mboundView13.setImageResource(if (viewModelUseEffectsValue) R.drawable.icon_effects_older_select else R.drawable.icon_effects_older_unselect)
            mboundView14.setTextColor(mboundView14.resources.getColor(if (viewModelUseEffectsValue) R.color.color_FBC02D else R.color.white))
            // The close option is styled the opposite way. With effects on, its icon is unselected
            // and its label is white. With effects off, it gets the selected icon and the
            // color_FBC02D label.
            mboundView7.setImageResource(if (viewModelUseEffectsValue) R.drawable.icon_effects_close_unselect else R.drawable.icon_effects_close_select)
            mboundView8.setTextColor(mboundView8.resources.getColor(if (viewModelUseEffectsValue) R.color.white else R.color.color_FBC02D))
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // Runs for a title change, a new view model or a full rebind, through mask 0x1a.
            TextViewBindingAdapter.setText(mboundView2, titleValue)
        }
    }

    /**
     * Each listener class here holds the activity from setValue and calls one of its handlers.
     * onClick relies on the !! check passing, which holds for every listener this class installs,
     * because executeBindings only passes on instances whose setValue got a non-null activity.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: ImageResultActivity? = null

        override fun onClick(view: View) {
            value!!.onYoungerEffectsClick(view)
        }

        fun setValue(onClickListener: ImageResultActivity?): OnClickListenerImpl? {
            value = onClickListener
            // Returning null for a null activity gives the view no forwarder, instead of one whose
            // onClick would throw on the !! check.
            return if (onClickListener == null) null else this
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: ImageResultActivity? = null

        override fun onClick(view: View) {
            value!!.onSaveClick(view)
        }

        fun setValue(onClickListener: ImageResultActivity?): OnClickListenerImpl1? {
            value = onClickListener
            return if (onClickListener == null) null else this
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: ImageResultActivity? = null

        override fun onClick(view: View) {
            value!!.onBackClick(view)
        }

        fun setValue(onClickListener: ImageResultActivity?): OnClickListenerImpl2? {
            value = onClickListener
            return if (onClickListener == null) null else this
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: ImageResultActivity? = null

        override fun onClick(view: View) {
            value!!.onEffectsCloseClick(view)
        }

        fun setValue(onClickListener: ImageResultActivity?): OnClickListenerImpl3? {
            value = onClickListener
            return if (onClickListener == null) null else this
        }
    }

    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: ImageResultActivity? = null

        override fun onClick(view: View) {
            value!!.onOlderEffectsClick(view)
        }

        fun setValue(onClickListener: ImageResultActivity?): OnClickListenerImpl4? {
            value = onClickListener
            return if (onClickListener == null) null else this
        }
    }

    companion object {
        /**
         * This layout has no included layouts, so mapBindings receives null for them.
         */
        private val sIncludes: IncludedLayouts? = null
        /**
         * Maps view ids to the bindings slots 16 to 22, which the private constructor casts to the
         * base type's views.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.fl_original, 16)
            put(R.id.iv_original, 17)
            put(R.id.fl_result, 18)
            put(R.id.iv_result, 19)
            put(R.id.ll_mark, 20)
            put(R.id.tvMask, 21)
            put(R.id.sb_quality, 22)
        }
    }
}
