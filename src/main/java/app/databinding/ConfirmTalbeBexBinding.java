/*
 * Binds a confirm layout with a title, a message and a close button, and with no data variables.
 * Its dirty flag therefore only records whether the first pass has run. The three views are found
 * by id in slots 1 to 3 of the bindings array, and the root LinearLayout is in slot 0.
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

public class ConfirmTalbeBexBinding extends ConfirmOfferBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirm_change_offer_title, 1);
    sViewsWithIds.put(R.id.confirm_change_offer_message, 2);
    sViewsWithIds.put(R.id.close_confirm_co, 3);
  }
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  public ConfirmTalbeBexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ConfirmTalbeBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so nothing is observed. bindings[2] is the message and bindings[1] is the
    // title, following the parent's parameter order.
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
        // With no expressions to evaluate, 0x1 only marks a pending first pass.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Executing only clears the flag, since no view takes a bound value.
      this.dirtyFlags = 0;
    }
  }
}
