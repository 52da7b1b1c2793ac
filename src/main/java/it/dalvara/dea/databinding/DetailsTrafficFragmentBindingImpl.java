/*
 * Binds the traffic details screen to DetailsTrafficViewModel. It decides which of the content
 * area, header, error panel and no-entries panel are visible, and which title is shown. Changes
 * arrive as bits in mDirtyFlags from the view-model setter, from four LiveData observers
 * registered during binding, or from invalidateAll. executeBindings takes and clears those bits,
 * derives the loading, entries, error, paid and amount flags, and writes only the views whose
 * masks are dirty. Content visibility is derived in stages from loading, amount and paid traffic,
 * and the three nested bindings run last.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.very.mobile.R;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public class DetailsTrafficFragmentBindingImpl extends DetailsTrafficFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root is slot 0 and holds the three included layouts at slots 3, 4 and 5;
    // the switch and the category list sit at 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"traffic_details_no_entries", "traffic_details_error", "traffic_detail_header_layout"},
        new int[] {3, 4, 5},
        new int[] {R.layout.traffic_details_no_entries, R.layout.traffic_details_error, R.layout.traffic_detail_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switchPaidTraffic, 6);
    sViewsWithIds.put(R.id.rv_traffic_details_category, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bits 0x1, 0x4, 0x20 and 0x40 come from observer slots 0, 2, 5 and 6, and 0x2, 0x8 and 0x10
   * from the nested-layout slots. 0x80 is set by the view-model setter and 0x100 by invalidateAll.
   * Higher bits exist only on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public DetailsTrafficFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DetailsTrafficFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observer slots match onFieldChange cases 0 to 6; bindings[0] is the root layout kept
    // by this class.
    super(bindingComponent, root, 7
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[7]
        , (SwitchCompat) bindings[6]
        , (TrafficDetailHeaderLayoutBinding) bindings[5]
        , (TrafficDetailsErrorBinding) bindings[4]
        , (TrafficDetailsNoEntriesBinding) bindings[3]
        );
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 lies in every mask tested in executeBindings, forcing all values to be recomputed.
        mDirtyFlags = 0x100L;
    }
    noEntriesLayout.invalidateAll();
    errorLayout.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (noEntriesLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only one variable id is accepted; any other returns false.
    if (33 == variableId) {
      setDetailsTrafficViewModel((DetailsTrafficViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailsTrafficViewModel(@Nullable DetailsTrafficViewModel detailsTrafficViewModel) {
    this.mDetailsTrafficViewModel = detailsTrafficViewModel;
    synchronized(this) {
        // 0x80 belongs to every mask, so a new view model recomputes all derived values,
        // re-registers each LiveData against it and hands it to the nested layouts.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Nested layouts observe LiveData with the same owner as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    noEntriesLayout.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: slot 0 holds getLoading(),
    // slot 2 getHasEntries(), slot 5 getError() and slot 6 getAmount(). Each handler sets the bit
    // that the matching mask tests; for example, a loading change reaches slot 0, sets 0x1 and
    // reruns the 0x1c1 work. Only a fieldId of 0 marks a change.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailsTrafficViewModelHasEntries((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeHeaderLayout((TrafficDetailHeaderLayoutBinding) object, fieldId);
      case 2 :
        return onChangeDetailsTrafficViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeNoEntriesLayout((TrafficDetailsNoEntriesBinding) object, fieldId);
      case 4 :
        return onChangeErrorLayout((TrafficDetailsErrorBinding) object, fieldId);
      case 5 :
        return onChangeDetailsTrafficViewModelPaidTraffic((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeDetailsTrafficViewModelAmount((MutableLiveData<Double>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeDetailsTrafficViewModelHasEntries(MutableLiveData<Boolean> detailsTrafficViewModelHasEntries, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHeaderLayout(TrafficDetailHeaderLayoutBinding headerLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetailsTrafficViewModelLoading(MutableLiveData<Boolean> detailsTrafficViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoEntriesLayout(TrafficDetailsNoEntriesBinding noEntriesLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeErrorLayout(TrafficDetailsErrorBinding errorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetailsTrafficViewModelPaidTraffic(MutableLiveData<Boolean> detailsTrafficViewModelPaidTraffic, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetailsTrafficViewModelAmount(MutableLiveData<Double> detailsTrafficViewModelAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and zeroed in one locked step, so updates during this pass schedule a
      // new one.
      mDirtyFlags = 0;
    }
    DetailsTrafficViewModel detailsTrafficViewModel = mDetailsTrafficViewModel;
    boolean detailsTrafficViewModelLoadingValue = false;
    int noEntriesLayoutVisibility = 0;
    boolean detailsTrafficViewModelPaidTraffic = false;
    int headerLayoutVisibility = 0;
    String titleTextValue = null;
    int errorLayoutVisibility = 0;

    if ((dirtyFlags & 0x1e5L) != 0) {
      // Loading is recomputed when its LiveData (0x1), the amount (0x40), the view model or a full
      // rebind is dirty, because content visibility depends on all of them.
      if ((dirtyFlags & 0x1c1L) != 0) {
        LiveData<Boolean> detailsTrafficViewModelLoading = null;
        if (detailsTrafficViewModel != null) {
          detailsTrafficViewModelLoading = detailsTrafficViewModel.getLoading();
        }
        updateLiveDataRegistration(0, detailsTrafficViewModelLoading);
        // safeUnbox maps a missing LiveData or a null value to false.
        detailsTrafficViewModelLoadingValue = ViewDataBinding.safeUnbox(
            detailsTrafficViewModelLoading != null ? detailsTrafficViewModelLoading.getValue() : null);
        if (detailsTrafficViewModelLoadingValue) {
          // 0x4000 tells the amount step further down to read getAmount().
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        LiveData<Boolean> detailsTrafficViewModelHasEntries = null;
        if (detailsTrafficViewModel != null) {
          detailsTrafficViewModelHasEntries = detailsTrafficViewModel.getHasEntries();
        }
        updateLiveDataRegistration(2, detailsTrafficViewModelHasEntries);
        boolean detailsTrafficViewModelHasEntriesValue = ViewDataBinding.safeUnbox(
            detailsTrafficViewModelHasEntries != null ? detailsTrafficViewModelHasEntries.getValue() : null);
        if (detailsTrafficViewModelHasEntriesValue) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
        // VISIBLE when getHasEntries() holds true, GONE when it holds false or null.
        noEntriesLayoutVisibility = detailsTrafficViewModelHasEntriesValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x180L) != 0) {
        // isPaidTraffic() is a plain call, not observed, so it is re-read only when the view model
        // changes or everything is invalidated.
        if (detailsTrafficViewModel != null) {
          detailsTrafficViewModelPaidTraffic = detailsTrafficViewModel.isPaidTraffic();
        }
        if (detailsTrafficViewModelPaidTraffic) {
          dirtyFlags |= 0x1000L;
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x200000L;
        }
        // Paid traffic hides the header and picks the only-paid title; otherwise the header shows
        // with the switch title.
        headerLayoutVisibility = detailsTrafficViewModelPaidTraffic ? View.GONE : View.VISIBLE;
        titleTextValue = detailsTrafficViewModelPaidTraffic
            ? titleText.getResources().getString(R.string.traffic_detail_only_paid_traffic_title)
            : titleText.getResources().getString(R.string.traffic_detail_switch_paid_traffic_title);
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        LiveData<Boolean> detailsTrafficViewModelError = null;
        if (detailsTrafficViewModel != null) {
          detailsTrafficViewModelError = detailsTrafficViewModel.getError();
        }
        updateLiveDataRegistration(5, detailsTrafficViewModelError);
        boolean detailsTrafficViewModelErrorValue = ViewDataBinding.safeUnbox(
            detailsTrafficViewModelError != null ? detailsTrafficViewModelError.getValue() : null);
        if (detailsTrafficViewModelErrorValue) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
        // The error panel is shown only while getError() holds true.
        errorLayoutVisibility = detailsTrafficViewModelErrorValue ? View.VISIBLE : View.GONE;
      }
    }

    // the amount is only read when the loading flag is set
    boolean hasAmount = false;
    if ((dirtyFlags & 0x4000L) != 0) {
      LiveData<Double> detailsTrafficViewModelAmount = null;
      if (detailsTrafficViewModel != null) {
        detailsTrafficViewModelAmount = detailsTrafficViewModel.getAmount();
      }
      updateLiveDataRegistration(6, detailsTrafficViewModelAmount);
      // A null amount unboxes to 0.0 and so counts as no amount.
      hasAmount = ViewDataBinding.safeUnbox(
          detailsTrafficViewModelAmount != null ? detailsTrafficViewModelAmount.getValue() : null) != 0.0;
    }
    if ((dirtyFlags & 0x1c1L) != 0) {
      // Example: loading true and amount 12.5 gives hasAmount true and bit 0x10000. Loading false
      // or amount 0.0 gives false and bit 0x8000, which sends control to the paid-traffic
      // fallback.
      if (!detailsTrafficViewModelLoadingValue) {
        hasAmount = false;
      }
      if (hasAmount) {
        dirtyFlags |= 0x10000L;
      } else {
        dirtyFlags |= 0x8000L;
      }
    } else {
      // When none of the 0x1c1 inputs changed, content visibility is not recomputed and this value
      // goes unused.
      hasAmount = false;
    }

    // without an amount the content still shows for paid traffic
    boolean showContent = false;
    if ((dirtyFlags & 0x8000L) != 0) {
      if (detailsTrafficViewModel != null) {
        // Re-read here because detailsTrafficViewModelPaidTraffic keeps its default false when the
        // 0x180 block was skipped, for example when only the loading LiveData changed.
        detailsTrafficViewModelPaidTraffic = detailsTrafficViewModel.isPaidTraffic();
      }
      if ((dirtyFlags & 0x180L) != 0) {
        if (detailsTrafficViewModelPaidTraffic) {
          dirtyFlags |= 0x1000L;
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x200000L;
        }
      }
      // Without an amount, content is visible only for paid traffic; a null view model leaves this
      // false.
      showContent = detailsTrafficViewModelPaidTraffic;
    }
    int contentLayoutVisibility = 0;
    if ((dirtyFlags & 0x1c1L) != 0) {
      if (hasAmount) {
        showContent = true;
      }
      if (showContent) {
        dirtyFlags |= 0x100000L;
      } else {
        dirtyFlags |= 0x80000L;
      }
      // Example: loading false and not paid gives GONE; loading true with amount 3.0 gives VISIBLE
      // whatever the paid flag.
      contentLayoutVisibility = showContent ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x180L) != 0) {
      // Title, header visibility and nested view models are written only on a new view model or a
      // full rebind, matching where isPaidTraffic() is read.
      TextViewBindingAdapter.setText(this.titleText, titleTextValue);
      this.headerLayout.getRoot().setVisibility(headerLayoutVisibility);
      this.headerLayout.setViewModel(detailsTrafficViewModel);
      this.errorLayout.setViewModel(detailsTrafficViewModel);
      this.noEntriesLayout.setViewModel(detailsTrafficViewModel);
    }
    if ((dirtyFlags & 0x1c1L) != 0) {
      this.contentLayout.setVisibility(contentLayoutVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.errorLayout.getRoot().setVisibility(errorLayoutVisibility);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.noEntriesLayout.getRoot().setVisibility(noEntriesLayoutVisibility);
    }
    // Nested bindings run last so they use the view model assigned above.
    executeBindingsOn(noEntriesLayout);
    executeBindingsOn(errorLayout);
    executeBindingsOn(headerLayout);
  }
}
