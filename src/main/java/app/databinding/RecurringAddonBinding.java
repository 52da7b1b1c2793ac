/*
 * Binds the recurring add-on layout: a root ConstraintLayout holding an inner ConstraintLayout
 * that includes the add-on footer layout, plus a button. setItem stores a ChangeOrderOffer, marks
 * it dirty and requests a rebind. executeBindings then passes the offer to the footer binding and
 * shows or hides the root depending on whether the offer is null. The footer binding shares this
 * binding's invalidation, pending-state check and lifecycle owner, and its own bindings are
 * executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class RecurringAddonBinding extends PaymentMethodBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        // Four slots: 0 the root, 1 the inner layout, 2 the footer binding included inside slot 1,
        // and 3 the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"addon_recurring_activable"}, new int[] {2}, new int[] {R.layout.addon_recurring_activable});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 3);
    }

    public RecurringAddonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecurringAddonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as the footer
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (app.databinding.SpeedometerBinding) bindings[2]
            );
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.footerView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: only the invalidateAll bit 0x4 is set, which the 0x6
                // test in executeBindings still covers.
                mDirtyFlags = 0x4L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer's own pending work counts too, so a caller waiting for no pending bindings
        // also waits for the footer.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches the notifyPropertyChanged(3) sent by setItem.
        if (3 == variableId) {
            setItem((app.changeorder.ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer receives the same owner so any LiveData it observes follows this layout's
        // lifecycle.
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddonChanged((app.databinding.SpeedometerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddonChanged(app.databinding.SpeedometerBinding Addon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks only 0x1; no view here is updated for that bit alone, but the
                        // footer is still rebound by executeBindingsOn at the end of the pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable app.changeorder.ChangeOrderOffer Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during the pass sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.changeorder.ChangeOrderOffer item = viewModel;
        boolean itemIsNotNull = false;
        int itemIsNotNullViewVISIBLEViewINVISIBLE = 0;

        // 0x6 is the item bit 0x2 or the invalidateAll bit 0x4. Example: setItem(null) leaves 0x2,
        // so the root becomes INVISIBLE and keeps its space in the parent, unlike GONE; a non-null
        // offer gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            itemIsNotNull = ViewDataBinding.safeUnbox(Boolean.valueOf((item) != (null)));
            if ((dirtyFlags & 0x6L) != 0) {
                if(itemIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                itemIsNotNullViewVISIBLEViewINVISIBLE = itemIsNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        if ((0x6L & dirtyFlags) != 0) {

            this.footerView.setViewModel(item);
            this.mboundView0.setVisibility(itemIsNotNullViewVISIBLEViewINVISIBLE);
        }
        // Runs on every pass, even when only the footer bit 0x1 was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerView);
    }

    // dirty flags: 0x1 addon binding, 0x2 item, 0x4 invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
