/*
 * Binds a list item's label to the id of a Line. Setting the item stores it, sets dirty bit 0x1
 * and requests a rebind, and executeBindings then passes the item's id to a shared binding
 * adapter. invalidateAll sets bit 0x2, and both bits are tested with the mask 0x3, so either a new
 * item or a full invalidation refreshes the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.customer.Line;

public class TextItemBindingImpl extends FrameContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public TextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the frame container and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.label.setTag(null);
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
        if (31 == variableId) {
            setViewModel((Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable Line ViewModel) {
        this.mItem = ViewModel;
        // Marks only the item bit, under the same lock that executeBindings uses to read and clear
        // the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 31, the same id that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Line item = this.mItem;
        String itemIdGetId = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the label is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item still reaches the adapter with a null id, so clearing the item
                // updates the label instead of leaving the old text.
                if (item != null) {
                    itemIdGetId = item.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setPhoneNumberClear(this.label, itemIdGetId);
        }
    }
}
