/*
 * Shows at most one of two included layouts on the payment-methods screen, chosen from a
 * view-model LiveData and the size of the payment-method list. setViewModel and the LiveData
 * change callback set bits in mDirtyFlags and request a rebind; executeBindings snapshots the
 * bits, re-reads the LiveData and the list, sets the root visibility of cardsLayout and
 * footerLayout, forwards the view model to both, and then runs their own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are passed on to both included bindings
 * so they stay in step with this one.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodsManagementFragmentBindingImpl extends app.databinding.PaymentMethodsManagementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes two layouts, bound into slots 1 and 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"payment_methods_management_fragment_empty", "payment_methods_management_fragment_pager"},
            new int[] {1, 2},
            new int[] {it.very.mobile.R.layout.payment_methods_management_fragment_empty, it.very.mobile.R.layout.payment_methods_management_fragment_pager});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentMethodsManagementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PaymentMethodsManagementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0 and 2 for the included bindings and slot 1 for the LiveData
        // registered in executeBindings, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 3
            , (app.databinding.PaymentMethodsManagementBinding2) bindings[1]
            , (app.databinding.PaymentMethodsBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside both masks 0x1a and 0x18, so the
                // first pass computes the visibilities and hands the view model to the included
                // bindings.
                mDirtyFlags = 0x10L;
        }
        // Marks the included bindings dirty as well, so they rebind along with this one.
        cardsLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included binding still has work, not only when
        // its own flags are set.
        if (cardsLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1a and 0x18, so the next pass both recomputes the
            // visibilities and forwards the view model again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner to observe their own LiveData; without it
        // their LiveData changes would not reach them.
        super.setLifecycleOwner(lifecycleOwner);
        cardsLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 set bits 0x1 and 0x4, slot 1 sets 0x2; only fieldId 0 is acted on, and
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onEmptyBindingChanged((app.databinding.PaymentMethodsManagementBinding2) object, fieldId);
            case 1 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPagerBindingChanged((app.databinding.PaymentMethodsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 fall outside masks 0x1a and 0x18, so a change here marks this binding
     * pending without recomputing any visibility.
     */
    public final boolean onEmptyBindingChanged(app.databinding.PaymentMethodsManagementBinding2 EmptyBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPagerBindingChanged(app.databinding.PaymentMethodsBinding PagerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> hasFunds = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasFundsJavaLangBoolean = false;
        java.util.List<java.lang.Object> paymentMethods = null;
        it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasFundsGetValueJavaLangBoolean = null;
        int viewModelPaymentMethodsJavaUtilListJavaLangObjectSize = 0;
        boolean showPager = false;
        boolean showEmpty = false;
        int pagerVisibility = 0;
        int emptyVisibility = 0;

        // 0x1a covers the LiveData (0x2), the view model (0x8) and a full refresh (0x10); the
        // LiveData is taken from viewModel.getLoading() and stays null for a null view model.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasFunds
                    hasFunds = viewModel.getLoading();
                }
            // Re-registering slot 1 on each pass makes the observed LiveData follow the current
            // view model, so a later value change reaches onLiveDataChanged and sets 0x2.
            updateLiveDataRegistration(1, hasFunds);


                // A null LiveData or a null value ends up false through safeUnbox below.
                if (hasFunds != null) {
                    // read viewModel.hasFunds.getValue()
                    viewModelHasFundsGetValueJavaLangBoolean = hasFunds.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFunds.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasFundsJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFundsGetValueJavaLangBoolean);
            if((dirtyFlags & 0x1aL) != 0) {
                // A true value sets 0x100 and 0x400, which the next block needs before it reads
                // the list; a false value sets 0x80 and 0x200, so the list is not read.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFundsJavaLangBoolean) {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: a true value and 3 payment methods give showPager true and showEmpty false; a
        // true value with a null or empty list gives size 0, so showEmpty is true and showPager
        // false.
        if ((dirtyFlags & 0x500L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentMethods
                    paymentMethods = viewModel.getPaymentMethods();
                }


                // read viewModel.paymentMethods.size()
                viewModelPaymentMethodsJavaUtilListJavaLangObjectSize = paymentMethods==null ? 0 : paymentMethods.size();
                // pager when there are payment methods, empty view when there are none
                showPager = (dirtyFlags & 0x100L) != 0 && viewModelPaymentMethodsJavaUtilListJavaLangObjectSize > 0;
                showEmpty = (dirtyFlags & 0x400L) != 0 && viewModelPaymentMethodsJavaUtilListJavaLangObjectSize == 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // A false value forces both flags off, so neither included layout is shown.
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelHasFundsJavaLangBoolean) {
                    showPager = false;
                }
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelHasFundsJavaLangBoolean) {
                    showEmpty = false;
                }
            if((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= showPager ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= showEmpty ? 0x1000L : 0x800L;
            }
                // GONE rather than INVISIBLE, so the hidden layout takes no space.
                pagerVisibility = showPager ? android.view.View.VISIBLE : android.view.View.GONE;
                emptyVisibility = showEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs on a view-model change or full refresh (0x18), before executeBindingsOn below,
            // so the included bindings see the new view model in this same pass.
            this.cardsLayout.setViewModel(viewModel);
            this.footerLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // cardsLayout takes the empty-state visibility and footerLayout the pager visibility;
            // since showPager needs a size above 0 and showEmpty a size of 0, at most one is
            // VISIBLE.
            this.cardsLayout.getRoot().setVisibility(emptyVisibility);
            this.footerLayout.getRoot().setVisibility(pagerVisibility);
        }
        // Runs the included bindings' pending work now instead of waiting for their own scheduled
        // rebind.
        executeBindingsOn(cardsLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardsLayout
        flag 1 (0x2L): viewModel.hasFunds
        flag 2 (0x4L): footerLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): pager hidden
        flag 6 (0x40L): pager shown
        flag 7 (0x80L): hasFunds is false, pager check
        flag 8 (0x100L): hasFunds is true, pager check
        flag 9 (0x200L): hasFunds is false, empty view check
        flag 10 (0x400L): hasFunds is true, empty view check
        flag 11 (0x800L): empty view hidden
        flag 12 (0x1000L): empty view shown
    flag mapping end*/
}
