/*
 * Fills the share-position binding from the layout: four ids map to slots 1 to 4 of the bindings
 * array, which the private constructor casts and passes to the base class before invalidating all
 * bindings. setVariable routes the interaction and activity ids to their setters. Both setters
 * only store the value, and executeBindings only clears the dirty flags.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.ui.activity.SharePositionActivity;
import it.midetra.adam.module.im.ui.interaction.SharePositionInteraction;
import it.midetra.adam.very.R;

/** Binds activity_share_position: the variables are only kept (no view reads them in the layout). */
public class ActivitySharePositionBindingImpl extends ActivitySharePositionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must line up with the casts in the private constructor; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view_poi, 1);
    sViewsWithIds.put(R.id.text_view_accuracy, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySharePositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySharePositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (Toolbar) bindings[3],
        (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true until executeBindings resets it to 0.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each known id is cast to its type, so a value of the wrong class throws ClassCastException;
    // an unknown id returns false.
    if (BR.interaction == variableId) {
      setInteraction((SharePositionInteraction) variable);
    } else if (BR.activity == variableId) {
      setActivity((SharePositionActivity) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setInteraction(@Nullable SharePositionInteraction interaction) {
    // Stores only: no dirty bit is set and no rebind is requested.
    this.mInteraction = interaction;
  }

  @Override
  public void setActivity(@Nullable SharePositionActivity activity) {
    this.mActivity = activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
