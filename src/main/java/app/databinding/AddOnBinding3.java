/*
 * Binds an AddOn to an add-on layout whose body includes the addon_standard layout as a nested
 * footer binding. setModel stores the model and raises a dirty bit. executeBindings then reads and
 * clears the bits, passes the model's change-order offer to the footer, shows or hides the content
 * row depending on whether a model is set, and finally runs the footer's own pending bindings.
 * mDirtyFlags is shared by the setters and executeBindings under the instance lock. invalidateAll
 * also invalidates the footer, so the two always rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import addon.AddOn;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

/**
 * Binds an AddOn to the add-on layout, including the footer binding from the addon_standard
 * layout. Dirty bits: 0x1 addOnState change, 0x2 model, 0x4 invalidate-all.
 */
public class AddOnBinding3 extends OfferActionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // There are six binding slots in total. The layout in slot 1 includes addon_standard, and the
    // binding for that include is placed in slot 2, which becomes the footer.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] {R.layout.addon_standard});
    // Views that have ids but no binding expressions get slots 3 to 5, so mapBindings can collect
    // them for the superclass fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_data, 3);
    sViewsWithIds.put(R.id.addOnState, 4);
    sViewsWithIds.put(R.id.button, 5);
  }

  public AddOnBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AddOnBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; field 0 is the footer, and its changes arrive
    // through onFieldChange. The slots must be passed in the order the superclass constructor
    // declares.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[4]
        , (Button) bindings[5]
        , (SpeedometerDetailBinding) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    // Registers the footer as a child binding so that rebinding and lifecycle changes reach the
    // included layout.
    setContainedBinding(this.footer);
    this.mboundView1 = (LinearLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs the flags, because 0x4 alone satisfies every mask tested in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside the footer also counts, so a caller waiting on this binding waits for
    // the included layout as well.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false, telling the caller the value was
    // not applied.
    if (3 == variableId) {
      setModel((AddOn) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable AddOn Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddOnState((SpeedometerDetailBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeAddOnState(SpeedometerDetailBinding AddOnState, int fieldId) {
    // Only field id 0 marks the footer dirty (bit 0x1); any other field id is ignored and returns
    // false.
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
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made while this method runs
      // sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxModelNullCount0 = false;
    int modelViewVISIBLEViewINVISIBLE = 0;
    AddOn model = mModel;
    ChangeOrderOffer modelChangeOrderOffer = null;

    // The mask 0x6 matches the model bit (0x2) or invalidate-all (0x4). For example, after
    // setModel the flags are 0x2, and 0x2 & 0x6 = 2, so the offer and the visibility are
    // recomputed. A footer-only change (0x1) skips straight to executeBindingsOn.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null model the offer stays null, and the footer is given null.
        if (model != null) {
            // read model.changeOrderOffer
            modelChangeOrderOffer = model.getChangeOrderOffer();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(model != null)
        androidxDatabindingViewDataBindingSafeUnboxModelNullCount0 = ViewDataBinding.safeUnbox(model != null);
        if ((dirtyFlags & 0x6L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxModelNullCount0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(model != null) ? View.VISIBLE : View.INVISIBLE
        modelViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelNullCount0) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.footer.setConsumptionModel(modelChangeOrderOffer);
        // A null model yields INVISIBLE, so the row keeps its space in the layout instead of
        // collapsing.
        this.mboundView1.setVisibility(modelViewVISIBLEViewINVISIBLE);
    }
    // This runs last so the footer binds only after it has received the new offer.
    executeBindingsOn(footer);
  }
}
