/*
 * Binds one participant row: five nullable variables (user, removed, imOwner, style, selected) are
 * stored by their setters, which each raise their own bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then touches only the views
 * whose inputs changed. The user supplies the avatar image and a "name - id" label, the three
 * Boolean flags switch the remove icon, selected image and owner text through setSelectVisibility,
 * and the style supplies the root background. Bit 0x20 is part of every mask, so invalidateAll
 * refreshes every view at once.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

/**
 * Setters, getters and view fields come from RowParticipantBinding; this class adds the dirty-bit
 * bookkeeping and the view updates.
 */
public class RowParticipantBindingImpl extends RowParticipantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills six slots, 0 to 5, from the inflated root; the private constructor then
     * reads them by index.
     */
    public RowParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on each bound view once its slot has been read.
        this.imageViewAvatar.setTag(null);
        this.imageViewRemove.setTag(null);
        this.imageViewSelectedImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewOwner.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The field initializer has already run when this line executes, so invalidateAll replaces
        // the all-ones value with just 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone is enough because every branch mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((it.midetra.adam.module.im.domain.User) variable);
        }
        else if (BR.removed == variableId) {
            setRemoved((java.lang.Boolean) variable);
        }
        else if (BR.imOwner == variableId) {
            setImOwner((java.lang.Boolean) variable);
        }
        else if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.group.ParticipantListStyle) variable);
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
    public void setItem(@Nullable it.midetra.adam.module.im.domain.User Item) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setRemoved(@Nullable java.lang.Boolean Removed) {
        this.mRemoved = Removed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.removed);
        super.requestRebind();
    }
    @Override
    public void setImOwner(@Nullable java.lang.Boolean ImOwner) {
        this.mImOwner = ImOwner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imOwner);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.group.ParticipantListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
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
            // Copying and clearing in one synchronized block means a setter racing with this pass
            // sets a fresh bit that triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.User item = mItem;
        java.lang.Boolean removed = mRemoved;
        java.lang.Boolean imOwner = mImOwner;
        it.midetra.adam.module.im.ui.components.group.ParticipantListStyle style = mStyle;
        java.lang.Boolean selected = mSelected;

        // For example, after only setItem the flags are 0x1 and 0x1 & 0x21 is nonzero, so the
        // avatar and label update while the three visibility branches and the background branch
        // are skipped.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read item.image.path
                    java.lang.String itemImagePath = null;
                    int placeholderAvatar = R.drawable.ic_placeholder_avatar;
                    // read item.name
                    java.lang.String itemName = null;
                    // read item.id
                    java.lang.String itemId = null;
                    // read item.image
                    it.midetra.adam.module.im.domain.AdamImage itemImage = null;
                    java.lang.String itemNameItemId = null;

                if(item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                    // read item.id
                    itemId = item.getId();
                }


                if (itemImage != null) {
                    // read item.image.path
                    itemImagePath = itemImage.getPath();
                }
                // read item.name + " - "
                itemNameItemId = itemName + " - ";


                        // read item.name + " - " + item.id
                        itemNameItemId = itemNameItemId + itemId;
            // A null path is passed through together with the placeholder drawable.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImagePath, placeholderAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, itemNameItemId);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null Boolean into false.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.imageViewRemove, safeUnbox(removed));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.imageViewSelectedImage, safeUnbox(selected));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                    // read style != null ? style.participantBackgroundDrawable : null
                    java.lang.Object styleParticipantBackgroundDrawable = null;

                // With a null style, null is passed on as the background drawable.
                if(style != null) {
                    // read style.participantBackgroundDrawable
                    styleParticipantBackgroundDrawable = style.getParticipantBackgroundDrawable();
                }

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.mboundView0, (android.graphics.drawable.Drawable) styleParticipantBackgroundDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.textViewOwner, safeUnbox(imOwner));
        }
    }
    /**
     * One bit per variable plus 0x20 for a full refresh, as listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): removed
        flag 2 (0x4L): imOwner
        flag 3 (0x8L): style
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
    flag mapping end*/
}
