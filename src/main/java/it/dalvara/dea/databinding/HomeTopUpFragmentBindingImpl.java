/*
 * Binds a top-up screen to its view model and drives an included current-line binding.
 * setViewModel stores the model and marks bit 0x8. executeBindings then reads the model's amount
 * and labels-hidden LiveData and registers each as a watched field, so later emissions set their
 * own dirty bit; it then writes the continue button text and the visibility of two labels. The
 * include shares this binding's lifecycle owner, invalidation and pending state, receives the view
 * model, and is executed at the end of every pass. Dirty bits are changed under this object's
 * lock.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class HomeTopUpFragmentBindingImpl extends HomeTopUpFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // The array has 16 slots in all. setIncludes(1, ...) places the included current-line
        // layout inside the view in slot 1 and puts its binding in slot 5.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1, 
            new String[] {"layout_toopup_current_line"},
            new int[] {5},
            new int[] {it.very.mobile.R.layout.layout_toopup_current_line});
        viewIds = new android.util.SparseIntArray();
        // Slots 6 to 15 are tied to view ids here. Slots 0 to 4 have no entry, and slot 5 is the
        // include.
        viewIds.put(R.id.topup_cash_recharge_button, 6);
        viewIds.put(R.id.ll_smartActivate, 7);
        viewIds.put(R.id.img_autorecharge, 8);
        viewIds.put(R.id.current_line, 9);
        viewIds.put(R.id.manage_autotopup, 10);
        viewIds.put(R.id.bar_tagli, 11);
        viewIds.put(R.id.taglio_minus, 12);
        viewIds.put(R.id.taglio_plus, 13);
        viewIds.put(R.id.footer, 14);
        viewIds.put(R.id.autotopup_button, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView autotopupLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView autotopupHint;

    public HomeTopUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public HomeTopUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, matching the cases in onFieldChange: slot 0 for the amount
        // LiveData, 1 for the labels-hidden LiveData and 2 for the included binding.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[15]
            , (it.ixretro.android.view.speedometer.TimelineView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.autotopupLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.autotopupLabel.setTag(null);
        this.autotopupHint = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.autotopupHint.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the 'all' bit and sits inside every mask that executeBindings tests
                // (0x1b, 0x19, 0x1a, 0x18), so a full invalidation recomputes everything.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so it also has work to run when executeBindingsOn
        // reaches it at the end of executeBindings.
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
        if (currentLineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in all four masks, so a new view model re-reads both LiveData fields,
            // rewrites the button and label views, and is passed to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own LiveData is observed under this lifecycle.
        currentLineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Unknown
        // slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeAmountData((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.topup.Amount>) object, fieldId);
            case 1 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCurrentLineBinding((it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAmountData(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.topup.Amount> AmountData, int fieldId) {
        // fieldId 0 means the whole value changed. Only then is bit 0x1 set and true returned, so
        // a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentLineBinding(it.dalvara.dea.databinding.LayoutToopupCurrentLineBinding CurrentLineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during the pass set new
        // bits and get another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelBooleanData = null;
        LiveData<it.dalvara.windmanager.model.topup.Amount> viewModelAmountData = null;
        it.dalvara.dea.view.topup.TopUpViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelBooleanDataGetValue = null;
        int viewModelBooleanDataGetValueViewGONEViewVISIBLE = 0;
        it.dalvara.windmanager.model.topup.Amount viewModelAmountDataGetValue = null;
        double viewModelAmountDataGetValueDoubleValue = 0.0;

        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = 0x10|0x8|0x1, so the amount is re-read on a full invalidation, a new view
            // model or an amount change.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null ? viewModel.getAmount() : null
                    viewModelAmountData = ((viewModel != null) ? viewModel.getAmount() : null);
                    // Registering as field 0 routes later amount emissions to onChangeAmountData.
                    // With no view model, null is registered instead.
                    updateLiveDataRegistration(0, viewModelAmountData);

                    if (viewModelAmountData != null) {
                        // read viewModel.getAmount().getValue()
                        viewModelAmountDataGetValue = viewModelAmountData.getValue();
                    }

                // With no view model, no LiveData or no value yet, the amount stays 0.0, and the
                // button is still written with it.
                if (viewModelAmountDataGetValue != null) {
                    // read viewModel.getAmount().getValue().getValue()
                    viewModelAmountDataGetValueDoubleValue = viewModelAmountDataGetValue.getValue();
                }
            }
            // 0x1a = 0x10|0x8|0x2. For example, when labels-hidden emits true, onChangeBooleanData
            // sets 0x2. Then 0x2 & 0x19 is 0, so the amount is skipped; 0x2 & 0x1a is 2, so both
            // labels go GONE; and 0x2 & 0x18 is 0, so the include keeps its view model.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.getLabelsHidden() : null
                    viewModelBooleanData = ((viewModel != null) ? viewModel.getLabelsHidden() : null);
                    updateLiveDataRegistration(1, viewModelBooleanData);

                    if (viewModelBooleanData != null) {
                        // read viewModel.getLabelsHidden().getValue()
                        viewModelBooleanDataGetValue = viewModelBooleanData.getValue();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing value shows the
                    // labels. Bits 0x40 and 0x20 record the branch only in the local copy.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanDataGetValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLabelsHidden().getValue()) ? View.GONE : View.VISIBLE
                    viewModelBooleanDataGetValueViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanDataGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.autotopupLabel.setVisibility(viewModelBooleanDataGetValueViewGONEViewVISIBLE);
            this.autotopupHint.setVisibility(viewModelBooleanDataGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button text is built by setAmountText from two string resources placed around
            // the amount value.
            it.dalvara.dea.view.binding.AdaptersKt.setAmountText(this.continueButton, this.continueButton.getResources().getString(R.string.home_top_up_continue_button), viewModelAmountDataGetValueDoubleValue, this.continueButton.getResources().getString(R.string.home_top_up_continue_button_end));
        }
        // 0x18 = 0x10|0x8, so the include receives the view model only on a full invalidation or a
        // new view model, not on LiveData emissions.
        if ((dirtyFlags & 0x18L) != 0) {

            this.currentLineBinding.setViewModel(viewModel);
        }
        // Runs the include's pending bindings after this binding's own, on every pass.
        executeBindingsOn(currentLineBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAmount()
        flag 1 (0x2L): viewModel.getLabelsHidden()
        flag 2 (0x4L): currentLineBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getLabelsHidden().getValue()
        flag 6 (0x40L): viewModel.getLabelsHidden().getValue()
    flag mapping end*/
}
