/*
 * Binds a layout whose root row holds a container with one included layout. The row is shown only
 * while an AddOn is set, and that AddOn's ChangeOrderOffer is handed to the included layout's
 * binding. setAddOnState or setVariable stores the AddOn, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock and pushes values to the
 * views. The bits are 0x1 for a change reported by the nested binding, 0x2 for the AddOn variable
 * and 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import addon.AddOn;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class AddOnStateBinding extends ButtonPanelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Six binding slots in all; slot 1, the container, includes the addon_travel layout, and that
    // layout's binding lands in slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, 
        new String[] {"addon_travel"},
        new int[] {2},
        new int[] {R.layout.addon_travel});
    // Views found only by id take slots 3 to 5, after the root (0), the container (1) and the
    // include (2).
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_data, 3);
    viewIdMap.put(R.id.addOnState, 4);
    viewIdMap.put(R.id.button, 5);
  }
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ConstraintLayout addOnContainer;

  public AddOnStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  public AddOnStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, slot 0, which onFieldChange uses for the nested binding.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[4]
        , (Button) bindings[5]
        , (AddonTravelBinding) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addOnContainer = (ConstraintLayout) bindings[1];
    this.addOnContainer.setTag(null);
    // Makes this binding the container of the nested one, so the nested binding's rebind requests
    // are routed through this binding.
    setContainedBinding(this.buttonBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only bit 0x4; that bit lies inside the 0x6 mask, so the
        // next pass reapplies every value.
        mDirtyFlags = 0x4L;
    }
    buttonBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts too, because executeBindings always runs it.
    if (buttonBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested binding uses the same lifecycle owner as this one.
    buttonBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the only one accepted; any other id returns false and changes nothing.
    if (3 == variableId) {
      setAddOnState((AddOn) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAddOnChanged((AddonTravelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onAddOnChanged(AddonTravelBinding AddOn, int fieldId) {
    // Only fieldId 0, which data binding uses for a change of the whole object, sets bit 0x1. Bit
    // 0x1 lies outside the 0x6 mask, so on such a change executeBindings only runs the nested
    // binding.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  public void setAddOnState(@Nullable AddOn addOnState) {
    this.dialogState = addOnState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddOn addOnState = dialogState;
    boolean hasAddonSelected = false;
    ChangeOrderOffer aOAddOn = null;
    int rootLayoutVisibility = 0;

    // Trace: setAddOnState(x) sets 0x2, and 0x2 & 0x6 is non-zero. With x non-null the offer is
    // read and the root becomes VISIBLE; with null the offer is null and the root becomes
    // INVISIBLE, which keeps its space.
    if ((dirtyFlags & 0x6L) != 0) {
        aOAddOn = (addOnState != null) ? addOnState.getChangeOrderOffer() : null;
        hasAddonSelected = ViewDataBinding.safeUnbox((addOnState!=null));
        if((dirtyFlags & 0x6L) != 0) {
            if(hasAddonSelected) {
                    // Bits 0x10 and 0x8 only record which branch was taken; nothing below reads
                    // them.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        rootLayoutVisibility = ((hasAddonSelected) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.buttonBar.setViewModel(aOAddOn);
        this.rootLayout.setVisibility(rootLayoutVisibility);
    }
    // Runs on every pass, even when none of this binding's own bits was set.
    executeBindingsOn(buttonBar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
