/*
 * Fills two text views with national data figures for the offer selected in a TalbeBexViewModel:
 * the amount used and the limit, each formatted with the same resource string. setViewModel stores
 * the model and requests a rebind; executeBindings then subscribes to the model's selectedOffer
 * LiveData and reads its current item through SubscriptionUsage. Later changes to that LiveData
 * reach onFieldChange, which marks the binding dirty so the next pass reads the new item. The
 * dirty bits are the only mutable state and are read and cleared under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderOffer;
import app.plan.usage.SubscriptionUsage;
import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * Shows national data figures of the offer selected in a TalbeBexViewModel. Bits: 0x1
 * selectedOffer changed, 0x2 view model replaced, 0x4 full invalidation; 0x7 covers all three.
 */
public class RoamingTrafficBinding extends TalbeBexBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    // No included layouts, so every slot of the bindings array holds a plain view.
    includes = null;
    viewIdToIndex = new SparseIntArray();
    // Slots 0 to 2 are found through view tags; this layout is found by its id and stored in slot
    // 3 of the four-slot array.
    viewIdToIndex.put(R.id.roaming_traffic_layout, 3);
  }

  public long dirtyFlags = -1L;

  public RoamingTrafficBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
  }

  public RoamingTrafficBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, used by the selectedOffer LiveData under id 0.
    super(bindingComponent, root, 1, (LinearLayout) bindings[0], (LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.oldOfferText.setTag(null);
    this.newOfferText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags matter, as this layout includes no child bindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 49 is the view model; setViewModel notifies the same id when the model changes.
    if (49 == variableId) {
      setViewModel((TalbeBexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TalbeBexViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    // The rebind reads selectedOffer from the new model and moves the LiveData subscription to it.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the selectedOffer LiveData registered in executeBindings.
        return onStateChanged((MutableLiveData<TalbeBexViewModel.SelectedOption>) object, fieldId);
    }
    return false;
  }

  public final boolean onStateChanged(MutableLiveData<TalbeBexViewModel.SelectedOption> MutableLiveData, int fieldId) {
    // Only field id 0 sets the selectedOffer bit and reports the change as handled.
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
      // Clearing under the lock means updates that arrive during this pass set new bits and
      // schedule another pass.
      this.dirtyFlags = 0;
    }
    TalbeBexViewModel viewModel = mViewModel;
    // Both stay 0 when no flag in 0x7 is set, but then the setters below are skipped too.
    long newOfferNationalDataLimit = 0;
    long oldOfferNationalDataUsed = 0;

    if ((dirtyFlags & 0x7L) != 0) {



                // read SubscriptionUsage.INSTANCE
        SubscriptionUsage subscriptionUsageINSTANCE = SubscriptionUsage.INSTANCE;
        LiveData<TalbeBexViewModel.SelectedOption> viewModelSelectedOffer = null;
        if (viewModel != null) {
            // read viewModel.selectedOffer
            viewModelSelectedOffer = viewModel.getSelectedOffer();
        }
        // Registers an observer on the current LiveData under local id 0; when the model is null,
        // null is passed and no new LiveData is observed.
        updateLiveDataRegistration(0, viewModelSelectedOffer);


        TalbeBexViewModel.SelectedOption viewModelSelectedOfferValue = null;
        // Every step of the chain can be null; a missing model, LiveData, value or item leaves the
        // item null, and it is handed to SubscriptionUsage as is.
        if (viewModelSelectedOffer != null) {
            // read viewModel.selectedOffer.getValue()
            viewModelSelectedOfferValue = viewModelSelectedOffer.getValue();
        }


        ChangeOrderOffer viewModelSelectedOfferValueItem = null;
        if (viewModelSelectedOfferValue != null) {
            // read viewModel.selectedOffer.getValue().getItem()
            viewModelSelectedOfferValueItem = viewModelSelectedOfferValue.getItem();
        }


        // read SubscriptionUsage.INSTANCE.getNationalDataLimit(viewModel.selectedOffer.getValue().getItem())
        newOfferNationalDataLimit = subscriptionUsageINSTANCE.getNationalDataLimit(viewModelSelectedOfferValueItem);


        // read SubscriptionUsage.INSTANCE.getNationalDataUsed(viewModel.selectedOffer.getValue().getItem())
        oldOfferNationalDataUsed = subscriptionUsageINSTANCE.getNationalDataUsed(viewModelSelectedOfferValueItem);
    }
    // Same mask as the read block, so the text views change only when the figures were just
    // recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

        // The old-offer text shows the amount already used and the new-offer text the new limit,
        // both formatted with details_total_giga.
        BindingAdapters.setValueText(this.oldOfferText, oldOfferNationalDataUsed, this.oldOfferText.getResources().getString(R.string.details_total_giga));
        BindingAdapters.setValueText(this.newOfferText, newOfferNationalDataLimit, this.newOfferText.getResources().getString(R.string.details_total_giga));
    }
  }
}
