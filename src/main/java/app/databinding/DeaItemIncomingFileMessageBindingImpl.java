/*
 * Concrete binding that places the inflated incoming file row into view slots and fills those
 * views from style, message and payload. Each setter stores its variable, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * object lock, re-reads only the inputs whose bits are set, then calls the view adapters. Bit 3 is
 * set only by invalidateAll and is part of every mask, so a full invalidation refreshes every
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.very.mobile.R;

public class DeaItemIncomingFileMessageBindingImpl extends DeaItemIncomingFileMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are located by id; each value is the index at which
        // that view is written into the bindings array, after the tagged views 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.container_message_message_bubble, 8);
        sViewsWithIds.put(R.id.message_file_progress_bar, 9);
    }

    public DeaItemIncomingFileMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering indices 0 to 9; the highest is the
        // progress bar at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DeaItemIncomingFileMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: none of the variables is observed, so their own changes never trigger a
        // rebind. fileLayout is bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared only after mapBindings has used them to place each view in the array.
        this.bubbleLayout.setTag(null);
        this.fileNameText.setTag(null);
        this.fileIcon.setTag(null);
        this.fileSizeText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.fileLayout.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first bind fills every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 3 alone; since every mask in
                // executeBindings includes 0x8, all blocks still run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a set or an invalidation that executeBindings has not
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by numeric id: 36 to setPayload, 32 to setMessage and 44 to setStyle. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (36 == variableId) {
            setPayload((it.midetra.adam.module.im.domain.FileMessagePayloadModel) variable);
        }
        else if (32 == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        }
        else if (44 == variableId) {
            setStyle((MessagesListStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 1 (0x2) marks the message dirty; the OR keeps any bits already pending from the
            // other setters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.FileMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed local fields, changes inside a message or payload
        // object never rebind the row, only a new set call does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock. A setter that runs while binding is in progress
            // sets fresh bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.FileMessagePayloadModel payload = mPayload;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        android.graphics.drawable.Drawable androidGraphicsDrawableDrawableIncomingBubbleDrawable = null;
        java.lang.Long payloadGetSize = null;
        java.lang.String payloadGetText = null;
        long messageDate = 0;
        java.lang.String payloadGetPath = null;
        MessagesListStyle style = mStyle;
        java.lang.String payloadFileName = null;
        java.lang.String payloadSizeFormatted = null;
        java.lang.String payloadFileExtension = null;

        // 0x9 means payload or full invalidation. Example: after only setPayload the flags are
        // 0x1, so this block and the 0xd block run while the message and style blocks are skipped.
        // With a null payload, size and text stay null but are still passed to the helpers.
        if ((dirtyFlags & 0x9L) != 0) {
            if (payload != null) {
                // read payload.size
                payloadGetSize = payload.getSize();
                // read payload.text
                payloadGetText = payload.getText();
            }


            // read FileUtils.INSTANCE.getFileName(payload)
            payloadFileName = it.midetra.adam.very.helper.FileUtils.INSTANCE.getFileName(payload);
            // read FileUtils.INSTANCE.getSizeFormatted(payloadGetSize, getRoot().getContext())
            payloadSizeFormatted = it.midetra.adam.very.helper.FileUtils.INSTANCE.getSizeFormatted(payloadGetSize, getRoot().getContext());
            // read FileUriUtils.INSTANCE.getFileExtension(payloadGetText)
            payloadFileExtension = it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils.INSTANCE.getFileExtension(payloadGetText);
        }
        // 0xa means message or full invalidation; a null message leaves the date at 0, and that 0
        // is still formatted below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        // 0xd means payload, style or full invalidation, because the download status below depends
        // on both the path and the style.
        if ((dirtyFlags & 0xdL) != 0) {



                if (payload != null) {
                    // read payload.path
                    payloadGetPath = payload.getPath();
                }
        }
        // 0xc means style or full invalidation; a null style leaves the drawable null, and that
        // null is still handed to the adapter.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.getIncomingBubbleDrawable()
                    androidGraphicsDrawableDrawableIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubbleLayout, androidGraphicsDrawableDrawableIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // fileNameText receives the extension, fileSizeText the file name and timeText the
            // formatted size.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, payloadFileExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeText, payloadFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, payloadSizeFormatted);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Takes the style and the progress bar as well as the path, so it reruns when either
            // the payload or the style changes.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setDownloadStatus(this.fileIcon, payloadGetPath, style, this.progressBar);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // statusText shows the formatted message date, computed from 0 when no message is set.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.statusText, messageDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): message
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
