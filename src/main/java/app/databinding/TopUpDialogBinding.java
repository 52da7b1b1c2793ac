/*
 * Binds the top-up dialog layout to a TopUpViewModel but writes no view from it. mapBindings fills
 * four slots with no id map, and the constructor passes slots 1 to 3 to the parent and clears
 * their tags. A single dirty flag, set by invalidateAll and cleared by executeBindings, is all the
 * state a pass uses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.databinding.TopupDialogBinding;
import it.dalvara.dea.view.topup.TopUpViewModel;

/** Binding of topup_dialog: binds the three tagged views and keeps the view model (no expressions). */
public class TopUpDialogBinding extends TopupDialogBinding {

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TopUpDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public TopUpDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to find each view, after the root's own tag was cleared
        // just above.
        messageText.setTag(null);
        choosePaymentText.setTag(null);
        registeredPaymentsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof TopUpViewModel) {
            // A null or a TopUpViewModel is stored and true is returned whatever variableId is.
            // Any other type returns false.
            setViewModel((TopUpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel viewModel) {
        // Only stores the model. No dirty bit, property notification or rebind follows.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
