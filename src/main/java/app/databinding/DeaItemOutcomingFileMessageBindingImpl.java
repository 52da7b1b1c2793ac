/*
 * Concrete binding for the outgoing file row: it maps inflated views into slots, then fills them
 * from message, payload and style. Each setter stores its value, ORs in one dirty bit (payload
 * 0x1, message 0x2, style 0x4) and requests a rebind, while invalidateAll sets bit 3 (0x8), which
 * every mask contains. executeBindings snapshots and clears the flags under the lock, reads only
 * the inputs whose bits are set, then calls the adapters for the background, the three texts, the
 * download status, the status icon and the date.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.MessageStatus;
import it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.helper.FileUtils;
import it.very.mobile.R;

public class DeaItemOutcomingFileMessageBindingImpl extends DeaItemOutcomingFileMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views without expressions are located by id, at indices 8 to 10 of the bindings
        // array, after the tagged views 0 to 7.
        sViewsWithIds.put(R.id.container_message_bubble, 8);
        sViewsWithIds.put(R.id.message_file_progress_bar, 9);
        sViewsWithIds.put(R.id.statusContainer, 10);
    }

    public DeaItemOutcomingFileMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeaItemOutcomingFileMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. containerLayout is bindings[1],
        // bubbleLayout is the root at bindings[0], and contentLayout and footerLayout come from
        // the id lookups at 8 and 10.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[10]
            );
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first bind fills every view before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits collapse into bit 3, which still
                // reaches every block.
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
        // Ids 36, 32 and 44 route to payload, message and style. Other ids return false, and
        // wrongly typed values fail the cast.
        if (36 == variableId) {
            setPayload((FileMessagePayloadModel) variable);
        }
        else if (32 == variableId) {
            setMessage((Message) variable);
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
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 2 (0x4) marks the style dirty; the OR keeps bits already pending from the other
            // setters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPayload(@Nullable FileMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, so only a new set call refreshes the row.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the lock, so a set made during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        Long payloadSize = null;
        String payloadText = null;
        FileMessagePayloadModel payload = mPayload;
        Message message = mMessage;
        String fileFileName = null;
        String fileSizeFormatted = null;
        String filePath = null;
        MessagesListStyle style = mStyle;
        MessageStatus messageStatus = null;
        Drawable styleOutcomingBubbleDrawable = null;
        String fileUriUtilsFileExtension = null;
        long messageDate = 0;

        // 0xd means payload, style or invalidation. Inside it, the 0x9 check limits the name, size
        // and extension work to payload changes, so a style-only change (0x4) re-reads just the
        // path needed for the download status.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (payload != null) {
                    // read payload.getSize()
                    payloadSize = payload.getSize();
                    // read payload.getText()
                    payloadText = payload.getText();
                }

                // read FileUtils.INSTANCE.getFileName(payload)
                fileFileName = FileUtils.INSTANCE.getFileName(payload);
                // read FileUtils.INSTANCE.getSizeFormatted(payload.getSize(), getRoot().getContext())
                fileSizeFormatted = FileUtils.INSTANCE.getSizeFormatted(payloadSize, getRoot().getContext());
                // read FileUriUtils.INSTANCE.getFileExtension(payload.getText())
                fileUriUtilsFileExtension = FileUriUtils.INSTANCE.getFileExtension(payloadText);
            }

            if (payload != null) {
                // read payload.getPath()
                filePath = payload.getPath();
            }
        }
        // 0xa means message or invalidation; a null message leaves the date at 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                // read message.getDate()
                messageDate = message.getDate();
            }
        }
        // 0xe: the status icon depends on both message and style, so a change to either re-reads
        // the status, which stays null with no message.
        if ((dirtyFlags & 0xeL) != 0) {
            if (message != null) {
                // read message.getStatus()
                messageStatus = message.getStatus();
            }
        }
        // The outer 0xf check is true for any pending bit; only the inner 0xc check decides
        // whether the drawable is read.
        if ((dirtyFlags & 0xfL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                        if (style != null) {
                            // read style.getOutcomingBubbleDrawable()
                            styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // containerLayout gets the outgoing bubble drawable, or null when no style is set.
            DataBindingAdapters.setBackgroundDrawable(this.containerLayout, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // titleText receives the extension, subtitleText the file name and timeText the
            // formatted size.
            TextViewBindingAdapter.setText(this.titleText, fileUriUtilsFileExtension);
            TextViewBindingAdapter.setText(this.subtitleText, fileFileName);
            TextViewBindingAdapter.setText(this.timeText, fileSizeFormatted);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // avatarImage and progressBar receive a download status derived from the path and the
            // style, rerun for payload, style or invalidation.
            MessageDataBindingAdapters.setDownloadStatus(this.avatarImage, filePath, style, this.progressBar);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: after setStyle alone the flags are 0x4, so this call, the background and
            // the download status rerun, but the texts and the date do not.
            MessageDataBindingAdapters.setMessageStatus(this.statusIcon, messageStatus, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // nameText shows the formatted date, computed from 0 when no message is set.
            MessageDataBindingAdapters.formatDate(this.nameText, messageDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): message
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
