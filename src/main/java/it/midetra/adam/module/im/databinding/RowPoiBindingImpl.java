/*
 * Binds a POI to its row and routes clicks on the row root to the interaction handler.
 * setInteraction and setItem store their value, raise bits 0x1 and 0x2 and request a rebind;
 * invalidateAll sets 0x4 for a full refresh. executeBindings takes and clears the bits under the
 * lock, refreshes icon, name and vicinity when the item bit or full refresh is set, and attaches
 * the click listener only on a full refresh. The click path reads mInteraction and mItem at click
 * time, so a changed handler needs no rebind.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class RowPoiBindingImpl extends RowPoiBinding implements it.midetra.adam.module.im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_separator is found by its id and placed in slot 4, the slot the constructor passes
        // on as viewSeparator.
        sViewsWithIds.put(it.midetra.adam.very.R.id.view_separator, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RowPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, are filled from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.imageViewIconPoi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageName.setTag(null);
        this.textViewVicinity.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and passed back to _internalCallbackOnClick on each click.
        mCallback3 = new it.midetra.adam.module.im.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so this re-reads the item and
                // re-attaches the listener.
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
        if (BR.interaction == variableId) {
            setInteraction((it.midetra.adam.module.im.ui.interaction.SharePositionInteraction) variable);
        }
        else if (BR.item == variableId) {
            setItem((it.midetra.adam.module.im.domain.POI) variable);
        }
        else {
            // Ids other than interaction and item are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInteraction(@Nullable it.midetra.adam.module.im.ui.interaction.SharePositionInteraction Interaction) {
        this.mInteraction = Interaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.interaction);
        // Setting bit 0x1 alone changes no view, because no mask in executeBindings tests it by
        // itself; the new handler takes effect through the click callback.
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable it.midetra.adam.module.im.domain.POI Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.POI item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemIcon = null;
        java.lang.String itemVicinity = null;
        // 0x6 covers the item bit and the full refresh; after only setItem the flags are 0x2, so
        // this branch runs and the listener branch is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item, name, icon and vicinity stay null and are passed on as such,
                // the icon falling back to the map placeholder.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.vicinity
                    itemVicinity = item.getVicinity();
                }
                    int placeholderMap = R.drawable.ic_place_holder_map;

        it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewIconPoi, itemIcon, placeholderMap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewVicinity, itemVicinity);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only here, so it stays in place across later item updates.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.midetra.adam.module.im.ui.interaction.SharePositionInteraction interaction = mInteraction;
        // Reading both fields into locals keeps the null check and the call on the same handler
        // even if a setter runs meanwhile.
        it.midetra.adam.module.im.domain.POI item = mItem;
        // interaction != null
        boolean interactionJavaLangObjectNull = false;

        interactionJavaLangObjectNull = (interaction) != (null);
        if (interactionJavaLangObjectNull) {
            // The item is passed even when null; with no handler the click does nothing.
            interaction.onPoiSelected(item);
        }
    }
    /**
     * Bit 0 interaction, bit 1 item, bit 2 full refresh, as listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
