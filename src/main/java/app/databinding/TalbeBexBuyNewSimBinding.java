/*
 * Binds a confirm layout that adds a buy-new-SIM row (container, text and image) to the title,
 * message and close button held by TalbeBexBinding2. It accepts a TalbeBexViewModel as variable 49
 * but evaluates no expressions, so executeBindings only clears the dirty flag. The six views are
 * found by id in slots 1 to 6, and the root LinearLayout is in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class TalbeBexBuyNewSimBinding extends TalbeBexBinding2 {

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
    sViewsWithIds.put(R.id.buy_new_sim_co, 4);
    sViewsWithIds.put(R.id.txt_buy_new_sim_co, 5);
    sViewsWithIds.put(R.id.img_buy_new_sim_co, 6);
  }
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  public TalbeBexBuyNewSimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at index 0 plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public TalbeBexBuyNewSimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor: container 4, close button 3, message 2, title
    // 1, image 6, text 5.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 only marks a pending first pass; no expression reads it.
        dirtyFlags = 0x2L;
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
        // Any id other than 49 leaves the model untouched and returns false.
        if (49 == variableId) {
            setTalbeBexViewModel((TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setTalbeBexViewModel(@Nullable TalbeBexViewModel ViewModel) {
    // Only stores the model: it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
