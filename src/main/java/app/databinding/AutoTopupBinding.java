/*
 * Concrete binding for the auto top-up confirmation page. It maps six id-only views into a
 * seven-slot array, hands them to GuidelineBinding in that constructor's order and keeps the root
 * layout itself. With no variables or observed fields, its dirty flag records only whether the
 * initial bind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

/**
 * Binding of the auto top-up confirmation page (autotopup_confirmation_fragment), the one the
 * mapper names for it: no variables, the views reached by id (written from GuidelineBinding, its
 * base, and the confirmation screens that fill it).
 */
public class AutoTopupBinding extends GuidelineBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot of each id-only view, 1 to 6. Slot 0 holds the root layout, hence the 7 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.autotopup_confirmation_icon, 3);
        sViewsWithIds.put(R.id.autotopup_confirmation_title, 4);
        sViewsWithIds.put(R.id.autotopup_confirmation_message, 5);
        sViewsWithIds.put(R.id.autotopup_confirmation_close, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public AutoTopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AutoTopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed. The close button in slot 6 goes first to match
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It is set here and cleared by executeBindings, so
            // hasPendingBindings is true from construction until the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all bits when field initializers run, after the base constructor returns. The
     * constructor's invalidateAll then lowers it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
