/*
 * Binds one archived-conversation list row to its data: a conversation item, a list style and a
 * selected flag. The constructor finds the views, clears their binding tags and marks the row
 * fully dirty. Each setter stores its value, sets its own dirty bit under the instance lock and
 * asks for a rebind. executeBindings then takes and clears the dirty bits, reads only the inputs
 * whose bits are set, and writes the results to the views through the adapter methods.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.BasicConversation;
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle;
import it.midetra.adam.very.R;

public class RowP2pArchivedConversationBindingImpl extends RowP2pArchivedConversationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id instead of by binding tag, mapped to the last two slots (6 and 7) of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_archived, 6);
        sViewsWithIds.put(R.id.view_separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowP2pArchivedConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, which holds slots 0 to 7: the root at 0, the
        // bound views at 1 to 5 and the id-mapped views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowP2pArchivedConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the row has no observable fields to watch, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags that were used to locate the views keeps them from being matched again
        // as binding markers.
        this.imageViewAvatar.setTag(null);
        this.imageViewSelectedImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageName.setTag(null);
        this.textViewLastMessage.setTag(null);
        this.textViewLastMessageDate.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 belongs to all three
                // masks in executeBindings (0x9, 0xa, 0xc) and so by itself refreshes every view
                // group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter and returns false for ids this row
        // does not declare. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BasicConversation) variable);
        }
        else if (BR.style == variableId) {
            setStyle((ConversationListStyle) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BasicConversation Item) {
        this.mItem = Item;
        // The lock matches the one in executeBindings, so a bit set here is never lost between
        // that method's read and clear of the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable ConversationListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing the flags under the lock means a setter called while the
        // views are being written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemImagePath = null;
        java.lang.Long itemMessageDate = null;
        java.lang.String itemPayload = null;
        java.lang.String itemMessageType = null;
        it.midetra.adam.module.im.domain.BasicConversation item = mItem;
        it.midetra.adam.module.im.domain.AdamImage itemImageUserProfileId = null;
        android.graphics.drawable.Drawable styleConversationBackgroundDrawable = null;
        it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle style = mStyle;
        long itemMessageDateGetValueLong = 0;
        java.lang.Boolean selected = mSelected;
        boolean selectedBoolValue = false;

        // The mask 0x9 is the item bit or the full-invalidate bit. For example, after only
        // setSelected the flags are 0x4, so 0x4 & 0x9 = 0 and the item is not read again.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item every item-derived local stays null, so the views are bound to
                // nulls.
                if (item != null) {
                    // read item.messageType
                    itemMessageType = item.getMessageType();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.messageDate
                    itemMessageDate = item.getMessageDate();
                    // read item.payload
                    itemPayload = item.getPayload();
                    // read item.image
                    itemImageUserProfileId = item.getImage();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.messageDate)
                itemMessageDateGetValueLong = androidx.databinding.ViewDataBinding.safeUnbox(itemMessageDate);


                // The image path stays null when the item or its image is absent, and the avatar
                // adapter then gets the placeholder resource.
                if (itemImageUserProfileId != null) {
                    // read item.image.path
                    itemImagePath = itemImageUserProfileId.getPath();
                }
        }
        // The mask 0xa is the style bit or the full-invalidate bit. A null style gives a null
        // background drawable.
        if ((dirtyFlags & 0xaL) != 0) {



                if (style != null) {
                    // read style.conversationBackgroundDrawable
                    styleConversationBackgroundDrawable = style.getConversationBackgroundDrawable();
                }
        }
        // The mask 0xc is the selected bit or the full-invalidate bit. A null Boolean unboxes to
        // false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedBoolValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        // All values are read before any view is written, and the writes use the same masks as the
        // reads, so each view group is written only with values read in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImagePath, R.drawable.ic_placeholder_avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemTitle);
            it.midetra.adam.module.im.ui.DataBindingAdapters.messagePreview(this.textViewLastMessage, itemPayload, itemMessageType, null);
            // The date arrives as 0 when the item or its date is null.
            it.midetra.adam.module.im.ui.DataBindingAdapters.formatDate(this.textViewLastMessageDate, itemMessageDateGetValueLong);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.imageViewSelectedImage, selectedBoolValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.mboundView0, styleConversationBackgroundDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
