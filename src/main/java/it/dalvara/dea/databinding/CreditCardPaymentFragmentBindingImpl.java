/*
 * Binds the credit-card payment screen to its view model: which of two buttons shows, driven by a
 * boolean LiveData, and the view model handed down to the included card-data layout. Setters and
 * change callbacks set bits in mDirtyFlags (0x1 include changed, 0x2 LiveData changed, 0x4 view
 * model, 0x8 full pass) and request a rebind. executeBindings takes and clears those bits under
 * the lock and applies only the matching updates. The include keeps its own pending state, so
 * invalidation, pending checks, lifecycle owner and binding passes are each forwarded to it.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel;

public class CreditCardPaymentFragmentBindingImpl extends CreditCardPaymentFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots; the include sits under the root (index 0) and fills slot 3 with the
        // layout_data_cc binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_cc"},
            new int[] {3},
            new int[] {R.layout.layout_data_cc});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions take slots 4 to 9, matching the casts in the
        // three-argument constructor.
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_bottom, 6);
        sViewsWithIds.put(R.id.layout_terms_credit_card, 7);
        sViewsWithIds.put(R.id.checkBox_terms, 8);
        sViewsWithIds.put(R.id.terms_conditions, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditCardPaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable CreditCardPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The same id setVariable maps back to setViewModel.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;

        // 0xe is LiveData, view model or full pass; the LiveData is fetched again so a new view
        // model's instance replaces the old registration.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> viewModelFirstButtonVisible = (viewModel != null) ? viewModel.getFirstButtonVisible() : null;
            // Observed in local field slot 1; its changes arrive through onFieldChange case 1 as
            // bit 0x2.
            updateLiveDataRegistration(1, viewModelFirstButtonVisible);
            // safeUnbox turns a null LiveData or a null value into false, so before any value is
            // posted the first button is GONE and the second VISIBLE.
            boolean firstButtonVisible = ViewDataBinding.safeUnbox((viewModelFirstButtonVisible != null) ? viewModelFirstButtonVisible.getValue() : null);
            if (firstButtonVisible) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            // only one of the two buttons is shown at a time
            firstButtonVisibility = firstButtonVisible ? View.VISIBLE : View.GONE;
            secondButtonVisibility = firstButtonVisible ? View.GONE : View.VISIBLE;
        }
        // 0xc leaves out the LiveData bit, so a button toggle does not resend the view model to
        // the include.
        if ((dirtyFlags & 0xcL) != 0) {
                this.layoutDataCc.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        // Runs the include's own pending bindings within this pass.
        executeBindingsOn(layoutDataCc);
    }

    public final boolean onChangeLayoutDataCc(LayoutDataCcBinding LayoutDataCc, int fieldId) {
        // fieldId 0 is a whole-object change; other field ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (layoutDataCc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so a full pass redraws both layouts.
        layoutDataCc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDataCc((it.dalvara.dea.databinding.LayoutDataCcBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so its LiveData observers follow the same lifecycle.
        layoutDataCc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((CreditCardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public CreditCardPaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the include, slot 1 for the button LiveData.
        super(bindingComponent, root, 2
            , (it.dalvara.dea.databinding.LayoutDataCcBinding) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
