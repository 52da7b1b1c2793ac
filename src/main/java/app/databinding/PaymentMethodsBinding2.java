/*
 * Binds the payment-methods layout to the fields of PaymentMethodsBinding. The root
 * ConstraintLayout is handed to the superclass as one of its views instead of being kept in a
 * separate root field. Views are gathered into seven slots, with the root at 0 and the ids below
 * at 1 to 6, then cast in the superclass parameter order. Variable id 49 carries a
 * PaymentMethodsManagementViewModel into mViewModel. Nothing is observed, and executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;

public class PaymentMethodsBinding2 extends PaymentMethodsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns a slot to each view id. For example, R.id.recycler is slot 6 and is passed as
        // the RecyclerView.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.paypal_not_available, 2);
        sViewsWithIds.put(R.id.autotopup_info_section, 3);
        sViewsWithIds.put(R.id.recycler_title, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    /**
     * All bits stay set until invalidateAll, at the end of the constructor, replaces them with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public PaymentMethodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself. The 0 means no tracked fields, so onFieldChange
        // never reacts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // contentLayout is a superclass field. Its mapping tag is cleared before the root is
        // linked and the first pass is queued.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 49 is handled. A value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel ViewModel) {
            // Stores the view model without setting a dirty bit or requesting a rebind.
            this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
