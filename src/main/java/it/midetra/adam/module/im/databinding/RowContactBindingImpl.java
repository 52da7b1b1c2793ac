/*
 * Binds one contact row to a User: the avatar image path, the name, the status icon's visibility
 * and the status text all come from that one item. setItem stores the user, sets bit 0x1 and asks
 * for a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and, if either bit is set, refreshes all four views from the current item.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class RowContactBindingImpl extends RowContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: every bound view is located through its tag in the layout.
        sViewsWithIds = null;
    }
    /**
     * The root layout is kept here because the abstract class has no field for it; it is only used
     * to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, then avatar 1, name 2, status text 3, status icon 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageViewAvatar.setTag(null);
        this.imageViewStatusContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageName.setTag(null);
        this.textViewStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced by the full-refresh bit; since the only mask used is 0x3,
                // this and setItem both lead to a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-User object fails the cast.
        if (BR.item == variableId) {
            setItem((it.midetra.adam.module.im.domain.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable it.midetra.adam.module.im.domain.User Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setItem after this point re-marks the binding
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.User item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemImagePath = null;
        it.midetra.adam.module.im.domain.AdamImage itemImage = null;

        // Both flags lead here, so a new item or an invalidation rereads everything. Nulls fall
        // through: no item leaves name, image and path null, and an item without an image leaves
        // only the path null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }


                if (itemImage != null) {
                    // read item.image.path
                    itemImagePath = itemImage.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable id is passed on every call, including when the path is
            // null.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImagePath, R.drawable.ic_placeholder_avatar);
            // These two adapters receive the whole item, which may be null, and derive visibility
            // and status text from it.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setVisibility(this.imageViewStatusContact, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemName);
            it.midetra.adam.module.im.ui.DataBindingAdapters.userStatus(this.textViewStatus, item);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
