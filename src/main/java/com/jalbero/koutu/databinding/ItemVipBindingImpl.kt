/*
 * Binds one VIP product row: a selectable background, the product's name, price and bottom text,
 * and a countdown label that repeats. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views the bits touch. The bits are 0x1 for currentTime, 0x2 for
 * viewModel.select, 0x4 for viewModel, 0x8 for startTime and 0x10 for everything. currentTime and
 * select are watched through observable slots 0 and 1.
 */
package com.jalbero.koutu.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import adapter.BindingAdapters
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.hjq.shape.view.ShapeTextView
import com.jalbero.koutu.BR
import com.jalbero.koutu.R

open class ItemVipBindingImpl : ItemVipBinding {

	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts?
		private val sViewsWithIds : SparseIntArray?

		init {
			sIncludes = null
			sViewsWithIds = null
		}
	}

	// views
	private val mboundView0 : RelativeLayout
	private val mboundView1 : LinearLayout
	private val mboundView2 : TextView
	private val mboundView3 : TextView
	private val mboundView4 : TextView

	constructor(bindingComponent : DataBindingComponent?, root : View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

	/**
	 * The 2 is the number of observable slots that onFieldChange handles, and bindings[5], the
	 * ShapeTextView, goes to the base constructor.
	 */
	private constructor(bindingComponent : DataBindingComponent?, root : View, bindings : Array<out Any?>) : super(bindingComponent, root, 2
		, bindings[5] as ShapeTextView
		) {

		this.mboundView0 = bindings[0] as RelativeLayout
		// Clears the tag each view carried so the layout could be mapped; the same is done for
		// every bound view below.
		this.mboundView0.setTag(null)
		this.mboundView1 = bindings[1] as LinearLayout
		this.mboundView1.setTag(null)
		this.mboundView2 = bindings[2] as TextView
		this.mboundView2.setTag(null)
		this.mboundView3 = bindings[3] as TextView
		this.mboundView3.setTag(null)
		this.mboundView4 = bindings[4] as TextView
		this.mboundView4.setTag(null)
		this.tvCountDownTime.setTag(null)
		setRootTag(root)
		// Sets the 0x10 bit, so the first executeBindings fills every view.
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Every mask in executeBindings includes 0x10, so every view is refreshed; this
			// assignment replaces any pending bits rather than ORing into them.
			mDirtyFlags = 0x10L
		}
		requestRebind()
	}

	override fun hasPendingBindings() : Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Returns false for a variable id this layout does not declare, and leaves all state
	 * unchanged.
	 */
	override fun setVariable(variableId : Int, variable : Any?) : Boolean  {
		var variableSet = true
		when (variableId) {
			BR.currentTime -> {
				setCurrentTime(variable as MutableLiveData<Long>?)
			}
			BR.viewModel -> {
				setViewModel(variable as GoodInfoWrap?)
			}
			BR.startTime -> {
				setStartTime(variable as Long?)
			}
			else -> {
				variableSet = false
			}
		}
		return variableSet
	}

	override fun setCurrentTime(CurrentTime : MutableLiveData<Long>?) {
		// Slot 0 makes each change of value arrive at onFieldChange as localFieldId 0, and a new
		// LiveData replaces the old one in that slot.
		updateLiveDataRegistration(0, CurrentTime)
		this.mCurrentTime = CurrentTime
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(BR.currentTime)
		super.requestRebind()
	}
	override fun setViewModel(ViewModel : GoodInfoWrap?) {
		// Only the reference is stored, so later changes inside GoodInfoWrap, apart from select,
		// are not watched; call this again to redraw them.
		this.mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(BR.viewModel)
		super.requestRebind()
	}
	override fun setStartTime(StartTime : Long?) {
		// startTime is read only by the countdown, so bit 0x8 redraws nothing else.
		this.mStartTime = StartTime
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x8L
		}
		notifyPropertyChanged(BR.startTime)
		super.requestRebind()
	}

	override fun executeBindings() {
		var dirtyFlags = 0L
		// The flags are taken and cleared together, so changes that arrive during binding set
		// fresh bits for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}
		val currentTimeJavaLangLong = mCurrentTime
		val viewModel = mViewModel
		val startTime = mStartTime
		var androidxAppCompatContentResResourcesGetDrawableMboundView1 : Drawable? = null
		var viewModelGoodInfo : GoodInfo? = null
		var viewModelSelectGet = false
		var viewModelGoodInfoBottomCopy : String? = null
		var viewModelGoodInfoLimitTimeSwitch : Boolean? = null
		var viewModelGoodInfoLimitTimeSwitchSafeUnbox = false
		var commonDataBeanGoodInfoName : String? = null
		var javaLangObjectOldcurrentTimeJavaLangLongGetLong : Long? = null

		// 0x1d covers currentTime, viewModel, startTime and full invalidation, which are the
		// inputs of the countdown.
		if ((dirtyFlags and 0x1dL) != 0L) {
			// read currentTime.value
			javaLangObjectOldcurrentTimeJavaLangLongGetLong = currentTimeJavaLangLong?.value
		}
		if ((dirtyFlags and 0x1fL) != 0L) {

			if ((dirtyFlags and 0x1dL) != 0L) {

					// read viewModel.goodInfo
					viewModelGoodInfo = viewModel?.goodInfo

				// 0x14 means only a new viewModel or full invalidation rereads the labels; a null
				// goodInfo leaves the name and bottom text null and the switch false.
				if ((dirtyFlags and 0x14L) != 0L) {
					if (viewModelGoodInfo != null) {
						// read viewModel.goodInfo.name
						commonDataBeanGoodInfoName = viewModelGoodInfo.name
						// read viewModel.goodInfo.limitTimeSwitch
						viewModelGoodInfoLimitTimeSwitch = viewModelGoodInfo.limitTimeSwitch
						// read viewModel.goodInfo.bottomCopy
						viewModelGoodInfoBottomCopy = viewModelGoodInfo.bottomCopy
					}
					viewModelGoodInfoLimitTimeSwitchSafeUnbox = safeUnbox(viewModelGoodInfoLimitTimeSwitch)
				}
			}
			// Under 0x16, select is registered again in slot 1 whenever viewModel changes, so
			// toggling it reaches onChangeViewModelSelect.
			if ((dirtyFlags and 0x16L) != 0L) {

						// read viewModel.select
						val viewModelSelect = viewModel?.select
						updateRegistration(1, viewModelSelect)
						// A null viewModel or a null select counts as unselected, which picks
						// bg_effec_n.
						viewModelSelectGet = viewModelSelect?.get() ?: false
						// Records which branch was taken in the local flags.
						dirtyFlags = dirtyFlags or (if (viewModelSelectGet) 0x40L else 0x20L)

						// background depends on whether the item is selected
						androidxAppCompatContentResResourcesGetDrawableMboundView1 = AppCompatResources.getDrawable(mboundView1.getContext(), if(viewModelSelectGet) R.drawable.bg_effec_s else R.drawable.bg_effec_n)
			}
		}
		// batch finished
		if ((dirtyFlags and 0x16L) != 0L) {

					ViewBindingAdapter.setBackground(this.mboundView1, androidxAppCompatContentResResourcesGetDrawableMboundView1)
				}
		if ((dirtyFlags and 0x14L) != 0L) {

					TextViewBindingAdapter.setText(this.mboundView2, commonDataBeanGoodInfoName)
					if (viewModelGoodInfo != null) {
						// The price is written only for a non-null goodInfo; otherwise the old
						// text stays.
						this.mboundView3.setText("" + AhzyVipViewModel.PriceCalculator.getPrice(viewModelGoodInfo, false))
					}
					TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodInfoBottomCopy)
					// Hides the countdown with INVISIBLE when the switch is off or null; the
					// countdown block below may override this visibility.
					BindingAdapters.setVisibleOr(this.tvCountDownTime, viewModelGoodInfoLimitTimeSwitchSafeUnbox, View.INVISIBLE)
				}
		if ((dirtyFlags and 0x1dL) != 0L) {
			val goodInfo = viewModelGoodInfo
			val currentTime = javaLangObjectOldcurrentTimeJavaLangLongGetLong
			// Nothing changes unless all three values exist, so when any of them is null the
			// visibility set above stays.
			if (goodInfo != null && startTime != null && currentTime != null) {
				val limitTime = goodInfo.limitTime
				if (goodInfo.limitTimeSwitch == true && limitTime != null) {
					this.tvCountDownTime.visibility = View.VISIBLE
					// seconds left in the current countdown cycle
					val remaining = limitTime.toInt() - (currentTime - startTime) / 1000 % limitTime.toInt()
					val hours = remaining / 3600
					val minutes = remaining % 3600 / 60
					val seconds = remaining % 60
					this.tvCountDownTime.text = String.format("\u9650\u65f6\u4f18\u60e0 " + "%02d:%02d:%02d", hours, minutes, seconds)
				} else {
					this.tvCountDownTime.visibility = View.INVISIBLE
				}
			}
		}
	}
	// dirty flag
	private var  mDirtyFlags = -1L

	/**
	 * localFieldId is the slot index given at registration. Returning true marks the binding dirty.
	 */
	public override fun onFieldChange(localFieldId : Int, obj : Any?, fieldId : Int) : Boolean {
		// Slot ids match the registrations: 0 comes from setCurrentTime and 1 from
		// executeBindings.
		when (localFieldId) {
		0 -> {
			return onChangeCurrentTime(obj as MutableLiveData<Long>?, fieldId)
				}
		1 -> {
			return onChangeViewModelSelect(obj as ObservableBoolean?, fieldId)
				}
		}
		return false
	}
	private fun onChangeCurrentTime(CurrentTime : MutableLiveData<Long>?, fieldId : Int) : Boolean {
		when (fieldId) {
		// Any change to the LiveData sets only bit 0x1, so only the countdown is recomputed.
		BR._all -> {
			synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		}
		return false
	}
	private fun onChangeViewModelSelect(ViewModelSelect : ObservableBoolean?, fieldId : Int) : Boolean {
		when (fieldId) {
		BR._all -> {
			synchronized(this) {
					// Bit 0x2 leads only to the background being redrawn.
					mDirtyFlags = mDirtyFlags or 0x2L
			}
			return true
		}
		}
		return false
	}
}
