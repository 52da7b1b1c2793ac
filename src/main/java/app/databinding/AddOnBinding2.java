/*
 * Keeps a screen in step with an addon.AddOn model through androidx data binding. setVariable or
 * setAddOnModel stores the model and marks it dirty, requestRebind schedules executeBindings, and
 * executeBindings hands the model's change-order offer to the included PlanDetailsBinding and sets
 * the root's visibility. mDirtyFlags is read and written under synchronized(this) and uses 0x1 for
 * an included-binding change, 0x2 for a new model and 0x4 for a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the add-on screen to addon.AddOn. It passes the offer to the included addon_recurring
 * binding and keeps the root invisible until a model is set.
 */
public class AddOnBinding2 extends ContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view in slot 1 hosts the addon_recurring include, whose binding
        // is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"addon_recurring"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.addon_recurring});
        // Views looked up by id rather than by tag go to slots 3, 4 and 5, which the constructor
        // passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.tv_data, 3);
        sViewsWithIds.put(it.very.mobile.R.id.addOnState, 4);
        sViewsWithIds.put(it.very.mobile.R.id.button, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AddOnBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a six-element array indexed as set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AddOnBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included binding from slot 2, which onFieldChange sees
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (PlanDetailsBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs with a null model and hides
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits collapse into the full-invalidation
                // bit, which the 0x6 mask in executeBindings covers.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the add-on model; any other id leaves state untouched and returns false.
        if (3 == variableId) {
            setAddOnModel((addon.AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddOnModel(@Nullable addon.AddOn AddOn) {
        this.viewState = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 3, the same id setVariable accepts, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PlanDetailsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(PlanDetailsBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0x6 mask, so a change inside the included binding
                        // alone skips the offer and visibility step and only reaches
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings share one lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingINVISIBLE = 0;
        app.changeorder.ChangeOrderOffer addOnModelGetChangeOrderOffer = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAddOnModelNull = false;

        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        addon.AddOn addOnModel = this.viewState;
        // 0x6 covers a new model (0x2) and full invalidation (0x4); after setAddOnModel the flags
        // are 0x2, 0x2 & 0x6 = 0x2, so the offer and visibility are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (addOnModel != null) {
                    addOnModelGetChangeOrderOffer = addOnModel.getChangeOrderOffer();
                }

                androidxDatabindingViewDataBindingSafeUnboxAddOnModelNull = androidx.databinding.ViewDataBinding.safeUnbox(addOnModel != null);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAddOnModelNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the content is shown only once an add-on model is set
                androidxDatabindingViewDataBindingINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAddOnModelNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives null when no model is set.
            this.toolbar.setPlanModel(addOnModelGetChangeOrderOffer);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingINVISIBLE);
        }
        // Runs the included binding's pending work on every pass, even when only bit 0x1 was
        // dirty.
        executeBindingsOn(toolbar);
    }
}
