/*
 * Binds a block layout to a BlockViewModel. It shows or hides contentLayout2 from the Boolean
 * LiveData returned by getLoading, and it dims actionButton from the one returned by
 * getProcessing. setBlock, the two LiveData callbacks and invalidateAll each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock, and it updates only the views whose bits are set. Both LiveData objects are observed
 * as local fields 0 and 1, and they are re-registered from the current block on each pass that
 * reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.ixretro.android.view.speedometer.TimelineView;
import it.very.mobile.R;
import it.dalvara.dea.view.block.BlockViewModel;

/**
 * The views live in BlockBinding; this class adds the two containers found by binding tag and the
 * dirty-bit bookkeeping.
 */
public class BillShockBlockBinding extends BlockBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 to 2 are left out because mapBindings
    // finds those views by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.block_recyclerview, 3);
    sViewsWithIds.put(R.id.billshock_container, 4);
    sViewsWithIds.put(R.id.billshock_description_message_text, 5);
    sViewsWithIds.put(R.id.bar_tagli, 6);
    sViewsWithIds.put(R.id.billshock_blocked, 7);
    sViewsWithIds.put(R.id.billshock_checkbox_text, 8);
    sViewsWithIds.put(R.id.billshock_checkbox, 9);
    sViewsWithIds.put(R.id.navigation_pending_card, 10);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout2;
  /**
   * Bits: 0x1 means the getLoading LiveData changed, 0x2 the getProcessing LiveData changed, 0x4
   * the block was replaced and 0x8 a full invalidation. Starting at -1 marks everything dirty
   * until the constructor's invalidateAll narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public BillShockBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count, covering indices 0 through 10 as read below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public BillShockBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local fields, one for each observed LiveData.
    super(bindingComponent, root, 2
        , (TimelineView) bindings[6]
        , (RelativeLayout) bindings[7]
        , (MaterialCheckBox) bindings[9]
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (AppCompatButton) bindings[2]
        , (RecyclerView) bindings[3]
        , (CardView) bindings[10]
        );
        // The tag only let mapBindings locate this view, so it is cleared once the view is held in
        // a field.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough because it lies inside both masks 0xd and 0xe, so the next pass
        // refreshes both visibility and alpha.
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
        // 49 is the only variable id this binding answers to; any other id is left unset and
        // reported as false.
        if (49 == variableId) {
            setBlock((BlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setBlock(@Nullable BlockViewModel Block) {
    this.mBlock = Block;
    synchronized(this) {
        // 0x4 lies inside both masks, so a new block makes executeBindings read and re-register
        // both LiveData values.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData from getLoading and 1 is the one from getProcessing,
            // matching the ids passed to updateLiveDataRegistration.
            return onBillShockChanged((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onBlockedChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onBlockedChanged(MutableLiveData<Boolean> Blocked, int fieldId) {
    switch (fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false, so no rebind is
        // scheduled for it.
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  public final boolean onBillShockChanged(MutableLiveData<Boolean> BillShock, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by another thread during this pass
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        float blockBlockedAlpha = 0.0f;
        BlockViewModel block = mBlock;
        int blockBillShockVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a getLoading emission sets only 0x1, which passes 0xd but not 0xe, so
                // only visibility is recomputed and the button alpha is left as it is.
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData<Boolean> blockBillShock = null;
                        if (block != null) {
                            blockBillShock = block.getLoading();
                        }
                        // Moves the observer onto the current block's LiveData, or drops it when
                        // the block or its LiveData is null.
                        updateLiveDataRegistration(0, blockBillShock);
                        // safeUnbox turns a null LiveData or a null value into false, so a missing
                        // block hides the content and dims the button.
                        boolean blockBillShockGetValue = safeUnbox(blockBillShock != null ? blockBillShock.getValue() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(blockBillShockGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // the content stays laid out but hidden while the value is false
                        if (!blockBillShockGetValue) {
                            blockBillShockVisibility = View.INVISIBLE;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData<Boolean> blockBlocked = null;
                        if (block != null) {
                            blockBlocked = block.getProcessing();
                        }
                        updateLiveDataRegistration(1, blockBlocked);
                        boolean blockBlockedGetValue = safeUnbox(blockBlocked != null ? blockBlocked.getValue() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(blockBlockedGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // Example: true gives full opacity 1.0, while false or null gives 0.5.
                        blockBlockedAlpha = ((blockBlockedGetValue) ? (1.0f) : (0.5f));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setAlpha exists only from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(blockBlockedAlpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.contentLayout2.setVisibility(blockBillShockVisibility);
        }
    }
}
