/*
 * Binds the birthday splash layout. The public constructor has mapBindings fill a two-slot array,
 * and the private constructor keeps slot 1 as the close button and tags the root. With no
 * variables and no observed fields, every hook either does nothing or reports nothing pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

/**
 * Binding of the birthday splash (very_bday_fragment): the root and its close button. The layout
 * has no variables, so there is nothing to execute.
 */
public class VeryBdayFragmentBindingImpl extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back as bindings[1], so the count 2 passed to mapBindings must cover it
        // and slot 0.
        sViewsWithIds.put(R.id.btn_close, 1);
    }

    @NonNull
    public final ImageButton closeButton;

    public VeryBdayFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private VeryBdayFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.closeButton = (ImageButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Slot 0's tag is cleared before setRootTag marks root as owned by this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no dirty flags to set, so this only schedules an empty rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because the layout declares no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
