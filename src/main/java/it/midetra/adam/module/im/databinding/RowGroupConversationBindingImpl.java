package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class RowGroupConversationBindingImpl extends RowGroupConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no bound values. The map puts them at slots 8 and 9 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view_status_conversation, 8);
        sViewsWithIds.put(R.id.view_separator, 9);
    }

    /**
     * Bit 0x1 marks item, 0x2 style, 0x4 selected and 0x8 a full invalidate. Starting at -1 sets
     * every bit, so the first pass draws everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root container is bound for its background but is not exposed as a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowGroupConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses ten slots. Slots 0 to 7 come from tagged views and slots 8 and 9 from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowGroupConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the locating tags on the tagged views. The two id-only views have none and are
        // left alone.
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
                // This single bit is included in all three masks (0x9, 0xa and 0xc), so every view
                // is redrawn.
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
            setItem((it.midetra.adam.module.im.domain.BasicConversation) variable);
        }
        else if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids change nothing and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable it.midetra.adam.module.im.domain.BasicConversation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setter called after this point sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.BasicConversation item = mItem;
        it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle style = mStyle;
        long itemMessageDateEpochMillis = 0;
        java.lang.String itemMessageType = null;
        java.lang.String itemTitle = null;
        java.lang.String itemPayload = null;
        int itemI = 0;
        java.lang.Boolean selected = mSelected;
        java.lang.String itemName = null;
        boolean itemNotReadAndroidxDatabindingViewDataBindingSafeUnBoxInteger0 = false;
        int itemNotRead = 0;
        java.lang.Integer itemNotRead1 = null;
        it.midetra.adam.module.im.domain.AdamImage itemImage1 = null;
        java.lang.String itemImagePath = null;
        java.lang.Long itemMessageDate = null;
        android.graphics.drawable.Drawable styleConversationBackgroundDrawable = null;
        boolean selectedSafeUnbox = false;

        // For example, after setStyle alone the flags are 0x2. Only the background is redrawn, and
        // the item and selection views keep their state.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, the date unboxes to 0 millis, the unread count to 0 and the
                // image path to null.
                if (item != null) {
                    // read item.messageType
                    itemMessageType = item.getMessageType();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.messageDate
                    itemMessageDate = item.getMessageDate();
                    // read item.notRead
                    itemNotRead1 = item.getNotRead();
                    // read item.payload
                    itemPayload = item.getPayload();
                    // read item.image
                    itemImage1 = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }

                // read safeUnbox(item.messageDate)
                itemMessageDateEpochMillis = androidx.databinding.ViewDataBinding.safeUnbox(itemMessageDate);
                // read safeUnbox(item.notRead)
                itemNotRead = androidx.databinding.ViewDataBinding.safeUnbox(itemNotRead1);
                // read item.image.path
                itemImagePath = itemImage1 != null ? itemImage1.getPath() : null;
                // read safeUnbox(item.notRead) > 0
                itemNotReadAndroidxDatabindingViewDataBindingSafeUnBoxInteger0 = itemNotRead > 0;

            // The placeholder is passed even when an image path exists.
            itemI = R.drawable.ic_placeholder_avatar;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null style yields a null background drawable.
                if (style != null) {
                    // read style.conversationBackgroundDrawable
                    styleConversationBackgroundDrawable = style.getConversationBackgroundDrawable();
                }
        }
        // A null selected unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(selected)
                selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The flag is true only for a positive count. A count of 3 gives true, while 0 or a
            // null count gives false.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.constraintLayoutUnreadMessages, itemNotReadAndroidxDatabindingViewDataBindingSafeUnBoxInteger0);
            it.midetra.adam.module.im.ui.DataBindingAdapters.setImageUri(this.imageViewAvatar, itemImagePath, itemI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, itemTitle);
            it.midetra.adam.module.im.ui.DataBindingAdapters.messagePreview(this.textViewLastMessage, itemPayload, itemMessageType, itemName);
            it.midetra.adam.module.im.ui.DataBindingAdapters.formatDate(this.textViewLastMessageDate, itemMessageDateEpochMillis);
            it.midetra.adam.module.im.ui.DataBindingAdapters.formatDate(this.textViewUnreadMessages, itemNotRead);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setSelectVisibility(this.imageViewSelectedImage, selectedSafeUnbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.mboundView0, styleConversationBackgroundDrawable);
        }
    }
}
