/*
 * Binds the delete-account layout. It maps the root ConstraintLayout and three id-tagged views
 * into a four-slot array, hands slots 1 to 3 to the base constructor and keeps slot 0 as
 * rootLayout. The view model is only stored, and executeBindings writes no view, so the dirty
 * flags only feed hasPendingBindings between invalidateAll and the next pass.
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
import it.dalvara.dea.view.profile.deleteaccount.DeleteAccountViewModel;

public class DeleteAccountFragmentBindingImpl extends DeleteAccountFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;
    /**
     * Starts with all bits set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces this with 2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Each value is the slot mapBindings fills with that view; the constructor reads the text
        // view from slot 1 and the two buttons from slots 2 and 3.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.text_delete_account_description, 1);
        sparseIntArray.put(R.id.button_back, 2);
        sparseIntArray.put(R.id.button_delete_account, 3);
    }

    public DeleteAccountFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        this(dataBindingComponent, view,
                mapBindings(dataBindingComponent, view, 4, includedLayouts, sparseIntArray));
    }

    public DeleteAccountFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false for any input.
        super(dataBindingComponent, view, 0,
                (AppCompatButton) objArr[2],
                (AppCompatButton) objArr[3],
                (TextView) objArr[1]);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDeleteAccountViewModel(@Nullable DeleteAccountViewModel deleteAccountViewModel) {
        // Only stores the model: no flag is set and no rebind is requested, so a new model alone
        // schedules no pass.
        this.mDeleteAccountViewModel = deleteAccountViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 49 is the only variable id accepted; any other id returns false and leaves the binding
        // untouched.
        if (49 != i) {
            return false;
        }
        setDeleteAccountViewModel((DeleteAccountViewModel) obj);
        return true;
    }
}
