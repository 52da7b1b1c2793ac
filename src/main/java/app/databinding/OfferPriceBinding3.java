/*
 * Maps the offer-price layout's views for TalbeBexBinding5. There are seven id-only views plus the
 * root constraint layout, and no binding expressions. The dirty-flag methods keep the standard
 * ViewDataBinding contract, but executeBindings only clears the flags, so a bind pass never
 * changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public class OfferPriceBinding3 extends TalbeBexBinding5 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 1 to 7 hold views looked up by id; slot 0 is the root, for eight slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 1);
    sViewsWithIds.put(R.id.guideline_end, 2);
    sViewsWithIds.put(R.id.obl_tv_offer, 3);
    sViewsWithIds.put(R.id.price_big_co, 4);
    sViewsWithIds.put(R.id.ll_price_small, 5);
    sViewsWithIds.put(R.id.price_small_co, 6);
    sViewsWithIds.put(R.id.subtext_co, 7);
  }

  public OfferPriceBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public OfferPriceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false. The slots are passed in the order the superclass constructor declares.
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (LinearLayout) bindings[5]
        , (ObliqueStrikeTextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (NoPaddingTextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag ever set, so hasPendingBindings reports true until the next
        // executeBindings call.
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

  public void setViewModel(@Nullable TalbeBexViewModel ViewModel) {
    // The view model is only stored: no dirty bit is set and no rebind is requested, so setting it
    // triggers no bind pass on its own.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole bind pass, and afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
