/*
 * Binds the password entry layout to a LoginViewModel. Three Boolean LiveData values decide which
 * of the back and next buttons shows and which drawable each eye icon displays, and the view model
 * is also passed to the included layout_insert_pwd binding. Changes set bits in mDirtyFlags: 0x2,
 * 0x4 and 0x8 for the actions, password-eye and confirm-eye LiveData, 0x10 for a new view model
 * and 0x20 for full invalidation. executeBindings tests these bits against a mask for each output,
 * so a change to one LiveData refreshes only the views that depend on it, and the included
 * binding's pending work runs last.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class InsertPwdFragmentBindingImpl extends InsertPwdFragmentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Twelve slots in all. The view in slot 1, the actions layout, includes layout_insert_pwd, and
    // that layout's binding is placed in slot 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes
        .setIncludes(1, new String[]{"layout_insert_pwd"}, new int[]{6},
            new int[]{R.layout.layout_insert_pwd});
    // Id-only views take slots 7 to 11. Slots 2 to 5 are the tagged eye icons and buttons, and
    // slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_center, 7);
    sViewsWithIds.put(R.id.fl_insert_pwd, 8);
    sViewsWithIds.put(R.id.pwd_insert, 9);
    sViewsWithIds.put(R.id.fl_confirm_pwd, 10);
    sViewsWithIds.put(R.id.pwd_confirm, 11);
  }

  // views
  @NonNull
  public final android.widget.ScrollView mboundView0;
  // dirty flag
  public long mDirtyFlags = -1L;

  public InsertPwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public InsertPwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed local fields: slot 0 for the included binding, and slots 1 to 3 for the
    // actions, password-eye and confirm-eye LiveData. These match the onFieldChange cases.
    super(bindingComponent, root, 4
        , (it.dalvara.dea.databinding.LayoutInsertPwdBinding) bindings[6]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
        );
    this.confirmEyeIcon.setTag(null);
    this.pwdEyeIcon.setTag(null);
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    this.actionsLayout.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets bit 0x20, which is part of every mask in executeBindings. The included binding is
   * invalidated too, so both redraw from scratch.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
      layoutPwdBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work in the included binding also counts, so a caller waiting on this binding also
   * waits for the included one.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      if (layoutPwdBinding.hasPendingBindings()) {
        return true;
      }
    return false;
  }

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
   * Bit 0x10 is part of every mask, so a new or null view model refreshes all three outputs and is
   * forwarded to the included binding.
   */
  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  /**
   * The owner is forwarded so that LiveData observed by the included binding follows the same
   * lifecycle as this binding's own LiveData.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
     layoutPwdBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * The case ids are the local field slots used at registration: 0 the included binding, 1
   * actions, 2 password eye and 3 confirm eye. Each handler sets its own bit.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLayoutChanged((LayoutInsertPwdBinding) object, fieldId);
      case 1 :
        return onActionsChanged((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onPwdEyeChanged((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onConfirmEyeChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * For field id 0, sets bit 0x1 and returns true so a rebind is scheduled. The included views
   * themselves are refreshed through executeBindingsOn.
   */
  public final boolean onLayoutChanged(LayoutInsertPwdBinding Layout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field id 0 means the LiveData value changed. It sets bit 0x2, which mask 0x32 reads for the
   * button visibilities.
   */
  public final boolean onActionsChanged(MutableLiveData<Boolean> actions, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x4, which mask 0x34 reads for the password eye icon.
   */
  public final boolean onPwdEyeChanged(MutableLiveData<Boolean> pwdEye, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x8, which mask 0x38 reads for the confirm eye icon.
   */
  public final boolean onConfirmEyeChanged(MutableLiveData<Boolean> confirmEye, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock. Bits set by changes during this pass start a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = this.viewModel;
    android.graphics.drawable.Drawable viewModelIsConfirmEyeActiveViewBackEyeAndroidxAppcompatResourcesGetDrawableConfirmEyeRootViewGetContextIcOnEye = null;
    int viewModelIsActionsActiveVISIBLEViewGONE = 0;
    int viewModelIsActionsActiveVISIBLEViewGONE1 = 0;
    LiveData<Boolean> viewModelIsConfirmEye = null;
    LiveData<Boolean> viewModelActions = null;
    LiveData<Boolean> viewModelIsPwdEye = null;
    android.graphics.drawable.Drawable viewModelIsPwdEyeActiveViewOnEyeAndroidxAppcompatResourcesGetDrawableOnEyeRootViewGetContextIcEyeActive1 = null;
    boolean viewModelIsConfirmEyeActive1 = false;
    boolean viewModelIsPwdEyeActive1 = false;
    boolean viewModelIsActionsActive1 = false;

    // 0x3e is the union of bits 0x2 through 0x20, so this block runs for any change except bit 0x1
    // alone.
    if ((dirtyFlags & 0x3eL) != 0) {


        // 0x32 means actions changed, view model replaced or full invalidation. Example: a change
        // to isPwdEye alone sets only 0x4, so this block and mask 0x38 are skipped and the buttons
        // keep their visibility.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isActions
                    viewModelActions = viewModel.isActions();
                }
                // Slot 1 now observes the current actions LiveData, or nothing when the model is
                // null.
                updateLiveDataRegistration(1, viewModelActions);


                // Without a LiveData the flag stays false, and safeUnbox also maps a null value to
                // false.
                if (viewModelActions != null) {
                    // read viewModel.isActions.getValue()
                    viewModelIsActionsActive1 = ViewDataBinding.safeUnbox(viewModelActions.getValue());
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsActionsActive1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isActions.getValue() ? View.VISIBLE : View.GONE
                viewModelIsActionsActiveVISIBLEViewGONE = ((viewModelIsActionsActive1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isActions.getValue() ? View.GONE : View.VISIBLE
                viewModelIsActionsActiveVISIBLEViewGONE1 = ((viewModelIsActionsActive1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPwdEye
                    viewModelIsPwdEye = viewModel.isPwdEye();
                }
                // Slot 2 tracks the password-eye LiveData in the same way.
                updateLiveDataRegistration(2, viewModelIsPwdEye);


                if (viewModelIsPwdEye != null) {
                    // read viewModel.isPwdEye.getValue()
                    viewModelIsPwdEyeActive1 = ViewDataBinding.safeUnbox(viewModelIsPwdEye.getValue());
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelIsPwdEyeActive1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isPwdEye.getValue() ? @drawable/ic_eye_active : @drawable/ic_eye_disabled
                viewModelIsPwdEyeActiveViewOnEyeAndroidxAppcompatResourcesGetDrawableOnEyeRootViewGetContextIcEyeActive1 = ((viewModelIsPwdEyeActive1) ? (ViewDataBinding.getDrawableFromResource(pwdEyeIcon, R.drawable.ic_eye_active)) : (ViewDataBinding.getDrawableFromResource(pwdEyeIcon, R.drawable.ic_eye_disabled)));
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isConfirmEye
                    viewModelIsConfirmEye = viewModel.isConfirmEye();
                }
                // Slot 3 tracks the confirm-eye LiveData in the same way.
                updateLiveDataRegistration(3, viewModelIsConfirmEye);


                if (viewModelIsConfirmEye != null) {
                    // read viewModel.isConfirmEye.getValue()
                    viewModelIsConfirmEyeActive1 = ViewDataBinding.safeUnbox(viewModelIsConfirmEye.getValue());
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsConfirmEyeActive1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.isConfirmEye.getValue() ? @drawable/ic_eye_active : @drawable/ic_eye_disabled
                viewModelIsConfirmEyeActiveViewBackEyeAndroidxAppcompatResourcesGetDrawableConfirmEyeRootViewGetContextIcOnEye = ((viewModelIsConfirmEyeActive1) ? (ViewDataBinding.getDrawableFromResource(confirmEyeIcon, R.drawable.ic_eye_active)) : (ViewDataBinding.getDrawableFromResource(confirmEyeIcon, R.drawable.ic_eye_disabled)));
        }
    }
    // The included binding receives the model only when the model is replaced or on full
    // invalidation, not on LiveData changes.
    if ((dirtyFlags & 0x30L) != 0) {

        this.layoutPwdBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // Example: isConfirmEye true shows ic_eye_active, while false, null or no model shows
        // ic_eye_disabled. The drawable is loaded through the icon view's context.
        ImageViewBindingAdapter.setImageDrawable(this.confirmEyeIcon, viewModelIsConfirmEyeActiveViewBackEyeAndroidxAppcompatResourcesGetDrawableConfirmEyeRootViewGetContextIcOnEye);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The password eye follows the same rule, driven by isPwdEye and bit 0x4.
        ImageViewBindingAdapter.setImageDrawable(this.pwdEyeIcon, viewModelIsPwdEyeActiveViewOnEyeAndroidxAppcompatResourcesGetDrawableOnEyeRootViewGetContextIcEyeActive1);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Actions true shows backButton and hides nextButton; false, null or no model does the
        // reverse. Exactly one of the two buttons is visible.
        this.backButton.setVisibility(viewModelIsActionsActiveVISIBLEViewGONE);
        this.nextButton.setVisibility(viewModelIsActionsActiveVISIBLEViewGONE1);
    }
    // Runs after this layout's views are set, so the included binding applies the model passed
    // above during this same pass.
    executeBindingsOn(layoutPwdBinding);
  }
}
