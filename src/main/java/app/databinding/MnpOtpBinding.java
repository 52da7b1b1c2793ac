/*
 * Binds a layout to an MnpViewModel by passing the model's loading LiveData value to
 * BindingAdapters.setEnabledState for backButton. Setting the model, a loading change or an
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits, re-registers the loading LiveData in slot 0 and reapplies the state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.binding.BindingAdapters;
import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpOtpBinding extends MnpBinding4 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps IDs to slots 2 to 6 of the 7-slot array. Slots 0 and 1 have no ID entry: slot 0 holds the
   * root layout and slot 1 a button, both located by tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_header, 2);
    sViewsWithIds.put(R.id.tv_body, 3);
    sViewsWithIds.put(R.id.et_otp, 4);
    sViewsWithIds.put(R.id.tv_info_header, 5);
    sViewsWithIds.put(R.id.btnBack, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * 0x1 marks a loading change, 0x2 a new model and 0x4 a full invalidation. The initial -1 sets
   * every bit until the first pass.
   */
  public long mDirtyFlags = -1l;

  public MnpOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public MnpOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (AppCompatButton) bindings[6], (AppCompatButton) bindings[1], (MaterialEditText) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Tags are cleared once fields hold the views, and invalidateAll then schedules the first
    // pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 49 is the ID for the view model, and any other ID returns false.
    if (49 == variableId) {
      setViewModel((MnpViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MnpViewModel viewModel) {
    this.mnpViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoading(MutableLiveData<Boolean> mnpViewModelLoading, int fieldId) {
    // Only fieldId 0 from slot 0 sets 0x1, and returning true requests a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock, so updates that arrive mid-pass schedule another
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> mnpViewModelLoading = null;
    boolean mnpViewModelLoadingViewModelIsLoading = false;
    Boolean mnpViewModelLoadingIsLoading = null;
    MnpViewModel mnpViewModel = this.mnpViewModel;

    // 0x7 covers every bit, so any dirty state recomputes the loading value.
    if ((dirtyFlags & 0x7l) != 0) {

        if (mnpViewModel != null) {
            // read MnpViewModel.loading
            mnpViewModelLoading = mnpViewModel.getLoading();
        }
        // Runs even when the model is null, so slot 0 always follows the current model's LiveData.
        updateLiveDataRegistration(0, mnpViewModelLoading);


        if (mnpViewModelLoading != null) {
            // read MnpViewModel.loading.getValue()
            mnpViewModelLoadingIsLoading = mnpViewModelLoading.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(MnpViewModel.loading.getValue())
        mnpViewModelLoadingViewModelIsLoading = ViewDataBinding.safeUnbox(mnpViewModelLoadingIsLoading);
    }
    if ((dirtyFlags & 0x7l) != 0) {
        // Receives the loading value itself, for example true while loading and false once it
        // ends.
        BindingAdapters.setEnabledState(this.backButton, mnpViewModelLoadingViewModelIsLoading);
    }
  }
}
