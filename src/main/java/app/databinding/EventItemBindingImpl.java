/*
 * Binds a ConstraintLayout row with a status image and two text views. It declares no variables
 * and watches no fields, so binding only places views in fields. The constructor ends with
 * invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings then clears
 * dirtyFlags, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;

public class EventItemBindingImpl extends IconTextBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and these IDs fill slots 1 to 3, giving the array size of 4 used in
        // mapBindings.
        sViewsWithIds.put(R.id.imgStatus, 1);
        sViewsWithIds.put(R.id.tvEvent, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The starting value of -1L sets every bit, so work counts as pending until invalidateAll
     * narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public EventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed as slot 3 then slot 2, so the superclass parameter order, not the
        // slot order, decides which field gets which text view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // It returns true for any ID even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
