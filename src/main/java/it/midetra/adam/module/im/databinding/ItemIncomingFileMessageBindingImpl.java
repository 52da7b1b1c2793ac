/*
 * Implements the file message row binding. Each setter stores its input, sets one dirty bit and
 * requests a rebind, and executeBindings later recomputes only the views whose inputs changed. The
 * dirty bits are state shared between these methods and are guarded by synchronized(this), while
 * the inputs are plain fields read once per pass. From the payload it derives the file extension,
 * the name without extension and a formatted size through FileUriUtils and FileUtil. The style
 * gives the bubble background, the message gives the time text, and the payload path together with
 * the style drives the download icon and progress bar.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemIncomingFileMessageBindingImpl extends ItemIncomingFileMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7 to 9 in the array built
        // by mapBindings, after the seven tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.container_message_message_bubble, 8);
        sViewsWithIds.put(R.id.message_file_progress_bar, 9);
    }

    public ItemIncomingFileMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: seven for the tagged views and three for the id-only views mapped above; the
        // filled array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemIncomingFileMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the slots chosen by mapBindings: 0 is the root, 1 to 6 are the
        // other tagged views, and 7 to 9 are the barrier, inner container and progress bar.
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
        // Clears the tags that mapBindings used to find the bound views, leaving each view's tag
        // free for other code.
        this.bubble.setTag(null);
        this.messageFileExtension.setTag(null);
        this.messageFileIcon.setTag(null);
        this.messageFileName.setTag(null);
        this.messageFileSize.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough: every mask tested in executeBindings (0xd, 0x9, 0xc, 0xa)
            // contains 0x8, so all branches run on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its BR id; an id this layout does not use returns false, and a value
        // of the wrong class for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.FileMessagePayloadModel) variable);
        } else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        } else if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.FileMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized (this) {
            // Bit 0 triggers the name, extension and size texts through mask 0x9 and the download
            // status through mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 1 feeds only the time text, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized (this) {
            // Bit 2 affects the bubble background (0xc) and the download status (0xd) but not the
            // file texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filePath = null;
        java.lang.Long fileSize = null;
        it.midetra.adam.module.im.domain.FileMessagePayloadModel payload = mPayload;
        java.lang.String fileExtension = null;
        java.lang.String fileName = null;
        java.lang.String messagePayloadString = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        long messageDate = 0;
        java.lang.String formattedFileSize = null;
        android.graphics.drawable.Drawable styleIncomingBubbleValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxFileSize = 0;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;

        // Example: after only setStyle the flags are 0x4; 0x4 & 0xd is nonzero, so this block
        // runs, and 0x4 & 0x9 is zero, so the file texts are skipped, but the path and bubble
        // drawable are read again.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // With a null payload the size stays null and safeUnbox turns it into 0, so the
                // size text is formatted from 0 and the name helpers receive a null string.
                if (payload != null) {
                    // read payload.size
                    fileSize = payload.getSize();
                    // read payload.text
                    messagePayloadString = payload.getText();
                }

                // read ViewDataBinding.safeUnbox(payload.size)
                androidxDatabindingViewDataBindingSafeUnboxFileSize = androidx.databinding.ViewDataBinding.safeUnbox(fileSize);

                // read FileUriUtils.INSTANCE
                it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils fileUriUtilsINSTANCE = it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils.INSTANCE;
                // read FileUriUtils.INSTANCE.getFileExtension(messagePayloadString)
                fileExtension = fileUriUtilsINSTANCE.getFileExtension(messagePayloadString);
                // read FileUriUtils.INSTANCE.getFileNameWithOutExtension(messagePayloadString)
                fileName = fileUriUtilsINSTANCE.getFileNameWithOutExtension(messagePayloadString);
                // read FileUtil.INSTANCE
                it.midetra.adam.module.im.helper.imagepicker.util.FileUtil fileUtilINSTANCE = it.midetra.adam.module.im.helper.imagepicker.util.FileUtil.INSTANCE;
                // read FileUtil.INSTANCE.getSizeFormatted(ViewDataBinding.safeUnbox(payload.size))
                formattedFileSize = fileUtilINSTANCE.getSizeFormatted(androidxDatabindingViewDataBindingSafeUnboxFileSize);
            }
            // The path is also reread when only the style changes, because the download status
            // adapter below takes the path and the style in one call.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (payload != null) {
                        // read payload.path
                        filePath = payload.getPath();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (style != null) {
                        // read style.IncomingBubbleDrawable
                        styleIncomingBubbleValue = style.getIncomingBubbleDrawable();
                    }
            }
        }
        // A null message leaves the date at 0, and that 0 is still passed to formatDate.
        if ((dirtyFlags & 0xaL) != 0) {



                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageFileExtension, fileExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageFileName, fileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageFileSize, formattedFileSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The style field is passed as it is, possibly null; the progress bar is one of the
            // id-only views and is reached here only as an argument.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setDownloadStatus(this.messageFileIcon, filePath, style, this.messageFileProgressBar);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): message
        flag 2 (0x4L): style
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
