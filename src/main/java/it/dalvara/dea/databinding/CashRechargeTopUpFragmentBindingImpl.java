/*
 * Binds the cash recharge top-up layout to a TopUpViewModel. setViewModel, also reached through
 * setVariable with id 33, stores the model, sets bit 0x2 and requests a rebind. executeBindings
 * only forwards the model into the included layout_toopup_current_line binding and sets nothing on
 * this layout's own views. Dirty bits in mDirtyFlags, guarded by the instance lock, tie the
 * setter, invalidateAll and hasPendingBindings to each pass, and the include shares this binding's
 * lifecycle owner.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.dea.view.topup.TopUpViewModel;

public class CashRechargeTopUpFragmentBindingImpl extends CashRechargeTopUpFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the content layout holding the include placed in slot 2,
        // and 3 to 14 the twelve views whose ids are listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toopup_current_line"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.layout_toopup_current_line});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.btn_affiliated_shop, 3);
        sViewsWithIds.put(it.very.mobile.R.id.ll_smartActivate, 4);
        sViewsWithIds.put(it.very.mobile.R.id.img_autorecharge, 5);
        sViewsWithIds.put(it.very.mobile.R.id.current_line, 6);
        sViewsWithIds.put(it.very.mobile.R.id.manage_autotopup, 7);
        sViewsWithIds.put(it.very.mobile.R.id.bar_tagli, 8);
        sViewsWithIds.put(it.very.mobile.R.id.taglio_minus, 9);
        sViewsWithIds.put(it.very.mobile.R.id.taglio_plus, 10);
        sViewsWithIds.put(it.very.mobile.R.id.footer, 11);
        sViewsWithIds.put(it.very.mobile.R.id.text_cash_recharge_link, 12);
        sViewsWithIds.put(it.very.mobile.R.id.topup_generate_barcode_button, 13);
        sViewsWithIds.put(it.very.mobile.R.id.go_home_button, 14);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public CashRechargeTopUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CashRechargeTopUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: slot 8
        // (bar_tagli id) becomes timelineView, slot 3 firstButton, slot 14 secondButton, slots 9
        // and 10 the two images, slot 12 titleText and slot 13 thirdButton.
        super(bindingComponent, root, 1
            , (it.ixretro.android.view.speedometer.TimelineView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding) bindings[2]
            , (android.widget.Button) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass hands the model to the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        currentLineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the include's pending work, so changes made only inside it count here.
        if (currentLineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is taken; other ids return false, and a value of another type throws
        // ClassCastException.
        if (33 == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told first; the include receives the model only in the later pass.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        currentLineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCurrentLineChanged((LayoutToopupCurrentLineBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCurrentLineChanged(LayoutToopupCurrentLineBinding CurrentLineChanged, int fieldId) {
        // Field 0 of the include sets bit 0x1, which is outside the 0x6 mask, so on its own it
        // does not re-send the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpViewModel viewModel = this.viewModel;

        // Example: a fresh binding has 0x4, and 0x4 & 0x6 = 4, so the model, possibly null, is
        // passed on; a pass with only 0x1 skips this.
        if ((dirtyFlags & 0x6L) != 0) {

            this.currentLineBinding.setViewModel(viewModel);
        }
        // Runs the include's pending bindings in this pass, after it has received the model.
        executeBindingsOn(currentLineBinding);
    }
    // 0x1: included current line layout changed, 0x2: view model changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
