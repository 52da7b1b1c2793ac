/*
 * Binds an add-on item layout to an AddOn presenter and forwards the presenter's change-order
 * offer into an included speedometer binding. Construction maps six views, registers the included
 * binding as a child and schedules a first rebind. Setting the presenter, invalidating, or a
 * change reported by the child sets bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the object lock, and only when the presenter or invalidate-all bit is set does it
 * update the child state and the content layout's visibility. Pending work in the child also
 * counts as pending here, and the child is executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;
import addon.AddOn;
import it.very.mobile.R;

public class AddonStateBinding extends TextButtonBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are six bound slots. Slot 1, the root ConstraintLayout, hosts the included
    // addon_security layout, and that layout's binding lands at slot 2 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
      new String[] {"addon_security"},
      new int[] {2},
      new int[] {R.layout.addon_security});
    // Views that have ids but no binding expressions get the fixed slots 3 to 5, which the second
    // constructor casts to the two text views and the button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_data, 3);
    sViewsWithIds.put(R.id.addOnState, 4);
    sViewsWithIds.put(R.id.button, 5);
  }
  // views
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public AddonStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public AddonStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared: the included binding, which onFieldChange sees as local field
    // 0.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.Button) bindings[5]
      , (app.databinding.SpeedometerBinding2) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // This registers the included binding as a child, so that its changes arrive in onFieldChange
    // and it follows this binding's lifecycle.
    setContainedBinding(this.includedBar);
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Invalidating at the end of construction means the first pass runs even if no presenter is
    // ever set, so the content layout starts INVISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than ORed in. Bit 0x4 alone is enough, because
        // executeBindings tests the mask 0x6, which covers both the presenter bit and the
        // invalidate-all bit.
        mDirtyFlags = 0x4L;
    }
    includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A rebind also counts as pending when only the included binding has work, for example right
    // after includedBar.invalidateAll above.
    if (includedBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3, the presenter, is accepted. Any other id returns false so that the
    // caller can tell the variable was not applied.
    if (3 == variableId) {
      setPresenter((AddOn) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable AddOn Presenter) {
    this.viewModel = Presenter;
    synchronized(this) {
      // Bit 0x2 marks the presenter as changed. The requestRebind call below schedules
      // executeBindings, which reads this bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChildChanged((app.databinding.SpeedometerBinding2) object, fieldId);
    }
    return false;
  }
  public final boolean onChildChanged(SpeedometerBinding2 childBinding, int childBindingId) {
    // Only a whole-object change of the child (field id 0) sets bit 0x1. That bit lies outside the
    // 0x6 mask, so on its own it updates no view here; it only makes hasPendingBindings true.
    if (childBindingId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so any bit set by another thread
      // after this point survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeOrderOffer presenterTalbeBex = null;
    int presenterTalbeBexVisibility = 0;
    AddOn presenter = this.viewModel;
    boolean presenterNonNull = false;

    if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter the offer stays null, and null is still passed to setState
                // below.
                if (presenter != null) {
                    // read presenter.changeOrderOffer
                    presenterTalbeBex = presenter.getChangeOrderOffer();
                }


                // read presenter != null
                presenterNonNull = (presenter) != (null);
        // Bits 0x10 and 0x8 record which null branch was taken. They are set only in the local
        // copy of the flags.
        if((dirtyFlags & 0x6L) != 0) {
            if(presenterNonNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read presenter != null ? View.VISIBLE : View.INVISIBLE
                presenterTalbeBexVisibility = ((presenterNonNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Example: setPresenter(null) leaves the dirty value at 0x2, so setState(null) runs and the
    // content layout becomes INVISIBLE and keeps its space. A non-null presenter makes it VISIBLE
    // instead.
    if ((dirtyFlags & 0x6L) != 0) {

        this.includedBar.setState(presenterTalbeBex);
        this.contentLayout.setVisibility(presenterTalbeBexVisibility);
    }
    // The included binding runs every pass, even when none of this binding's bits were dirty.
    executeBindingsOn(includedBar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedBar
      flag 1 (0x2L): presenter
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): presenter == null
      flag 4 (0x10L): presenter != null
    flag mapping end*/
}
