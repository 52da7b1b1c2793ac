/*
 * Binds a PayPal agreement to a disabled payment-method row by writing the agreement's email into
 * nameText; the other mapped views are only located and handed to the parent class.
 * setPayPalAgreement and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings then takes and clears those bits under the lock and writes the text when bit 0x1
 * or 0x4 is set.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class PaymentMethodPaypalRowDisabledBindingImpl extends PaymentMethodPaypalRowDisabledBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with the root in slot 0 and
        // nameText in slot 1, found by tag rather than id; the constructor's casts read these same
        // slots, so the map and the casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.icon_preferred_payment_method, 4);
        sViewsWithIds.put(R.id.text_disabled, 5);
        sViewsWithIds.put(R.id.disabled_icon, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentMethodPaypalRowDisabledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PaymentMethodPaypalRowDisabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find these views, links this binding to the root and marks
        // everything dirty so the first pass writes the text.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just the
                // full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 20 or 33 returns false, telling the caller the variable is not part of
        // this layout.
        if (20 == variableId) {
            setPayPalAgreement((it.dalvara.windmanager.model.topup.PayPalAgreement) variable);
        }
        else if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayPalAgreement(@Nullable it.dalvara.windmanager.model.topup.PayPalAgreement PayPalAgreement) {
        // Bit 0x1 marks the agreement dirty; notifyPropertyChanged uses the same id 20 that
        // setVariable accepts, and requestRebind defers the text write to executeBindings.
        this.mPayPalAgreement = PayPalAgreement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable it.dalvara.dea.view.topup.TopUpViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringJavaLangStringPayPalAgreementEmail = null;
        it.dalvara.windmanager.model.topup.PayPalAgreement payPalAgreement = mPayPalAgreement;

        // 0x5 is bit 0x1 (agreement set) or 0x4 (full refresh); for example, setting an agreement
        // whose email is "x@y" gives flags 0x1 and nameText shows "x@y", while a null agreement
        // passes null and clears the text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (payPalAgreement != null) {
                    // read payPalAgreement.email
                    androidStringJavaLangStringPayPalAgreementEmail = payPalAgreement.getEmail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidStringJavaLangStringPayPalAgreementEmail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payPalAgreement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
