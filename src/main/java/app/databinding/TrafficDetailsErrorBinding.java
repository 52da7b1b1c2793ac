/*
 * Concrete binding for an error layout with a title, a message and a close button inside a root
 * ConstraintLayout, with a DetailsTrafficViewModel variable. The constructor maps four slots and
 * passes the three views to DetailsTrafficBinding2; setVariable routes the model to setViewModel,
 * which only stores it in the inherited viewModel field. executeBindings reads no model state and
 * just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public class TrafficDetailsErrorBinding extends DetailsTrafficBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.trafficDetailsErrorTitle, 1);
        sViewsWithIds.put(R.id.trafficDetailsErrorMessage, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TrafficDetailsErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TrafficDetailsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is close button, message, title, the reverse of the slot numbers 3, 2,
        // 1 set in the static map.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2L) rather than bit 0; any nonzero value still counts as pending.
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
        // 49 is the binding variable id of the view model
        if (49 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under this id; null passes through.
            setViewModel((DetailsTrafficViewModel) variable);
        }
        else {
            // Other ids return false so callers can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsTrafficViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
