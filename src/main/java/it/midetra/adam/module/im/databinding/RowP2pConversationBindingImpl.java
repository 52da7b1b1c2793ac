package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.BasicConversation;
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle;
import it.midetra.adam.very.R;

/**
 * This is the archived row plus an unread badge, which is fed by item.notRead.
 */
public class RowP2pConversationBindingImpl extends RowP2pConversationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 8 and 9 are found by id and carry no bound value, so their tags are left as they
        // are.
        sViewsWithIds.put(R.id.image_view_status_conversation, 8);
        sViewsWithIds.put(R.id.view_separator, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowP2pConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: index 0 is the root layout, 1 to 7 are the bound views, and 8 and 9
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowP2pConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. That is why bindings[6], the unread
        // container, comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.constraintLayoutUnreadMessages.setTag(null);
        this.imageViewAvatar.setTag(null);
        this.imageViewSelectedImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageName.setTag(null);
        this.textViewLastMessage.setTag(null);
        this.textViewLastMessageDate.setTag(null);
        this.textViewUnreadMessages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is contained in 0x9, 0xa and 0xc, so the first pass after
                // construction or invalidateAll rebinds everything.
                mDirtyFlags = 0x8L;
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
        synchronized(this) {
            // 0x1 meets only mask 0x9, so the item views are refreshed, badge included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable ConversationListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x2 meets only mask 0xa, so only the row background is redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x4 meets only mask 0xc, so only the selection marker changes.
            mDirtyFlags |= 0x4L;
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
            // Snapshot and clear happen under the lock. Bits set by a setter during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemNotReadInt0 = 0;
        java.lang.String itemImagePath = null;
        java.lang.Long itemMessageDate = null;
        java.lang.String itemPayload = null;
        java.lang.String itemMessageType = null;
        it.midetra.adam.module.im.domain.BasicConversation item = mItem;
        it.midetra.adam.module.im.domain.AdamImage itemImageUserProfileId = null;
        android.graphics.drawable.Drawable styleConversationBackgroundDrawable = null;
        it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle style = mStyle;
        long itemMessageDateGetValueLong = 0;
        boolean AndroidIntegerItemNotReadInt0 = false;
        java.lang.Boolean selected = mSelected;
        boolean selectedBoolValue = false;
        java.lang.Integer itemNotRead = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, notRead and messageDate both unbox to 0, so the badge flag
                // below is false.
                if (item != null) {
                    // read item.messageType
                    itemMessageType = item.getMessageType();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.messageDate
                    itemMessageDate = item.getMessageDate();
                    // read item.notRead
                    itemNotRead = item.getNotRead();
                    // read item.payload
                    itemPayload = item.getPayload();
                    // read item.image
                    itemImageUserProfileId = item.getImage();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.messageDate)
                itemMessageDateGetValueLong = androidx.databinding.ViewDataBinding.safeUnbox(itemMessageDate);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.notRead)
                itemNotReadInt0 = androidx.databinding.ViewDataBinding.safeUnbox(itemNotRead);


                if (itemImageUserProfileId != null) {
                    // read item.image.path
                    itemImagePath = itemImageUserProfileId.getPath();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.notRead) > 0
                AndroidIntegerItemNotReadInt0 = (itemNotReadInt0) > (0);
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (style != null) {
                    // read style.conversationBackgroundDrawable
                    styleConversationBackgroundDrawable = style.getConversationBackgroundDrawable();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedBoolValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The badge container receives the notRead > 0 flag, not the count itself.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.constraintLayoutUnreadMessages, AndroidIntegerItemNotReadInt0);
            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImagePath, R.drawable.ic_placeholder_avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemTitle);
            it.midetra.adam.module.im.ui.DataBindingAdapters.messagePreview(this.textViewLastMessage, itemPayload, itemMessageType, null);
            it.midetra.adam.module.im.ui.DataBindingAdapters.formatDate(this.textViewLastMessageDate, itemMessageDateGetValueLong);
            it.midetra.adam.module.im.ui.DataBindingAdapters.formatDate(this.textViewUnreadMessages, itemNotReadInt0);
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
