/*
 * Binds a card layout with an included travel add-on section to one AddOn variable.
 * setPromoViewModel stores the add-on and marks a dirty bit. executeBindings clears the bits under
 * the lock, hands the add-on's changeOrderOffer to sectionView and sets the visibility of the root
 * and the first inner container. Invalidation, pending checks and the lifecycle owner are
 * forwarded to sectionView, and its own changes are tracked through local field 0.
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
import androidx.lifecycle.LifecycleOwner;

import addon.AddOn;
import it.very.mobile.R;

public class TravelOptionsBinding extends CardActionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root LinearLayout, 1 and 2 are ConstraintLayouts, 3 is the layout
    // included inside slot 2, and 4 to 7 are the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"addon_travel"},
            new int[] {3},
            new int[] {R.layout.addon_travel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_data, 4);
    sViewsWithIds.put(R.id.addOnState, 5);
    sViewsWithIds.put(R.id.button, 6);
    sViewsWithIds.put(R.id.iv_promo, 7);
  }

  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final ConstraintLayout mboundView1;
  @NonNull
  public final ConstraintLayout mboundView2;

  public TravelOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public TravelOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed out of numeric order to match the superclass parameters: addOnState,
    // button, iv_promo, the included section, then tv_data.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (app.databinding.AddonTravelBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Links sectionView so its rebinds run within this binding's pass.
    setContainedBinding(this.sectionView);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment collapses any other bits into 0x4, the full-rebind bit; 0x2 marks a new
        // add-on and 0x1 a change inside sectionView.
        mDirtyFlags = 0x4L;
    }
    sectionView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while this binding or sectionView has unapplied changes.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (sectionView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the add-on; other ids return false.
    if (3 == variableId) {
      setPromoViewModel((AddOn) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    sectionView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTravelModel((app.databinding.AddonTravelBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 sets 0x1, which forces a pass but does not reach the setViewModel branch masked by
   * 0x6.
   */
  public final boolean onChangeTravelModel(app.databinding.AddonTravelBinding TravelModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores into vm for executeBindings to read, then flags, notifies id 3 and requests a rebind.
   */
  public void setPromoViewModel(@Nullable AddOn viewModel) {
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
    // Takes a snapshot and clears it, so setters called during the pass schedule another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.changeorder.ChangeOrderOffer viewModelGetChangeOrderOffer = null;
    AddOn viewModel = vm;
    int viewModelVisibility = 0;
    boolean booleanViewModelNull = false;

    if ((dirtyFlags & 0x6L) != 0) {

        // A null add-on leaves the offer null instead of failing.
        if (viewModel != null) {
            // read viewModel.changeOrderOffer
            viewModelGetChangeOrderOffer = viewModel.getChangeOrderOffer();
        }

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

    // Example: an add-on whose offer is null still makes both containers VISIBLE while sectionView
    // gets null; setPromoViewModel(null) also passes null but turns both containers INVISIBLE.
    // mboundView2 is never changed here.
    if ((dirtyFlags & 0x6L) != 0) {
            this.sectionView.setViewModel(viewModelGetChangeOrderOffer);
            this.mboundView0.setVisibility(viewModelVisibility);
        this.mboundView1.setVisibility(viewModelVisibility);
    }
    // Always runs, so sectionView's own pending changes are flushed in this pass.
    executeBindingsOn(this.sectionView);
  }

  /**
   * Replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
}
