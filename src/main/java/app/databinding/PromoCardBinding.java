/*
 * Binds a promo card to a ChangeOrderOffer: the root is hidden while no offer is set, and the
 * offer is handed to an included layout binding. The included binding is observed as local field
 * 0, so its changes set bit 0x1 here. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the included binding. Setting the offer sets bit 0x2, and executeBindings clears the
 * bits under the lock, pushes the offer into the included view and then runs the included
 * binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class PromoCardBinding extends ActionImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots: slot 1 (cardLayout) holds one include, the addon_travel_activable
    // layout, whose binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"addon_travel_activable"},
        new int[] {2},
        new int[] {R.layout.addon_travel_activable});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 3);
    sViewsWithIds.put(R.id.iv_promo, 4);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout cardLayout;
  /**
   * Bits: 0x1 means the included binding changed, 0x2 the offer was set and 0x4 a full
   * invalidation.
   */
  public long dirtyFlags = -1L;

  public PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is a single local field, the included binding.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (PriceSummaryBinding) bindings[2]
        );
    // Makes the included binding's rebind requests go through this binding.
    setContainedBinding(this.includedView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardLayout = (ConstraintLayout) bindings[1];
    this.cardLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside mask 0x6, so the next pass re-applies the offer and visibility. The
        // included binding is invalidated too so its own views refresh.
        dirtyFlags = 0x4L;
    }
    includedView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (includedView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 3 is accepted.
        if (3 == variableId) {
            setPromoViewModel((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setPromoViewModel(@Nullable ChangeOrderOffer Action) {
    this.action = Action;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onIncludedChanged((PriceSummaryBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onIncludedChanged(PriceSummaryBinding Included, int fieldId) {
    switch (fieldId) {
        // A fieldId 0 change marks 0x1. No mask in executeBindings tests that bit, so on its own
        // it leads only to executeBindingsOn for the included view.
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so any LiveData it observes follows that
    // lifecycle.
    this.includedView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        ChangeOrderOffer action = this.action;
        int actionNotNullViewVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // Example: setPromoViewModel(null) sets 0x2, and 0x2 & 0x6 is nonzero.
                // actionNotNull is false, so rootLayout becomes INVISIBLE and the included view
                // receives null.
                boolean actionNotNull = action != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(actionNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the card is hidden while there is no offer
                if (!actionNotNull) {
                    actionNotNullViewVisibility = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedView.setViewModel(action);
            this.rootLayout.setVisibility(actionNotNullViewVisibility);
        }
        // Runs on every pass whatever the bits, so the included binding's own pending changes are
        // applied after it has received the new offer.
        executeBindingsOn(includedView);
    }
}
