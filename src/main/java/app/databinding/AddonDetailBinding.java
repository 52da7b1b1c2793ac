/*
 * Binds an AddOn view model to a detail layout made of a LinearLayout and two ConstraintLayouts,
 * where the bottom one hosts an included layout bound through a SpeedometerBinding2 held as
 * include. The constructor sorts the mapped views between this class and its superclass. Setters
 * flag changes in mDirtyFlags under a lock and request a rebind. executeBindings then derives the
 * add-on's ChangeOrderOffer for the include and shows or hides the containers depending on whether
 * a model is set. Invalidation and lifecycle owner are passed on to the include so both bind in
 * step.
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
import androidx.lifecycle.LifecycleOwner;

import addon.AddOn;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class AddonDetailBinding extends ButtonSectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are reserved: slot 2 (constraintBottom) hosts the addon_security include,
        // whose binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
                new String[] {"addon_security"},
                new int[] {3},
                new int[] {R.layout.addon_security});
        // Views found only by id fill slots 4 to 7, which the constructor hands to the superclass
        // together with the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.addOnState, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.iv_promo, 7);
    }
    // views
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ConstraintLayout constraintTop;
    @NonNull
    public final ConstraintLayout constraintBottom;

    public AddonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AddonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included
        // SpeedometerBinding2, watched through onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.Button) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (app.databinding.SpeedometerBinding2) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Registering the include as contained ties its rebind requests to this parent binding.
        setContainedBinding(this.include);
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.constraintTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintTop.setTag(null);
        this.constraintBottom = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintBottom.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x4 so the first bind updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, since 0x4 on its own passes the 0x6 test
                // and refreshes all views.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts here because executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is recognised; a value of another type under that id would fail the
        // cast to AddOn.
        if (3 == variableId) {
            setViewModel((addon.AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddOn viewModel) {
        // The model is kept in mModel, which executeBindings reads.
        this.mModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 matches the id accepted by setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddOnSecurity((app.databinding.SpeedometerBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddOnSecurity(app.databinding.SpeedometerBinding2 AddOnSecurity, int fieldId) {
        // Only property id 0 sets the include flag 0x1; it causes no view updates here, because
        // executeBindings acts only on 0x6.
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
            // Copying and clearing under the lock means a change made during binding sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeOrderOffer viewModelChangeOrderOffer = null;
        AddOn viewModel = mModel;
        int dataBindingViewModelNullViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNull = false;

        // Runs on a model change (0x2) or a full rebind (0x4). For example, dirtyFlags 0x3 gives
        // 0x3 & 0x6 = 0x2, so the views update, while 0x1 gives 0 and they are left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // With no model, viewModelChangeOrderOffer stays null and the include receives
                // null.
                viewModelChangeOrderOffer = viewModel.getChangeOrderOffer();
            }
            androidxDatabindingViewDataBindingSafeUnboxViewModelNull = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModel != null));
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNull) {
                        if((dirtyFlags & 0x6L) != 0) {
                                dirtyFlags |= 0x10L;
                        }
                }
                else {
                        if((dirtyFlags & 0x6L) != 0) {
                                dirtyFlags |= 0x8L;
                        }
                }
            // A null model yields INVISIBLE, which hides the views but keeps their layout space.
            dataBindingViewModelNullViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setState(viewModelChangeOrderOffer);
            // linearContainer and constraintTop share one visibility value; constraintBottom is
            // not changed.
            this.linearContainer.setVisibility(dataBindingViewModelNullViewVISIBLEViewINVISIBLE);
            this.constraintTop.setVisibility(dataBindingViewModelNullViewVISIBLEViewINVISIBLE);
        }
        // Binds the include after the parent's views on every pass.
        executeBindingsOn(include);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flags: 0x1 included layout, 0x2 view model, 0x4 full rebind,
       0x8 view model null, 0x10 view model not null */
}
