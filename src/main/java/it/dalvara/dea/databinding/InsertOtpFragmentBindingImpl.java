/*
 * Binds the OTP entry layout to a LoginViewModel so that secondaryButton is hidden while the view
 * model's isLoading LiveData is true. The constructors find the views by tag or id, then
 * invalidateAll requests the first pass. setViewModel and the isLoading change callback mark bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-registers the isLoading observer and applies the visibilities.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class InsertOtpFragmentBindingImpl extends InsertOtpFragmentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Id-only views get slots 3 to 9, and slots 0 to 2 are the tagged root and the two buttons.
    // Together they make the ten slots passed to mapBindings.
    sViewsWithIds.put(R.id.ll_header_otp, 3);
    sViewsWithIds.put(R.id.message_insert_otp, 4);
    sViewsWithIds.put(R.id.message_insert_otp_2, 5);
    sViewsWithIds.put(R.id.ll_body_otp, 6);
    sViewsWithIds.put(R.id.otp, 7);
    sViewsWithIds.put(R.id.ll_footer_otp, 8);
    sViewsWithIds.put(R.id.message_resend_2, 9);
  }

  // views
  @NonNull
  public final android.widget.ScrollView mboundView0;
  // dirty flag
  public long mDirtyFlags = -1L;

  public InsertOtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public InsertOtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, isLoading in slot 0. Slots 1 and 2 are the buttons; 6, 8
    // and 3 the body, footer and header layouts; 4, 5 and 9 the text views; and 7 the OTP view.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (it.ixretro.android.view.speedometer.widgets.OtpView) bindings[7]
        );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs the first pass from a dirty state. Without it, the buttons keep their layout visibility
    // until a variable is set.
    invalidateAll();
  }

  /**
   * Bit 0x4 means full invalidation. Bits 0x1 (isLoading) and 0x2 (view model) are overwritten,
   * which loses nothing because each of them alone triggers the same pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Id 33 goes to setViewModel, and any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (33 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x2, notifies property 33 and schedules a rebind; null is allowed.
   */
  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0, the LiveData value itself, marks bit 0x1 and asks for a rebind.
   */
  public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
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
    // Copies and clears the bits under the lock, so updates that land during binding set new bits
    // and trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = this.viewModel;
    int viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE1 = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    boolean viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // Observing isLoading in slot 0 ties onFieldChange case 0 to this LiveData. A null model
        // drops the previous observation.
        updateLiveDataRegistration(0, viewModelIsLoading);


        // A missing LiveData or a null value leaves the value null, and safeUnbox turns it into
        // false, meaning not loading.
        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
        viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
        viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // primaryButton is set VISIBLE on every pass, whatever isLoading holds.
      this.primaryButton.setVisibility(android.view.View.VISIBLE);
      // Example: isLoading true gives GONE, so the secondary button hides while loading. False,
      // null or no view model gives VISIBLE.
      this.secondaryButton.setVisibility(viewModelIsLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewGONEViewVISIBLE1);
    }
  }
}
