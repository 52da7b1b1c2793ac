/*
 * Backs a layout of several AppCompatTextViews, a CardView holding a LinearLayout, a
 * MaterialButton and a Button, placed between two guidelines inside a root ConstraintLayout. Every
 * view except the root is located by id, so the constructor only casts the filled slots and hands
 * them to the base class. The TopUpViewModel variable is stored, but nothing observes it or writes
 * views from it. executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpBindingImpl2 extends AbstractTopUpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 11. Slot 0 is the root, reached without an id, so mapBindings
        // needs 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.appCompatHeaderTextView, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.auto_topup_container, 5);
        sViewsWithIds.put(R.id.auto_topup_container_cl, 6);
        sViewsWithIds.put(R.id.appCompatTextView, 7);
        sViewsWithIds.put(R.id.appCompatTextView2, 8);
        sViewsWithIds.put(R.id.terms, 9);
        sViewsWithIds.put(R.id.cta_activate_auto_topup, 10);
        sViewsWithIds.put(R.id.cta_close_2, 11);
    }

    public TopUpBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TopUpBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are declared. The root ConstraintLayout from slot 0 goes to the
        // base class, which exposes it as rootLayout, and its binding tag is cleared below.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (CardView) bindings[5]
            , (LinearLayout) bindings[6]
            , (MaterialButton) bindings[10]
            , (Button) bindings[11]
            , (Button) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used. The constructor's call sets it, so the first pass has a
                // flag to clear and hasPendingBindings reports true until then.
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
        // Id 49 takes a TopUpViewModel and any other id returns false. A mismatched type fails the
        // cast and throws.
        if (49 == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        // Only the reference is kept. No bit is set and no rebind is requested, so the views stay
        // as inflated.
        this.viewModel = ViewModel;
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
    /**
     * The initial all-ones value is replaced with 0x2 by invalidateAll during construction.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
