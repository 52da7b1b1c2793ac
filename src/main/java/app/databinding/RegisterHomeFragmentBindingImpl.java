/*
 * Gives the registration home screen's views to callers as fields, with no data bound to them. A
 * static table maps thirteen view ids to slots, mapBindings fills an array of views by slot from
 * the inflated root, and the second constructor passes those views to the base class by position
 * and keeps the root itself. The one dirty flag is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which applies nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.very.mobile.R;

/**
 * Holds the registration home views for direct access; it has no variables, expressions or
 * observed fields.
 */
public class RegisterHomeFragmentBindingImpl extends RegisterHomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout9;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 are views reached by id and slot 0 is the root, which gives the 14 used
        // below.
        sViewsWithIds.put(R.id.linearLayoutCompat, 1);
        sViewsWithIds.put(R.id.register_home_title, 2);
        sViewsWithIds.put(R.id.cl_reg, 3);
        sViewsWithIds.put(R.id.reg_activation, 4);
        sViewsWithIds.put(R.id.plus, 5);
        sViewsWithIds.put(R.id.reg_vr, 6);
        sViewsWithIds.put(R.id.active_sim_checkbox, 7);
        sViewsWithIds.put(R.id.checkbox_label, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.image_info_icon, 10);
        sViewsWithIds.put(R.id.register_home_activation_message, 11);
        sViewsWithIds.put(R.id.proceed_button, 12);
        sViewsWithIds.put(R.id.proceed_button_disabled, 13);
    }

    public RegisterHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    /**
     * bindings is indexed by the slots from sViewsWithIds, but the casts follow the base
     * constructor's parameter order, not slot order. For example, the checkbox at slot 7 comes
     * first and the title at slot 2 is second to last.
     */
    public RegisterHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange is never called with a real slot.
        super(bindingComponent, root, 0
                , (MaterialCheckBox) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[10]
                , (LinearLayoutCompat) bindings[1]
                , (TextView) bindings[5]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[2]
                , (Space) bindings[9]
        );


        this.rootLayout9 = (ConstraintLayout) bindings[0];
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once it is captured, and
        // setRootTag then ties the root to this binding.
        this.rootLayout9.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so each one writes or
        // reads the flag as a single step.
        synchronized (this) {
            // The only bit used. executeBindings applies nothing and only clears it.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules a pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the 0x1 set by invalidateAll is reported until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and the method reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call falls through to false and never marks the
        // binding dirty.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is what makes hasPendingBindings return false after a rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
