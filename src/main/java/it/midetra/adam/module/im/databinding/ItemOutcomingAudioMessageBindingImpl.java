/*
 * Refreshes three views of the outgoing audio row from the message and style variables, using a
 * bit set of dirty flags. Only setMessage and setStyle mark bits and request a rebind; payload and
 * selected are just stored. executeBindings snapshots and clears the flags, then reads the message
 * date and status and the style's outgoing bubble drawable as needed. It hands these values to
 * binding adapters for the bubble background, the status image and the time text. The playback
 * views are looked up but never written here.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.AudioMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemOutcomingAudioMessageBindingImpl extends ItemOutcomingAudioMessageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids get fixed slots 4 to 9 in the bindings array; slots 0 to 3 hold the four views
   * whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container_message_bubble, 4);
    sViewsWithIds.put(R.id.message_audio_progress_bar, 5);
    sViewsWithIds.put(R.id.message_play, 6);
    sViewsWithIds.put(R.id.message_duration, 7);
    sViewsWithIds.put(R.id.message_seek_bar, 8);
    sViewsWithIds.put(R.id.constraint_layout_status, 9);
  }

  public ItemOutcomingAudioMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots in all: four tagged views and six id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemOutcomingAudioMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts follows the base constructor's parameter order, not the slot numbers;
    // for example bindings[9] is the status container and bindings[0] is the root.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.bubble.setTag(null);
    this.messageStatus.setTag(null);
    this.messageTime.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Sets flag 0x10 so the first pass binds every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is inside all three masks (0x16, 0x14 and 0x12), so on its own it re-runs every
        // view update.
        mDirtyFlags = 0x10L;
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
    if (BR.payload == variableId) {
      setPayload((AudioMessagePayloadModel) variable);
    }
    else if (BR.message == variableId) {
      setMessage((Message) variable);
    }
    else if (BR.style == variableId) {
      setStyle((MessagesListStyle) variable);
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
  public void setPayload(@Nullable AudioMessagePayloadModel Payload) {
    this.mPayload = Payload;
  }
  @Override
  public void setMessage(@Nullable Message Message) {
    this.mMessage = Message;
    // Bit 0x2 is inside masks 0x16 and 0x12, so a new message refreshes both the status and the
    // time, but not the bubble drawable.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  @Override
  public void setStyle(@Nullable MessagesListStyle Style) {
    this.mStyle = Style;
    // Bit 0x4 falls inside 0x16 and 0x14. The status adapter also takes the style, so it reruns
    // along with the bubble background, while the date is left as it is.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.style);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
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
    // Fallbacks for null sources are a date of 0, no drawable and no status; the adapters receive
    // these values as they are.
    long messageMessageDate = 0;
    android.graphics.drawable.Drawable outcomingBubbleDrawable = null;
    it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
    it.midetra.adam.module.im.domain.Message message = mMessage;
    it.midetra.adam.module.im.domain.MessageStatus messageMessageStatus = null;

    // The status is read whenever message or style changed, because setMessageStatus takes both.
    // The date read is narrowed further, to message changes or a full refresh.
    if ((dirtyFlags & 0x16L) != 0) {


        if ((dirtyFlags & 0x12L) != 0) {

                if (message != null) {
                    // read message.date
                    messageMessageDate = message.getDate();
                }
        }
        if (message != null) {
            // read message.status
            messageMessageStatus = message.getStatus();
        }
    }
    // Example: after only setStyle the flags are 0x4. Since 0x4 & 0x14 = 0x4, the drawable is
    // fetched and applied, while 0x4 & 0x12 = 0 skips formatDate.
    if ((dirtyFlags & 0x14L) != 0) {

        if (style != null) {
            // read style.getOutcomingBubbleDrawable()
            outcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {

        it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, outcomingBubbleDrawable);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageMessageStatus, style);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageMessageDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): payload
      flag 1 (0x2L): message
      flag 2 (0x4L): style
      flag 3 (0x8L): selected
      flag 4 (0x10L): null
    flag mapping end*/
}
