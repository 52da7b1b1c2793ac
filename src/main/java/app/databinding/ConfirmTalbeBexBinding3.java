/*
 * Binds a confirmation layout made of a title, a message and a close button, none of which
 * receives a value. setViewModel only stores the view model, and executeBindings just clears the
 * dirty bits. The usual bookkeeping is kept, so invalidateAll and hasPendingBindings still
 * schedule and report a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class ConfirmTalbeBexBinding3 extends TalbeBexBinding6 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // No included layouts; the four slots are the root (0) and the three views found by id (1 to
    // 3).
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.confirm_change_offer_title, 1);
    viewIdMap.put(R.id.confirm_change_offer_message, 2);
    viewIdMap.put(R.id.close_confirm_co, 3);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public ConfirmTalbeBexBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  public ConfirmTalbeBexBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Only variable id 49 is accepted; any other id returns false.
    if (49 == variableId) {
      setViewModel((TalbeBexViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable TalbeBexViewModel viewModel) {
    // Stores only: it sets no dirty bit, sends no notifyPropertyChanged and requests no rebind.
    this.offerViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the bits is the whole pass; no view is read or written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
