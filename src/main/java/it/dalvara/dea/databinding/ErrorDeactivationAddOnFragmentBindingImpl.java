/*
 * Binds a five-view layout (a RelativeLayout root, an image, two text views and a button) without
 * any variables or observed fields. The constructor that takes only the root has mapBindings walk
 * the view tree into an array indexed by sViewsWithIds. The array constructor then casts each slot
 * into the parent's fields. Dirty flags only record that a pass is pending: invalidateAll sets
 * them and requests a rebind, and executeBindings clears them without touching any view.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class ErrorDeactivationAddOnFragmentBindingImpl
    extends ErrorDeactivationAddOnFragmentBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 4 and mapBindings is asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgAlert, 1);
    sViewsWithIds.put(R.id.confirm_change_offer_title, 2);
    sViewsWithIds.put(R.id.confirm_change_offer_message, 3);
    sViewsWithIds.put(R.id.close_riprova_co, 4);
  }
  @NonNull public final RelativeLayout rootLayout;

  public ErrorDeactivationAddOnFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ErrorDeactivationAddOnFragmentBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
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
    // No variables are declared here, so every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. The instance initializer runs before the constructor body, so
   * invalidateAll there narrows it to 0x1, which still counts as pending.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
