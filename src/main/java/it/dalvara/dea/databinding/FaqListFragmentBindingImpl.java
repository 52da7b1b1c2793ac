/*
 * Binds the FAQ list layout, a ConstraintLayout root with one button, without evaluating any
 * expression. mapBindings collects two slots, root and button, using sViewsWithIds. The array
 * constructor passes the button up and clears the root's tag. setViewModel stores nothing, so the
 * dirty flags exist only so hasPendingBindings can report the pass that invalidateAll requested,
 * until executeBindings clears it.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.support.faqlist.FaqListViewModel;

public class FaqListFragmentBindingImpl extends FaqListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the button takes slot 1 and mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.detail_faq_button, 1);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every bit stays set until the constructor's invalidateAll sets the value to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  public FaqListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FaqListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 33 is accepted: it goes to setViewModel and true is returned.
    if (33 == variableId) {
      setViewModel((FaqListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FaqListViewModel viewModel) {
    // The layout does not use the view model.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class is told there are zero local fields, so no change reaches a rebind from here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
