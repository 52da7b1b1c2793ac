/*
 * Keeps the notice text view in step with the payload variable through a bit set of dirty flags.
 * Setters record which inputs changed and ask for a rebind. executeBindings later snapshots the
 * flags, clears them, and copies the payload text into the text view when the payload bit or the
 * full-refresh bit is set. The style variable is stored but never drives a view.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemNoticeMessageBindingImpl extends ItemNoticeMessageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: view1 goes to index 2 and view2 to index 3,
   * matching the casts in the private constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view1, 2);
    sViewsWithIds.put(R.id.view2, 3);
  }

  public ItemNoticeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects four views into an array whose indexes the private constructor casts to concrete
    // types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNoticeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Tags are cleared after lookup and the root is tagged with this binding. invalidateAll then
    // sets the full-refresh bit, so the first pass writes the text even if no variable is ever
    // set.
    this.constraintLayoutParent.setTag(null);
    this.messageNotice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them: bit 0x4 alone makes every binding
        // expression run, so the per-variable bits are not needed.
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
    if (BR.style == variableId) {
      setStyle((MessagesListStyle) variable);
    }
    else if (BR.payload == variableId) {
      setPayload((NoticeMessagePayloadModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPayload(@Nullable NoticeMessagePayloadModel Payload) {
    this.mPayload = Payload;
    // The lock guards mDirtyFlags against executeBindings clearing it at the same time; setting
    // bit 0x2 makes the next pass re-read the payload text.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.payload);
    super.requestRebind();
  }
  @Override
  public void setStyle(@Nullable MessagesListStyle Style) {
    this.mStyle = Style;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock, so a setter that runs during this pass leaves its
    // bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String payloadText = null;
    it.midetra.adam.module.im.domain.NoticeMessagePayloadModel payload = mPayload;

    // Mask 0x6 is payload (0x2) plus full refresh (0x4). After setPayload the flags are 0x2, and
    // 0x2 & 0x6 = 0x2, so the text is read. A null payload leaves payloadText null, and the view
    // receives null text.
    if ((dirtyFlags & 0x6L) != 0) {



        if (payload != null) {
          // read payload.text
          payloadText = payload.getText();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageNotice, payloadText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): style
      flag 1 (0x2L): payload
      flag 2 (0x4L): null
    flag mapping end*/
}
