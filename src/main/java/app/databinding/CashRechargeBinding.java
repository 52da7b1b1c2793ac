/*
 * Binds a layout rooted at a ScrollView that has a DashboardViewModel slot but writes no data into
 * any view. The first constructor has mapBindings fill an eight-slot array, with the root at index
 * 0 and the id-bearing views at the indices in sViewsWithIds, and then passes those views to the
 * superclass. dirtyFlags starts at -1. invalidateAll sets it to 0x2 and executeBindings clears it,
 * so hasPendingBindings reports true only between an invalidation and the next execution.
 * setViewModel only stores the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class CashRechargeBinding extends DashboardBinding11 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each value is the array index that mapBindings uses for that view id, and the second
        // constructor casts from it. For example, btn_ok lands at index 7 and becomes the
        // AppCompatButton argument.
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.topImageView, 4);
        sViewsWithIds.put(R.id.info_cashrecharge_title, 5);
        sViewsWithIds.put(R.id.info_cashrecharge_message, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }

    // views
    @NonNull
    public final android.widget.ScrollView rootScroll;

    // update flag
    public long dirtyFlags = -1;

    public CashRechargeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array for indices 0 to 7: the root at 0 plus the seven mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CashRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that this binding observes no fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, and any nonzero value is enough for
            // hasPendingBindings to return true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout does not take that
        // variable.
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored without setting a dirty bit or requesting a rebind, so setting it does
     * not schedule a new binding pass.
     */
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }
}
