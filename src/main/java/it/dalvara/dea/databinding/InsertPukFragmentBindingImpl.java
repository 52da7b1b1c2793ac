/*
 * Binding for the PUK entry layout that only locates its views. It holds no expressions and
 * observes nothing, so each pass merely clears the dirty flags.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class InsertPukFragmentBindingImpl extends InsertPukFragmentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 3 hold the edit text, the tip icon and the continue button, and slot 0 is the
    // root. This matches the four slots passed to mapBindings.
    sViewsWithIds.put(R.id.edit_puk, 1);
    sViewsWithIds.put(R.id.puk_tip, 2);
    sViewsWithIds.put(R.id.btnContinue, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  public long mDirtyFlags = -1L;

  public InsertPukFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public InsertPukFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, because nothing in this layout is bound to a LiveData or
    // observable.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x2 is the only flag used. It only keeps hasPendingBindings true until the next
   * executeBindings clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
   * Id 33 is accepted and reported as set, although setViewModel stores nothing.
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

  // The layout binds nothing from the view model.
  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
  }

  /**
   * Always returns false, since no local fields are registered.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No views are updated. The only effect of a pass is to clear mDirtyFlags, so hasPendingBindings
   * turns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
