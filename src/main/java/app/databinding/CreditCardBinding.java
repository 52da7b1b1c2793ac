/*
 * Binds a StatementViewModel to a credit-card terms layout. It maps the inflated views into the
 * ProfileBinding fields, passes the view model on to the nested toolbar binding, and shows exactly
 * one of buttonOk and buttonNo according to the view model's enabled LiveData. setState,
 * onFieldChange and invalidateAll only record bits in mDirtyFlags and request a rebind. The bits
 * are 0x1 for the EditFormBinding at local field 0, 0x2 for the LiveData at local field 1, 0x4 for
 * a new state and 0x8 for a full invalidation. executeBindings later takes those bits and updates
 * only what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import app.statement.StatementViewModel;

public class CreditCardBinding extends ProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ten binding slots: the root at index 0 includes layout_data_cc, whose binding lands in
        // slot 3, and VIEW_IDS below places the id-only views in slots 4 to 9.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"layout_data_cc"},
                new int[]{3},
                new int[]{R.layout.layout_data_cc});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline_start, 4);
        VIEW_IDS.put(R.id.guideline_end, 5);
        VIEW_IDS.put(R.id.guideline_bottom, 6);
        VIEW_IDS.put(R.id.layout_terms_credit_card, 7);
        VIEW_IDS.put(R.id.checkBox_terms, 8);
        VIEW_IDS.put(R.id.terms_conditions, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (EditFormBinding) bindings[3]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (CheckBox) bindings[8]
                , (Guideline) bindings[6]
                , (Guideline) bindings[5]
                , (Guideline) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
        );
        // Makes this binding the container of the nested toolbar binding, whose own work is then
        // run from executeBindingsOn(toolbar).
        setContainedBinding(this.toolbar);
        this.buttonNo.setTag(null);
        this.buttonOk.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x8, which falls in both masks 0xe and 0xc, so the
        // first pass takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the binding id of the state variable
        if (49 == variableId) {
            // A value that is not a StatementViewModel throws ClassCastException in this cast; any
            // other id returns false and changes nothing.
            setState((StatementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable StatementViewModel State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested toolbar gets the same owner; LiveData such as enabled only delivers changes
        // to onFieldChange while an owner is set.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTermsLayoutChanged((EditFormBinding) object, fieldId);
            case 1:
                return onAcceptedLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1. That bit is in neither 0xe nor 0xc, so it leads only to
     * executeBindingsOn(toolbar) in the next pass.
     */
    public final boolean onTermsLayoutChanged(EditFormBinding TermsLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 lies inside 0xe but not inside 0xc, so a new enabled value updates the buttons
     * without passing the view model to the toolbar again.
     */
    public final boolean onAcceptedLiveDataChanged(MutableLiveData<Boolean> AcceptedLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int disabledButtonVisibility = 0;
        LiveData<Boolean> enabled = null;
        StatementViewModel state = this.state;
        boolean enabledBoolean = false;
        int enabledButtonVisibility = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            if (state != null) {
                // read state.enabled
                enabled = state.getEnabled();
            }
            // Moves the observer on local field 1 to the current LiveData; with a null state,
            // enabled is null and the old registration is dropped.
            updateLiveDataRegistration(1, enabled);

            // safeUnbox maps a null value to false, so a missing state, LiveData or value hides
            // buttonOk and shows buttonNo.
            enabledBoolean = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if (enabledBoolean) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }

            enabledButtonVisibility = ((enabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            disabledButtonVisibility = ((enabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a new state or invalidateAll (0x4 or 0x8) reaches the toolbar; a LiveData-only pass
        // has flags 0x2, and 0x2 & 0xc = 0 skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setViewModel(state);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.buttonNo.setVisibility(disabledButtonVisibility);
            this.buttonOk.setVisibility(enabledButtonVisibility);
        }
        executeBindingsOn(toolbar);
    }
}
