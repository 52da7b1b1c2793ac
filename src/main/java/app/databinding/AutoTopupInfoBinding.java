/*
 * Binds an inflated layout with a ConstraintLayout root to the view fields declared by
 * ItemBinding2. The two-argument constructor collects the tree into eight slots: slot 0 holds the
 * root and slots 1 to 7 come from sViewsWithIds. The three-argument constructor casts these slots,
 * passes them to the superclass and then queues a first pass. With no variables and no observed
 * fields, each pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;

public class AutoTopupInfoBinding extends ItemBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns one slot per view id. For example, R.id.proceed_autotopup goes to slot 7, which
        // is passed last as the AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.img_title_restart, 3);
        sViewsWithIds.put(R.id.autotopup_info_title, 4);
        sViewsWithIds.put(R.id.autotopup_info_message, 5);
        sViewsWithIds.put(R.id.autotopup_terms, 6);
        sViewsWithIds.put(R.id.proceed_autotopup, 7);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to the single 0x1 bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    public AutoTopupInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 8 covers slots 0 to 7, the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AutoTopupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views in the superclass parameter order (slots 5, 4, 6, 2, 1, 3, 7) with 0
        // tracked fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag left by mapping before the root is tied to this binding and the first pass
        // is queued.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the 0x1 set by invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
