/*
 * Concrete binding for the forward row: each setter stores its variable, sets a dirty bit and
 * requests a rebind, and executeBindings later pushes the values into the views. Bit 0x1 marks the
 * item, 0x2 the selected flag and 0x4 a full refresh, and mDirtyFlags is only touched under the
 * instance lock. The item drives the avatar image, with a placeholder drawable, and the name text.
 * The selected flag drives the container background.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class RowForwardBindingImpl extends RowForwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RowForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for three tagged views. No included layouts or id-only views
        // are declared, so the array holds the container at 0, the avatar at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served to locate the views during mapping, so they are cleared here.
        this.imageViewAvatar.setTag(null);
        this.messageContainer.setTag(null);
        this.messageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings (4 & 5 and 4 & 6 are both
                // non-zero), so the avatar, the name and the background are all rebound on the
                // next pass.
                mDirtyFlags = 0x4L;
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
        // Ids other than item and selected return false. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (BR.item == variableId) {
            setItem((it.midetra.adam.module.im.domain.ForwardData) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable it.midetra.adam.module.im.domain.ForwardData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame merge into one pass.
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind; only the
        // setters do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter called during this pass sets
        // a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.ForwardData item = mItem;
        java.lang.Boolean selected = mSelected;
        java.lang.String itemImage = null;
        int itemI = 0;
        java.lang.String itemName = null;
        boolean selectedSafeUnbox = false;

        // Example: after only setItem the flags are 1. 1 & 5 runs this block, while 1 & 6 skips
        // the background.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the image and the name null, and they are passed to the
                // adapters as they are.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }
            itemI = R.drawable.ic_placeholder_avatar;
        }
        // safeUnbox turns a null selected flag into false before it reaches the background
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(selected)
                selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImage, itemI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.selectedBackgroundColor(this.messageContainer, selectedSafeUnbox);
        }
    }
}
