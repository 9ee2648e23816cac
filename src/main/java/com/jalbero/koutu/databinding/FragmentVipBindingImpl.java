/*
 * Connects the VIP fragment layout to a VipFragment instance so that its back image and buy button
 * call the fragment. A setter records a change as a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits, wraps the fragment in two reusable listener
 * objects and hands them to BindingAdapters.bindClick. The setters, invalidateAll and
 * executeBindings touch the flag bits only inside synchronized blocks on the binding. The view
 * model is stored without scheduling anything, and the list and text views are found once, in the
 * constructor.
 */
package com.jalbero.koutu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;
import com.jalbero.koutu.BR;
import com.jalbero.koutu.R;

/**
 * Binding for the VIP fragment layout: the back image and the buy button call the fragment; the
 * goods list, protocol and re-check texts are looked up by id.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no binding expressions and are found by id. Each value is the
        // view's slot in the bindings array, after slots 0 to 2, which hold the root, the back
        // image and the buy button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_vpi, 3);
        sViewsWithIds.put(R.id.protocol, 4);
        sViewsWithIds.put(R.id.tv_recheck_vip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView2;
    // variables
    private OnClickListenerImpl mOnClickListenerOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mOnClickListenerOnClickBuyAndroidViewViewOnClickListener;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tagged views with expressions plus the three id-only views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate bound views, so clearing them leaves getTag free for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.view.ShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass wires both click listeners even before any
        // variable is set; with no fragment yet they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 already covers everything, so a pending
                // 0x1 is subsumed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so either a pending invalidateAll or a fragment change reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.koutu.viewmodel.VipViewModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((com.jalbero.koutu.ui.fragment.VipFragment) variable);
        }
        else {
            // Unknown ids return false so a caller can tell the layout lacks that variable; a
            // value of the wrong type for a known id throws ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored but sets no dirty bit, because no expression in the layout reads it.
     */
    @Override
    public void setViewModel(@Nullable com.jalbero.koutu.viewmodel.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setOnClickListener(@Nullable com.jalbero.koutu.ui.fragment.VipFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 is the fragment's flag; OR keeps a full rebind that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own properties that the listener changed.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock, so a setter that runs during this pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both listeners wrap the same fragment even if it is replaced
        // meanwhile.
        com.jalbero.koutu.ui.fragment.VipFragment onClickListener = mOnClickListener;
        OnClickListenerImpl onClickListenerOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 onClickListenerOnClickBuyAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either a new fragment (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // The two listener objects are created on first need and then reused, with
                // setValue only swapping the fragment they call. With a null fragment both locals
                // stay null and the views are bound with null.
                if (onClickListener != null) {
                    // read onClickListener::onClickBack
                    onClickListenerOnClickBackAndroidViewViewOnClickListener = (((mOnClickListenerOnClickBackAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerOnClickBackAndroidViewViewOnClickListener).setValue(onClickListener));
                    // read onClickListener::onClickBuy
                    onClickListenerOnClickBuyAndroidViewViewOnClickListener = (((mOnClickListenerOnClickBuyAndroidViewViewOnClickListener == null) ? (mOnClickListenerOnClickBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnClickListenerOnClickBuyAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingAdapters.bindClick(this.mboundView1, onClickListenerOnClickBackAndroidViewViewOnClickListener);
            BindingAdapters.bindClick(this.mboundView2, onClickListenerOnClickBuyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalbero.koutu.ui.fragment.VipFragment value;
        /**
         * Returns null for a null fragment so the view gets no listener rather than one that would
         * call through null; otherwise returns itself for use in bindClick.
         */
        public OnClickListenerImpl setValue(com.jalbero.koutu.ui.fragment.VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment stored at the last executeBindings pass and passes on the clicked
            // view.
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jalbero.koutu.ui.fragment.VipFragment value;
        public OnClickListenerImpl1 setValue(com.jalbero.koutu.ui.fragment.VipFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends buy clicks to onClickBuy; in every other respect it works like the back
            // listener.
            this.value.onClickBuy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
