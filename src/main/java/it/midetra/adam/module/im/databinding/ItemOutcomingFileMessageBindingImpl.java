/*
 * Keeps the views of an outgoing file-message row in step with three bound values: a file payload,
 * a message and a list style. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later copies and clears those bits under the lock, then refreshes
 * only the views whose inputs changed. Bit 0x1 is payload, 0x2 is message, 0x4 is style and 0x8 is
 * a full refresh, so each view's mask is the OR of its inputs' bits with 0x8. Payload drives file
 * name, extension, size and download icon; message drives status and time; style drives the
 * bubble, status and icon.
 */
package it.midetra.adam.module.im.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.MessageStatus;
import it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils;
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemOutcomingFileMessageBindingImpl extends ItemOutcomingFileMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the tagged ones:
        // 8, 9 and 10 of an 11-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_message_bubble, 8);
        sViewsWithIds.put(R.id.message_file_progress_bar, 9);
        sViewsWithIds.put(R.id.statusContainer, 10);
    }

    public ItemOutcomingFileMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 11 slots, 0 to 7 from the layout's
        // binding tags and 8 to 10 from sViewsWithIds. The private constructor then casts each
        // slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingFileMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the lookup tags that mapBindings read on the views that carry binding
        // expressions.
        this.bubble.setTag(null);
        this.messageFileExtension.setTag(null);
        this.messageFileIcon.setTag(null);
        this.messageFileName.setTag(null);
        this.messageFileSize.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask in executeBindings
                // and makes the per-variable bits redundant.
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
        // Routes a BR variable id to its typed setter. An id this layout does not bind returns
        // false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.FileMessagePayloadModel) variable);
        }
        else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        }
        else if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.FileMessagePayloadModel Payload) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // copies the field into a local before reading it.
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        // Schedules executeBindings instead of running it here, so several setters in a row lead
        // to one pass with their bits ORed together.
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during the view updates
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // payload
        FileMessagePayloadModel payload = mPayload;
        // message
        Message message = mMessage;
        // style
        MessagesListStyle style = mStyle;
        // message.date
        long messageDate = 0;
        // message.status
        MessageStatus messageStatus = null;
        // style.outcomingBubbleDrawable
        Drawable styleOutcomingBubbleDrawable = null;
        // payload.size
        java.lang.Long payloadSize = null;
        // payload.text
        java.lang.String payloadText = null;
        // payload.path
        java.lang.String payloadPath = null;
        // FileUriUtils.INSTANCE.getFileExtension(payload.text)
        java.lang.String fileUriUtilsINSTANCEGetFileExtensionPayloadText = null;
        // FileUriUtils.INSTANCE.getFileNameWithOutExtension(payload.text)
        java.lang.String fileUriUtilsINSTANCEGetFileNameWithOutExtensionPayloadText = null;
        // FileUtil.INSTANCE.getSizeFormatted(unbox(payload.size))
        java.lang.String fileUtilINSTANCEGetSizeFormattedPayloadSizeJavaLangObjectUnboxPojoGetSize = null;

        // Mask 0xd covers payload, style and full refresh, because the download icon needs both
        // payload.path and style. A style-only change therefore still re-reads the path.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0x9 covers values that depend on payload alone. Example: after only setStyle,
            // dirtyFlags is 0x4, 0x4 & 0x9 is 0, and the name, extension and size are not
            // recomputed.
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null payload, size and text stay null. safeUnbox turns the null size into
                // 0, so the size label is formatted from 0.
                if (payload != null) {
                    // read payload.size
                    payloadSize = payload.getSize();
                    // read payload.text
                    payloadText = payload.getText();
                }

                // read unbox(payload.size)
                long payloadSizeJavaLangObjectUnboxPojoGetSize = ViewDataBinding.safeUnbox(payloadSize);

                // read FileUriUtils.INSTANCE
                FileUriUtils fileUriUtilsINSTANCE = FileUriUtils.INSTANCE;

                // read FileUriUtils.INSTANCE.getFileExtension(payload.text)
                fileUriUtilsINSTANCEGetFileExtensionPayloadText = fileUriUtilsINSTANCE.getFileExtension(payloadText);

                // read FileUriUtils.INSTANCE.getFileNameWithOutExtension(payload.text)
                fileUriUtilsINSTANCEGetFileNameWithOutExtensionPayloadText = fileUriUtilsINSTANCE.getFileNameWithOutExtension(payloadText);

                // read FileUtil.INSTANCE.getSizeFormatted(unbox(payload.size))
                fileUtilINSTANCEGetSizeFormattedPayloadSizeJavaLangObjectUnboxPojoGetSize = FileUtil.INSTANCE.getSizeFormatted(payloadSizeJavaLangObjectUnboxPojoGetSize);
            }

                    // read payload != null ? payload.path : null
                    payloadPath = ((payload != null) ? (payload.getPath()) : (null));
            }
        // Mask 0xe is used because the status icon takes message.status and style. A null message
        // passes a null status.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read message.status
                    messageStatus = ((message != null) ? (message.getStatus()) : (null));

            // Time depends only on message. With a null message the date stays 0, and 0 is still
            // formatted at the end.
            if (((dirtyFlags & 0xaL) != 0) && (message != null)) {

                    // read message.date
                    messageDate = message.getDate();
            }
        }
        // With a null style the drawable stays null and is still handed to the background adapter.
        if (((dirtyFlags & 0xcL) != 0) && (style != null)) {

                // read style.getOutcomingBubbleDrawable()
                styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Views are written only after every read above, each block guarded by the same mask
            // used to compute its values.
            TextViewBindingAdapter.setText(this.messageFileExtension, fileUriUtilsINSTANCEGetFileExtensionPayloadText);
            TextViewBindingAdapter.setText(this.messageFileName, fileUriUtilsINSTANCEGetFileNameWithOutExtensionPayloadText);
            TextViewBindingAdapter.setText(this.messageFileSize, fileUtilINSTANCEGetSizeFormattedPayloadSizeJavaLangObjectUnboxPojoGetSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets the progress bar together with the icon, so one call can update both from the
            // same path and style.
            MessageDataBindingAdapters.setDownloadStatus(this.messageFileIcon, payloadPath, style, this.messageFileProgressBar);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
