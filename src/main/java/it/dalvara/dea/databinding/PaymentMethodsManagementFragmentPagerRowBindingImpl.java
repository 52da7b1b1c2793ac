/*
 * Writes a line's id into lineText through setPhoneNumberClear. setLine stores the line, sets bit
 * 0x1 and schedules a rebind; executeBindings snapshots and clears mDirtyFlags under the lock and,
 * when bit 0x1 or the full-refresh bit 0x2 is set, passes line.getId() to that adapter, or null
 * for a null line.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodsManagementFragmentPagerRowBindingImpl extends PaymentMethodsManagementFragmentPagerRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view has an id mapping, so both are found by tag: the root in slot 0 and the
        // text in slot 1.
        sViewsWithIds = null;
    }

    public PaymentMethodsManagementFragmentPagerRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentMethodsManagementFragmentPagerRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Clears the tags used for lookup, then links this binding to the root.
        this.lineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit replaces the all-ones start value, so the first pass writes
                // the text.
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
        // Only id 7 is accepted, the same id setLine passes to notifyPropertyChanged.
        if (7 == variableId) {
            setLine((it.dalvara.windmanager.model.main.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLine(@Nullable it.dalvara.windmanager.model.main.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // Bit 0x1 marks the line dirty; requestRebind defers the write to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a setLine during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringJavaLangStringLineBinding16 = null;
        it.dalvara.windmanager.model.main.Line line = mLine;

        // 0x3 is bit 0x1 (line set) or 0x2 (full refresh); for example, setLine with a line whose
        // id is "A1" sets 0x1 and "A1" goes to setPhoneNumberClear, while a null line passes null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (line != null) {
                    // read line.id
                    androidStringJavaLangStringLineBinding16 = line.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            it.dalvara.dea.view.binding.AdaptersKt.setPhoneNumberClear(this.lineText, androidStringJavaLangStringLineBinding16);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
