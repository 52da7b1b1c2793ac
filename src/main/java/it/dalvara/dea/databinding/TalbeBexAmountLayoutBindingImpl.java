/*
 * Connects the amount layout's view tree to a TalbeBexViewModel variable. mapBindings places the
 * root and seven child views found by id into slots, and the constructor hands the views to the
 * base binding in its parameter order. A single dirty bit tracks whether a bind is pending:
 * construction sets it and schedules a rebind, and executeBindings only clears it without writing
 * to any view.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class TalbeBexAmountLayoutBindingImpl extends TalbeBexAmountLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views that mapBindings locates by id. Slot 0 is kept for the root,
        // so the ids take 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.obl_tv_offer, 3);
        sViewsWithIds.put(R.id.price_big_co, 4);
        sViewsWithIds.put(R.id.ll_price_small, 5);
        sViewsWithIds.put(R.id.price_small_co, 6);
        sViewsWithIds.put(R.id.subtext_co, 7);
    }
    /**
     * Starts with every bit set. The initializer runs right after super returns, so the
     * constructor's invalidateAll then narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TalbeBexAmountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TalbeBexAmountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, which is why onFieldChange can answer false to every
        // call. The arguments follow the base constructor's parameter order, not slot order; for
        // example, slot 2 (guideline_end) is passed before slot 1 (guideline_start).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after its tag is cleared, so the binding can be
        // looked up from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one bit this class uses. Assigning it rather than OR-ing it in drops
                // the all-ones starting value.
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
        // 33 is the only id taken. A value of another type under that id throws ClassCastException
        // at the cast, and any other id returns false so the caller knows the variable was not
        // set.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Consuming the bit under the lock is the whole bind here. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
