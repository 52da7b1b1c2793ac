/*
 * Binds a ChangeOrderOffer to a layout whose root holds an inner ConstraintLayout and an included
 * addon_standard layout, exposed as bottomBar. The offer arrives through setVariable or
 * setAddonModel, which set dirty flag 0x2 and request a rebind. executeBindings then hands the
 * offer to bottomBar and sets the root's visibility. mDirtyFlags is shared by these methods under
 * the object's lock, and bottomBar is invalidated, polled and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class AddonBinding extends ButtonBarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: index 0 is the root, 1 the inner container, 2 the layout included in
        // container 1, and 3 the view with the button id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] {R.layout.addon_standard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    public AddonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-slot array in the index order set
        // up in the static block; the other constructor only reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AddonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, whose change events are routed to
        // onChangeAddonState.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (SpeedometerDetailBinding) bindings[2]
            );
        setContainedBinding(this.bottomBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, because invalidateAll and the rebind it schedules touch bottomBar and
        // mboundView0, which must already be assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier flags are replaced by 0x4, which alone passes
                // the 0x6 test in executeBindings and so redraws everything.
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
        // Work left in the included binding also counts, so this returns true while only bottomBar
        // still has pending bindings.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 expects a ChangeOrderOffer here, while PromoBinding2 uses the same id for
        // AddOn. Passing the wrong type throws at the cast.
        if (3 == variableId) {
            setAddonModel((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddonModel(@Nullable ChangeOrderOffer AddonModel) {
        this.mViewModel = AddonModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
    public final boolean onChangeAddonState(SpeedometerDetailBinding AddonState, int fieldId) {
        // Only field id 0 is handled here; any other id returns false and sets no flag.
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
        int boundViewModelNotNullViewVISIBLEViewINVISIBLE = 0;
        ChangeOrderOffer viewModel = mViewModel;

        // Mask 0x6 is the model flag 0x2 or the full-invalidate flag 0x4, so a change reported
        // only through flag 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean boundViewModelNotNull = viewModel != null;
                if((dirtyFlags & 0x6L) != 0) {
                    if(boundViewModelNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A null model gives View.INVISIBLE; a present model keeps 0, which is
                // View.VISIBLE. Example: setAddonModel(null) sets 0x2, so the root is hidden but
                // keeps its space.
                if (!boundViewModelNotNull) {
                    boundViewModelNotNullViewVISIBLEViewINVISIBLE = View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomBar.setConsumptionModel(viewModel);
            this.mboundView0.setVisibility(boundViewModelNotNullViewVISIBLEViewINVISIBLE);
        }
        // Runs bottomBar's own pending bindings after it received the offer above, so it draws
        // with the new value.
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
