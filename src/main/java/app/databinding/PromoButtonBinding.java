/*
 * Binds a ChangeOrderOffer to a promo button layout that contains an included footer binding. A
 * caller supplies the offer through setVariable or setPromo, which set a dirty bit and request a
 * rebind. executeBindings then snapshots the bits, shows or hides the root layout depending on
 * whether an offer is present, and passes the same offer to the footer as its consumption model.
 * The footer is invalidated, given the lifecycle owner and executed together with this binding, so
 * both refresh as a unit; dirtyFlags is guarded by synchronizing on this.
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

public class PromoButtonBinding extends ButtonBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The view at slot 1 hosts the included addon_standard layout, whose binding is stored in slot
    // 2 of the five-slot bindings array.
    includes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] {R.layout.addon_standard});
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.button, 3);
    viewIdToIndex.put(R.id.iv_promo, 4);
  }

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 is set when the footer reports a change, 0x2 when the offer is replaced and 0x4 on
   * full invalidation.
   */
  public long dirtyFlags = -1L;

  public PromoButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
  }

  public PromoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot layout from mapBindings: 0 root, 1 content, 2 included footer binding, 3 button, 4
    // promo image.
    super(bindingComponent, root, 1, (Button) bindings[3], (AppCompatImageView) bindings[4], (SpeedometerDetailBinding) bindings[2]);
    setContainedBinding(this.footerBar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // mapBindings located these views through their tags, so the tags are cleared once the views
    // are held in fields.
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock; the footer is asked afterwards, so pending work in
      // either one counts.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (footerBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any earlier bits with the full-invalidation bit.
        dirtyFlags = 0x4L;
    }
    footerBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setPromo((ChangeOrderOffer) variable);
    }
    else {
      // Any other id is reported as not handled, so the caller knows this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setPromo(@Nullable ChangeOrderOffer Promo) {
    this.mViewModel = Promo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Property id 3 matches the id that setVariable accepts for the offer.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes its LiveData with the same owner as this one.
    footerBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAddonChanged((SpeedometerDetailBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onAddonChanged(SpeedometerDetailBinding SpeedometerDetailBinding, int fieldId) {
    // Only field id 0 marks this binding dirty; any other field change is reported as ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are cleared inside the lock, so a change made while bindings run sets fresh bits and
      // leads to another pass.
      this.dirtyFlags = 0;
    }
    ChangeOrderOffer promo = mViewModel;
    int promoVisibility = 0;
    boolean promoPromoView = false;

    // Runs when the offer was replaced or everything was invalidated; for example, a non-null
    // offer gives View.VISIBLE and a null one View.INVISIBLE, which hides the layout but keeps its
    // space.
    if ((dirtyFlags & 0x6L) != 0) {

            // read promo != null
        promoPromoView = (promo) != (null);
        if ((dirtyFlags & 0x6L) != 0) {
            if(promoPromoView) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read promo != null ? View.VISIBLE : View.INVISIBLE
        promoVisibility = ((promoPromoView) ? (safeUnbox(promoPromoView)) : (false)) ? (View.VISIBLE) : (View.INVISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.footerBar.setConsumptionModel(promo);
        this.rootLayout.setVisibility(promoVisibility);
    }
    // Runs the footer's own pending bindings on every pass, even when neither 0x2 nor 0x4 was set.
    executeBindingsOn(footerBar);
  }
}
