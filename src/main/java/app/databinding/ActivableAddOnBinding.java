/*
 * Binds a layout whose root holds an included price-summary binding and a button to one
 * ChangeOrderOffer variable. Setting the offer marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the instance lock, passes the offer to
 * footerView and shows or hides the root. Changes and pending work inside the included binding are
 * tracked here, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to footerView as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;

public class ActivableAddOnBinding extends ButtonFooterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in all: slots 0 and 1 are the two ConstraintLayouts, the layout included inside
    // slot 1 lands in slot 2, and the view with id button lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"addon_travel_activable"},
            new int[] {2},
            new int[] {R.layout.addon_travel_activable});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 3);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ActivableAddOnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivableAddOnBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers the included binding; slots 3 and 2 feed the superclass
    // button and footerView.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (app.databinding.PriceSummaryBinding) bindings[2]
        );
    // Links footerView to this binding so its rebinds run as part of this binding's pass.
    setContainedBinding(this.footerView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The assignment replaces any bits already set with 0x4, the full-rebind bit; 0x2 marks a new
   * offer and 0x1 a change inside footerView.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    footerView.invalidateAll();
    requestRebind();
  }

  /**
   * Reports work when this binding or footerView still has dirty state.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only variable id 3 is accepted; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setActivableItem((app.changeorder.ChangeOrderOffer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is footerView; any other id is ignored.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivableModel((app.databinding.PriceSummaryBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1. That bit forces a pass, but on its own it does not reach the
   * setViewModel branch, which is masked by 0x6.
   */
  public final boolean onChangeActivableModel(app.databinding.PriceSummaryBinding ActivableModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores into vm, which executeBindings reads; the flag is set before the rebind request so the
   * next pass sees it.
   */
  public void setActivableItem(@Nullable app.changeorder.ChangeOrderOffer viewModel) {
    this.vm = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears it under the lock, so a setter called during the pass marks a
    // fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelVisibility = 0;
    app.changeorder.ChangeOrderOffer viewModel = vm;
    boolean booleanViewModelNull = false;

    // 0x6 matches a new offer or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {

        // read viewModel != null
        booleanViewModelNull = safeUnbox(viewModel != null);
        if((dirtyFlags & 0x6L) != 0) {
            if(booleanViewModelNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read viewModel != null ? View.VISIBLE : View.INVISIBLE
        viewModelVisibility = ((booleanViewModelNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }

    // Example: setActivableItem(null) leaves the flags at 0x2, so footerView receives null and the
    // root turns INVISIBLE, still keeping its space; a non-null offer makes the root VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
            this.footerView.setViewModel(viewModel);
            this.mboundView0.setVisibility(viewModelVisibility);
    }
    // Runs regardless of flags so that footerView's own pending changes are applied in the same
    // pass.
    executeBindingsOn(this.footerView);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 0x4.
   */
  public long mDirtyFlags = -1L;
}
