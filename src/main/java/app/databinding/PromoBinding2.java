/*
 * Binds an AddOn to a layout with a root LinearLayout, two nested ConstraintLayouts and an
 * included addon_standard layout, exposed as bottomBar. setPromoModel stores the AddOn, sets flag
 * 0x2 and requests a rebind; executeBindings then pulls the ChangeOrderOffer out of it, hands that
 * to bottomBar and sets the visibility of the two outer containers. mDirtyFlags is guarded by the
 * object's lock, and bottomBar is invalidated, polled and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import addon.AddOn;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

/**
 * Binds an AddOn. When it is null, the content is hidden but keeps its space.
 */
public class PromoBinding2 extends ToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 2 are the containers, 3 the layout included in container 2, and 4 to 7
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"addon_standard"},
            new int[] {3},
            new int[] {R.layout.addon_standard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.addOnState, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.iv_promo, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout mboundView2;

    public PromoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the eight-slot array; the casts in the other
        // constructor must match these indexes or a ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects, not slot order: 5, 6, 7,
        // then the included binding at 3 and the view at 4.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (Button) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (SpeedometerDetailBinding) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        setContainedBinding(this.bottomBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last so every field, including bottomBar, exists before the flags are reset and a
        // rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier flags with 0x4 alone, which passes the 0x6 test and forces a
                // full redraw; bottomBar is reset separately below.
                mDirtyFlags = 0x4L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 expects an AddOn. A value of another type throws ClassCastException at the
        // cast.
        if (3 == variableId) {
            setPromoModel((AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromoModel(@Nullable AddOn PromoModel) {
        this.mViewModel = PromoModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 3 hear of the change at once, while the views change only when
        // executeBindings runs later.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddonState((SpeedometerDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 is outside mask 0x6, so a change inside bottomBar updates no view here. Its own
     * bindings run through executeBindingsOn.
     */
    public final boolean onChangeAddonState(SpeedometerDetailBinding AddonState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeOrderOffer viewModelChangeOrderOffer = null;
        // The field is read after the flags are cleared, so a model set during this pass sets 0x2
        // again and is drawn on the next pass.
        AddOn PromoModel = mViewModel;
        int boundViewModelNotNullViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null AddOn leaves the offer null. Example: setPromoModel(null) sets 0x2, so
                // bottomBar receives null and both containers become INVISIBLE.
                if (PromoModel != null) {
                    viewModelChangeOrderOffer = PromoModel.getChangeOrderOffer();
                }
                boolean boundViewModelNotNull = PromoModel != null;
                if((dirtyFlags & 0x6L) != 0) {
                    if(boundViewModelNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (!boundViewModelNotNull) {
                    boundViewModelNotNullViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        // Both containers get the same value; 0 means View.VISIBLE, so a present AddOn shows them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomBar.setConsumptionModel(viewModelChangeOrderOffer);
            this.mboundView0.setVisibility(boundViewModelNotNullViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(boundViewModelNotNullViewVISIBLEViewINVISIBLE);
        }
        executeBindingsOn(bottomBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel == null
        flag 4 (0x10L): viewModel != null
    flag mapping end*/
}
