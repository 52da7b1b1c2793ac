/*
 * Shows one AddOn as an offer card and passes its ChangeOrderOffer to the nested priceInfo
 * binding. When no AddOn is set, the root and first layouts turn invisible. Setting the model,
 * calling invalidateAll, or a change reported by priceInfo each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock. It updates
 * the views only for the 0x2 and 0x4 bits, and always finishes by running priceInfo's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

/**
 * Binds an AddOn to this layout and passes its ChangeOrderOffer to the included
 * PlanDetailsBinding, priceInfo.
 */
public class AddOnBinding extends OfferCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the bindings array: 0 to 2 are the tagged layouts, 3 is the included
        // layout and 4 to 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The addon_recurring layout sits inside the view in slot 2, which is secondLayout. Its
        // binding lands in slot 3, which the constructor casts to PlanDetailsBinding.
        sIncludes.setIncludes(2
            , new String[] {"addon_recurring"},
            new int[] {3},
            new int[] {R.layout.addon_recurring});
        // Views with an id but no expression; the value is the slot in the bindings array, so
        // R.id.tv_data ends up in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.addOnState, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.iv_promo, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;


    public AddOnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills all eight slots, so the second
        // constructor only casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AddOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, slot 0, which onFieldChange routes to
        // the priceInfo child.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (PlanDetailsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Makes priceInfo a contained binding of this one, so the child's work is driven from
        // here; the executeBindingsOn call at the end of executeBindings depends on this.
        setContainedBinding(this.priceInfo);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.secondLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass sets visibility and the plan model
        // even while no AddOn is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any other pending bits rather than adding to them. 0x4 alone
            // still passes the 0x6 test in executeBindings, so every value is recomputed.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, because its views are not covered by this binding's
        // flags.
        priceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in priceInfo counts as pending here, since executeBindings runs it.
        if (priceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and the cast throws ClassCastException for a value that
        // is not an AddOn; any other id returns false.
        if (3 == variableId) {
            setPromoViewModel((AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromoViewModel(@Nullable AddOn viewModel) {
        // The field is written before bit 0x2 is set, so a pass that sees the bit reads the new
        // AddOn.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceInfo.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddOnRecurringChanged((PlanDetailsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddOnRecurringChanged(PlanDetailsBinding AddOnRecurring, int fieldId) {
        // Field id 0 means the whole child changed: it sets 0x1 and returns true so a rebind is
        // scheduled. 0x1 alone fails the 0x6 test, so that rebind only runs priceInfo's bindings.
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
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNotNull = false;
        AddOn viewModel = this.viewModel;
        int viewModelNotNullViewVISIBLEViewINVISIBLE = 0;
        ChangeOrderOffer viewModelChangeOrderOffer = null;

        // 0x6 is the model bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read viewModel != null
                    viewModelNotNull = (viewModel) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModelNotNullViewVISIBLEViewINVISIBLE
                    viewModelNotNullViewVISIBLEViewINVISIBLE = ((viewModelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                    // The offer stays null when there is no AddOn, so priceInfo is handed null in
                    // that case.
                    if (viewModel != null) {
                        // read viewModel.changeOrderOffer
                        viewModelChangeOrderOffer = viewModel.getChangeOrderOffer();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, setPromoViewModel(null) sets 0x2 and viewModelNotNull is false.
            // priceInfo then receives null, and rootLayout and firstLayout become INVISIBLE but
            // keep their space. secondLayout's visibility is never set here.
            this.priceInfo.setPlanModel(viewModelChangeOrderOffer);
            this.rootLayout.setVisibility(viewModelNotNullViewVISIBLEViewINVISIBLE);
            this.firstLayout.setVisibility(viewModelNotNullViewVISIBLEViewINVISIBLE);
        }
        // Runs priceInfo's pending bindings in the same pass, including those queued by the
        // setPlanModel call above.
        executeBindingsOn(priceInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModelNotNullViewVISIBLEViewINVISIBLE
        flag 4 (0x10L): viewModelNotNullViewVISIBLEViewINVISIBLE
    flag mapping end*/
}
