/*
 * Binds a dashboard fragment whose body is an included layout, and forwards the view model,
 * lifecycle owner and invalidation to that included binding. The dirtyFlags bit field records what
 * changed: value 1 when the body reports field 0, value 2 when the view model is set, and value 4
 * for a full refresh. Setters and invalidateAll mark bits and request a rebind. executeBindings
 * later takes and clears the flags under the lock, pushes the view model into the body if needed,
 * and then runs the body's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardFragmentBinding extends DashboardGuidelineBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // property
    public long dirtyFlags = -1L;

    static {
        // init statics
        sIncludes = new IncludedLayouts(4);
        // The included body layout hangs under the view in slot 0, and its binding lands in slot 1
        // of the bindings array, which the constructor casts to DashboardBinding6.
        sIncludes.setIncludes(0, new String[]{"dashboard_new_body"}, new int[]{1}, new int[]{R.layout.dashboard_new_body});
        sViewsWithIds = new SparseIntArray();
        // The guideline and footer ids map to slots 2 and 3, matching the indexes the constructor
        // reads.
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.footer, 3);
    }

    public DashboardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed local field is reserved; id 0 is the included body, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (DashboardBinding6) bindings[1]
                , (TextView) bindings[3]
                , (Guideline) bindings[2]
        );
        // Links the body binding to this one as its container before the first invalidateAll
        // reaches it.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root layout, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to value 4 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Setup bindings.
     *
     * @param bindingComponent the data binding component
     * @param root the root view
     */
    public DashboardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into 4 slots, using the include and id tables, and
        // builds the array that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                        , DashboardFragmentBinding.sIncludes
                        , DashboardFragmentBinding.sViewsWithIds));
    }

    // set view model
    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Value 2 marks a new view model; the flag is written under the same lock that
            // executeBindings uses to take it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    // check dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included body also counts, even when this binding's own flags are
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // refresh bindings
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced; value 4 falls inside the
            // mask of 6 tested in executeBindings, so a full refresh also pushes the view model.
            dirtyFlags = 4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    // forward the lifecycle owner to the included layout
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    // check field changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the body, is observed; any other id is ignored and returns
                // false.
                return onBodyChanged((DashboardBinding6) object, fieldId);
        }
        return false;
    }

    public final boolean onBodyChanged(DashboardBinding6 Body, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the body marks value 1 and returns true; other ids return false,
            // so nothing is rebound for them.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    // apply bindings
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.mViewModel;
        // Example: after setViewModel the flags are 2, and 2 & 6 = 2, so the model is passed down.
        // After only a body change the flags are 1, and 1 & 6 = 0, so the model is skipped, but
        // executeBindingsOn still runs the body.
        if ((dirtyFlags & 6L) != 0) {
            this.includedLayout.setViewModel(viewModel);
        }
        executeBindingsOn(includedLayout);
    }

    // set variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only variable id accepted, the same id that setViewModel notifies; any other
        // id returns false.
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
