/*
 * Binds the forward screen layout by locating its views, keeping a two-bit dirty mask and wiring
 * the back button to the bound ForwardActivity. Setters and invalidateAll set bits under the
 * binding's lock and request a rebind. executeBindings later takes and clears the mask and applies
 * only what the set bits call for. A back button click reads mActivity at that moment and calls
 * onBackPressed only when it is non-null.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.generated.callback.OnClickListener;
import it.midetra.adam.very.R;

public class ActivityForwardBindingImpl extends ActivityForwardBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill array slots 2 to 5. Slot 0 is the root and slot 1 is the back button,
    // which has no entry here.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.result_container, 4);
    sViewsWithIds.put(R.id.recycle_conversations, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityForwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indexes 0 through 5, match the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityForwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags on the back button and root after mapBindings has used them to find these
    // views.
    this.imageViewBackButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    // Marks everything dirty so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind all, and setActivity sets bit 0x1.
      mDirtyFlags = 0x2L;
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
    if (BR.activity == variableId) {
      setActivity((it.midetra.adam.module.im.ui.activity.ForwardActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable it.midetra.adam.module.im.ui.activity.ForwardActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Only marks the change. executeBindings does no view work for 0x1 alone, because the click
      // handler reads mActivity when clicked. After construction the mask is 0x2, so a first
      // setActivity makes it 0x3 and the pending pass still sets the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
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
      // Copying and resetting under the lock means a setter running at the same time sets bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.imageViewBackButton.setOnClickListener(mCallback4);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Activity

    it.midetra.adam.module.im.ui.activity.ForwardActivity Activity = mActivity;
    // Activity != null
    boolean activityNotNull = false;

    activityNotNull = (Activity) != (null);
    if (activityNotNull) {
      // A click while no activity is bound is ignored.
      Activity.onBackPressed();
    }
  }
}
