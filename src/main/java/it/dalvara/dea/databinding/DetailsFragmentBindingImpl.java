/*
 * Drives the details screen. Inflated views and three included layouts are mapped into one
 * binding, and each changed input is recorded as a bit in mDirtyFlags. Setters and LiveData
 * callbacks set bits and request a rebind. executeBindings snapshots and clears those bits under
 * the object lock, reads the dashboard and details view models, writes only the affected views,
 * then runs the nested bindings. Lifecycle owner, invalidation and pending checks are forwarded to
 * the three nested bindings so they stay in step.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.helpers.line.LineHelper;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class DetailsFragmentBindingImpl extends DetailsFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven view slots; setIncludes(1, …) places the three included layouts inside the view at
    // slot 1 and gives them slots 4, 5 and 6, which the constructor casts to their binding types.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"offer_details_layout", "offer_amount_layout", "layout_menu_details"},
        new int[] {4, 5, 6},
        new int[] {R.layout.offer_details_layout, R.layout.offer_amount_layout, R.layout.layout_menu_details});
    // Views that have ids but no expressions go to slots 7 to 10 so mapBindings can locate them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 7);
    sViewsWithIds.put(R.id.guideline_end, 8);
    sViewsWithIds.put(R.id.buy_new_smartphone, 9);
    sViewsWithIds.put(R.id.buy_new_sim, 10);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bits: 0x1 amount layout, 0x2 details layout, 0x4 SIM-contract LiveData, 0x8 line-status
   * LiveData, 0x10 menu layout, 0x20 dashboard view model, 0x80 details view model, 0x100 full
   * rebind. The starting value of -1 marks everything dirty until the constructor's invalidateAll
   * replaces it.
   */
  public long mDirtyFlags = -1L;

  public DetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public DetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observer slots match onFieldChange cases 0 to 4. Indices follow the static tables: 0
    // scroll view, 1 constraint layout, 2 and 3 text views, 4 to 6 includes, 7 to 10 id views.
    super(bindingComponent, root, 5
        , (Button) bindings[10]
        , (AppCompatButton) bindings[9]
        , (OfferDetailsLayoutBinding) bindings[4]
        , (OfferAmountLayoutBinding) bindings[5]
        , (Guideline) bindings[8]
        , (Guideline) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (LayoutMenuDetailsBinding) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    this.actionText.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.offerItemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask tested in executeBindings, so this one bit recomputes every
        // value.
        mDirtyFlags = 0x100L;
    }
    offerDetailsLayout.invalidateAll();
    offerAmountLayout.invalidateAll();
    layoutMenuDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (offerDetailsLayout.hasPendingBindings()) {
        return true;
    }
    if (offerAmountLayout.hasPendingBindings()) {
        return true;
    }
    if (layoutMenuDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts three variable ids and returns false for any other, so a caller can tell the
    // variable does not belong to this layout.
    if (32 == variableId) {
      setDashboardViewModel((DashboardViewModel) variable);
    }
    else if (8 == variableId) {
      setTalbeBexViewModel((TalbeBexViewModel) variable);
    }
    else if (33 == variableId) {
      setDetailsViewModel((DetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTalbeBexViewModel(@Nullable TalbeBexViewModel talbeBexViewModel) {
    // Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
    // does not read this field.
    this.mTalbeBexViewModel = talbeBexViewModel;
  }

  @Override
  public void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel) {
    this.mDashboardViewModel = dashboardViewModel;
    synchronized(this) {
        // 0x20 falls in the 0x120, 0x124 and 0x128 masks, so a new dashboard view model refreshes
        // the offer label, the action state and the offer text visibility.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel) {
    this.mDetailsViewModel = detailsViewModel;
    synchronized(this) {
        // 0x80 is tested only by the 0x180 mask, which hands the details view model to two nested
        // layouts.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    offerDetailsLayout.setLifecycleOwner(lifecycleOwner);
    offerAmountLayout.setLifecycleOwner(lifecycleOwner);
    layoutMenuDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: slot 2 holds the SIM-contract
    // LiveData (bit 0x4) and slot 3 the line status (bit 0x8). Only a fieldId of 0 sets a bit; any
    // other id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onTalbeBexAmountLayout((OfferAmountLayoutBinding) object, fieldId);
      case 1 :
        return onTalbeBexDetailsLayout((OfferDetailsLayoutBinding) object, fieldId);
      case 2 :
        return onChangeDashboardViewModelCtaViewSimContractEnded((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeDashboardViewModeLineStatusline((MutableLiveData<LineHelper.LineStatus>) object, fieldId);
      case 4 :
        return onChangeLayoutMenuDetails((LayoutMenuDetailsBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onTalbeBexAmountLayout(OfferAmountLayoutBinding offerAmountLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTalbeBexDetailsLayout(OfferDetailsLayoutBinding offerDetailsLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDashboardViewModelCtaViewSimContractEnded(MutableLiveData<Boolean> dashboardViewModelCtaViewSimContractEnded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDashboardViewModeLineStatusline(MutableLiveData<LineHelper.LineStatus> dashboardViewModeLineStatusline, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLayoutMenuDetails(LayoutMenuDetailsBinding layoutMenuDetails, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so changes that arrive while the views are being
      // written set fresh bits and schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardViewModel dashboardViewModel = mDashboardViewModel;
    DetailsViewModel detailsViewModel = mDetailsViewModel;
    OfferItem offerItem = null;
    int offerItemTextVisibility = 0;
    boolean actionTextEnabled = false;

    // Example: a new line-status value sets only 0x8, so just the 0x128 block runs and only the
    // offer text visibility is rewritten. Setting the dashboard view model sets 0x20 and runs all
    // three blocks.
    if ((dirtyFlags & 0x12cL) != 0) {
      if ((dirtyFlags & 0x120L) != 0 && dashboardViewModel != null) {
        offerItem = dashboardViewModel.getOfferItem();
      }
      // safeUnbox turns a null LiveData or null value into false, so the action stays enabled when
      // no dashboard view model is set.
      if ((dirtyFlags & 0x124L) != 0) {
        LiveData<Boolean> dashboardViewModelCtaViewSimContractEnded = null;
        if (dashboardViewModel != null) {
          dashboardViewModelCtaViewSimContractEnded = dashboardViewModel.getCtaViewSimContractEnded();
        }
        // Re-points slot 2 at whichever LiveData the current view model returns, dropping the
        // observer on any previous one; a null argument clears the slot.
        updateLiveDataRegistration(2, dashboardViewModelCtaViewSimContractEnded);
        // the action is enabled while the SIM contract has not ended
        actionTextEnabled = !ViewDataBinding.safeUnbox(dashboardViewModelCtaViewSimContractEnded != null
            ? dashboardViewModelCtaViewSimContractEnded.getValue() : null);
      }
      if ((dirtyFlags & 0x128L) != 0) {
        MutableLiveData<LineHelper.LineStatus> dashboardViewModeLineStatusline = null;
        if (dashboardViewModel != null) {
          dashboardViewModeLineStatusline = dashboardViewModel.getLine();
        }
        updateLiveDataRegistration(3, dashboardViewModeLineStatusline);
        // The offer text becomes GONE when isBundleExpired returns true and VISIBLE otherwise.
        boolean bundleExpired = LineHelper.instance.isBundleExpired(dashboardViewModeLineStatusline);
        if (bundleExpired) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
        offerItemTextVisibility = bundleExpired ? View.GONE : View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // Nested layouts receive the view model here and apply it in their own executeBindings,
      // which runs at the end of this method.
      this.offerDetailsLayout.setViewModel(detailsViewModel);
      this.layoutMenuDetails.setDetailsViewModel(detailsViewModel);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.offerAmountLayout.setViewModel(dashboardViewModel);
      AdaptersKt.setRenewalTariffPlanLabel(this.offerItemText, offerItem);
    }
    if ((dirtyFlags & 0x124L) != 0) {
      AdaptersKt.setElevationEnabled(this.actionText, actionTextEnabled);
      AdaptersKt.setAlphaByEnabled(this.actionText, actionTextEnabled);
      this.actionText.setEnabled(actionTextEnabled);
    }
    if ((dirtyFlags & 0x128L) != 0) {
      this.offerItemText.setVisibility(offerItemTextVisibility);
    }
    // Included bindings run after this one so they see the view models just assigned.
    executeBindingsOn(offerDetailsLayout);
    executeBindingsOn(offerAmountLayout);
    executeBindingsOn(layoutMenuDetails);
  }
}
